/*
 * Single-method callback that receives an Exception reported by its caller.
 */
package unnamed;

public interface ErrorListener {
    public abstract void onError(final Exception error);
}
