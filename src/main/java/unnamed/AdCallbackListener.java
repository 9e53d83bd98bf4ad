/*
 * Two no-argument callbacks, onReady and onClosed, for implementers to receive.
 */
package unnamed;

public interface AdCallbackListener {
   void onClosed();

   void onReady();
}
