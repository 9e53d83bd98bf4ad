/*
 * Callback with one no-argument method, onFinished, that returns nothing.
 */
package unnamed;

public interface OnCompletionListener {
    void onFinished();
}
