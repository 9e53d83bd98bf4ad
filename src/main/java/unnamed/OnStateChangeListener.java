/*
 * A callback that receives an ItemState together with whether the item has focus.
 */
package unnamed;

public interface OnStateChangeListener {
    void onStateChanged(ItemState state, boolean focused);
}
