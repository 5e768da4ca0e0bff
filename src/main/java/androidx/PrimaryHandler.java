package androidx;

/**
 * Handler of the requests of the first kind.
 */
public interface PrimaryHandler extends RequestHandler {
}
