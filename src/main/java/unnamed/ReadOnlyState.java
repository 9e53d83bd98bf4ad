/*
 * Declares a single accessor, getValue, which returns the value as Object.
 */
package unnamed;

public interface ReadOnlyState {

    Object getValue();
}
