package androidx;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * the type that no0 provides.
 */
public interface mo0 {
}
