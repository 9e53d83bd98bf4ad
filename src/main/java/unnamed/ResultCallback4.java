/*
 * Callback pair that receives either a success result or an exception.
 */
package unnamed;

public interface ResultCallback4 {
    void onSuccess(Object result);

    void onError(Exception e);
}
