/*
 * Single-method callback whose implementers receive a Provider3 in onEvent.
 */
package unnamed;

public interface ItemListener
{
    void onEvent(final Provider3 p0);
}
