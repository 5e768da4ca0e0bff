package androidx;

/**
 * Stand-in for a Play services measurement internal (no served package has it): the flags that np0 answers.
 */
public interface kp0 {
    boolean a();

    boolean b();
}
