package androidx;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * a provider holding one instance.
 */
public final class qi0<T> implements ni0<T> {
    private final T instance;

    public qi0(T instance) {
        this.instance = instance;
    }

    @Override
    public T a() {
        return instance;
    }
}
