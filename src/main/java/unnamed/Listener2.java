/*
 * Receives ChangeEvent notifications through its single onChange method.
 */
package unnamed;

public interface Listener2 {
    void onChange(final ChangeEvent p0);
}
