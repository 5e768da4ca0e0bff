package androidx;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * a provider of one value.
 */
public interface ni0<T> {
    T a();
}
