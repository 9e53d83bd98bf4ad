/*
 * Callback that receives either a ResourcePair event or a CallbackError.
 */
package unnamed;

public interface ResultCallback7 {
   void onEvent(ResourcePair event);

   void onError(CallbackError error);
}
