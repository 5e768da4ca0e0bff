package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): a named flag
 * with a default. No flag service answers on this machine, so h() gives the default.
 */
public final class bi0<T> {
    public final hi0 factory;
    public final String name;
    private final T defaultValue;

    private bi0(hi0 factory, String name, T defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static bi0<Boolean> d(hi0 factory, String name, boolean defaultValue) {
        return new bi0<>(factory, name, defaultValue);
    }

    public T h() {
        return defaultValue;
    }
}
