package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): memoises a provider, asking it once and giving that value on every later call.
 */
public final class r80 {
    public static <T> ni0<T> u(ni0<? extends T> provider) {
        return new ni0<T>() {
            private T value;
            private boolean known;

            @Override
            public synchronized T a() {
                if (!known) {
                    value = provider.a();
                    known = true;
                }
                return value;
            }
        };
    }
}
