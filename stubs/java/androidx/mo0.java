package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): the type that no0 provides.
 */
public interface mo0 {
}
