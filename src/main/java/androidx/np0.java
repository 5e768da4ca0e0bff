/*
 * Flag implementation in which a() always returns true, while b() unboxes the Boolean that h()
 * returns from the static setting a, built from a measurement key and true.
 */
package androidx;

public final class np0 implements kp0 {
    public static final bi0<Boolean> a = bi0.d(new hi0(ci0.a("com.google.android.gms.measurement")), "measurement.client.freeride_engagement_fix", true);

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final boolean b() {
        return a.h().booleanValue();
    }
}
