package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): a named flag
 * with a default. No flag service answers on this machine, so h() gives the default.
 */
public final class bi0<T> {
    private final T defaultValue;

    private bi0(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static bi0<Boolean> d(hi0 factory, String name, boolean defaultValue) {
        return new bi0<>(defaultValue);
    }

    public T h() {
        return defaultValue;
    }
}
