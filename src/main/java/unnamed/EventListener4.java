/*
 * Callback that receives one ResponseData for each event.
 */
package unnamed;

public interface EventListener4 {
    void onEvent(ResponseData responseData);
}
