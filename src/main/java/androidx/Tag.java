/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package androidx;

public interface Tag {
}
