package androidx;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * the mo0 that no0 provides.
 */
public final class po0 implements mo0 {
}
