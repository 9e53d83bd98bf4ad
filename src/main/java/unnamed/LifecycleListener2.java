/*
 * Callbacks for start, stop, and events carrying an AdRewardItem.
 */
package unnamed;

public interface LifecycleListener2 {
   void onEvent(AdRewardItem item);

   void onStart();

   void onStop();
}
