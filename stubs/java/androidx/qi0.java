package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): a provider holding one instance.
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
