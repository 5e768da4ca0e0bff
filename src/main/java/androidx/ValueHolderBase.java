package androidx;

/**
 * Base of the value holders, constructed with the initial value.
 */
public class ValueHolderBase<T> {
    /**
     * Set once in the constructor and never changed; it may be null.
     */
    public final T initialValue;

    public ValueHolderBase(T initialValue) {
        this.initialValue = initialValue;
    }
}
