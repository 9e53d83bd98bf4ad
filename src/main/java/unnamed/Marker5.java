/*
 * Annotation type with no members, so it only marks the element it is placed on.
 */
package unnamed;

public @interface Marker5 {
}
