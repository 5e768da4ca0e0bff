package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): a provider of one value.
 */
public interface ni0<T> {
    T a();
}
