/*
 * Shared instance in static field a whose a() returns the provider's result, cast to mo0; the
 * provider is built from a new po0 wrapped in qi0 and passed through r80.u.
 */
package androidx;

public final class no0 implements ni0<mo0> {
    public final ni0<mo0> provider;

    public no0() {
        po0 factory = new po0();
        this.provider = r80.u(new qi0<>(factory));
    }

    @Override
    public final mo0 a() {
        return (mo0) this.provider.a();
    }

    public static no0 a = new no0();
}
