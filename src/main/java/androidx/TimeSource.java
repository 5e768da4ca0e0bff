/*
 * Supplies the current time in milliseconds, so callers can swap clocks.
 */
package androidx;

public interface TimeSource {
    long getTimeMillis();
}
