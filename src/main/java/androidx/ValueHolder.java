/*
 * Mutable holder whose public value field starts null; the superclass is given null.
 */
package androidx;

public class ValueHolder<T> extends ValueHolderBase<T> {
    public T value;

    public ValueHolder() {
        super(null);
    }
}
