/*
 * Mutable holder for a single string label, with no other behaviour.
 */
package unnamed;

public final class NamedValue {
    public String label;
}
