package androidx;

/**
 * Takes a request; true when it was handled.
 */
public interface RequestHandler {
    /**
     * Return false to tell the caller that nothing took the request.
     */
    boolean handle(Request request);
}
