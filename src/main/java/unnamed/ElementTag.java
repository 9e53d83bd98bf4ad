/*
 * Marker annotation with no members; it matters only where it is applied.
 */
package unnamed;

public @interface ElementTag {
}
