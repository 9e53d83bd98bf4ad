/*
 * Marker type that joins the extended-callback and one-argument-function contracts and adds no
 * members.
 */
package unnamed;

public interface ComposedCallback extends ExtendedCallback, UnaryFunction {
}
