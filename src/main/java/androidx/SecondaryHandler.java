package androidx;

/**
 * Handler of the requests of the second kind.
 */
public interface SecondaryHandler extends RequestHandler {
}
