package androidx;

/**
 * A request whose type tells, through its kind, which handler takes it.
 */
public class Request {
    public final Type type;

    public Request(Type type) {
        this.type = type;
    }

    public interface Type {
        /**
         * The router reads this for each request; OTHER reaches no handler and is refused.
         */
        Kind kind();
    }

    public enum Kind {
        PRIMARY, SECONDARY, OTHER
    }
}
