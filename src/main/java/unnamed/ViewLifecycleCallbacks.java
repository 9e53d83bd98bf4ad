/*
 * Three callbacks, show, hide and clear, that an implementer reacts to.
 */
package unnamed;

public interface ViewLifecycleCallbacks {
   void onShow();

   void onHide();

   void onClear();
}
