/*
 * Merges two strings into one; the order of the arguments is up to each implementation.
 */
package androidx;

public interface StringCombiner {
    String combine(String first, String second);
}
