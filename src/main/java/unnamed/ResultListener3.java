/*
 * Callback that receives one ResultValue when a result becomes available.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(ResultValue value);
}
