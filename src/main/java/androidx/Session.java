package androidx;

/**
 * A session, whose status Callbacks.onStatus reports.
 */
public final class Session {
    /**
     * Callbacks.onStatus takes this type; a new constant adds a status it can report.
     */
    public enum Status {
    }
}
