package androidx;

/**
 * Stand-in for a Google Play services measurement internal that no served package has under this name:
 * the flags that np0 answers.
 */
public interface kp0 {
    boolean a();

    boolean b();
}
