/*
 * Callback with one no-argument method, invoked to signal an action.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
