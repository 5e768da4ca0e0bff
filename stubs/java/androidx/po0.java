package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): the mo0 that no0 provides.
 */
public final class po0 implements mo0 {
}
