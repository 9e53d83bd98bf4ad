/*
 * Show and hide animation callbacks for a popup controller's context view, selected by kind. On
 * show, kinds 0 and 1 make the view visible (0 is VISIBLE), and kind 1 also asks the parent to
 * reapply insets. On hide, kinds 0 and 1 restore full opacity and drop the fade animation; they
 * differ only in whether the controller is reached through a ShowCallbackTask. Any other kind ends
 * a hide: it makes the view gone (8), dismisses the popup or requests parent insets, clears view
 * state, drops the fade and requests insets on the content root.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class VisibilityTask extends AnimationEventAdapter {
    public final int kind;
    public final Object target;

    public VisibilityTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void runShow() {
        switch (this.kind) {
            case 0:
                ((ShowCallbackTask) this.target).target.contextView.setVisibility(0);
                return;
            case 1:
                PopupController popupController = (PopupController) this.target;
                popupController.contextView.setVisibility(0);
                // Insets are only requested when the parent is a View.
                if (popupController.contextView.getParent() instanceof View) {
                    View view = (View) popupController.contextView.getParent();
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void runHide() {
        switch (this.kind) {
            case 0:
                PopupController controller = ((ShowCallbackTask) this.target).target;
                controller.contextView.setAlpha(1.0f);
                // The listener is detached before the reference is cleared, so the old fade
                // animation keeps no listener.
                controller.fadeAnimation.setListener(null);
                controller.fadeAnimation = null;
                return;
            case 1:
                PopupController popupController = (PopupController) this.target;
                popupController.contextView.setAlpha(1.0f);
                popupController.fadeAnimation.setListener(null);
                popupController.fadeAnimation = null;
                return;
            default:
                PopupController popupController2 = (PopupController) ((PendingCallback) this.target).owner;
                popupController2.contextView.setVisibility(8);
                PopupWindow popupWindow = popupController2.popup;
                // With a popup window the popup is dismissed; without one, the parent reapplies
                // insets instead.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupController2.contextView.getParent() instanceof View) {
                    View view = (View) popupController2.contextView.getParent();
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    view.requestApplyInsets();
                }
                popupController2.contextView.clearState();
                // fadeAnimation must be non-null here, because setListener is called on it before
                // it is cleared.
                popupController2.fadeAnimation.setListener(null);
                popupController2.fadeAnimation = null;
                View view2 = popupController2.contentRoot;
                WeakHashMap weakHashMap2 = ViewRegistry.views;
                // Insets on the content root are requested on every default-kind hide, whether or
                // not a popup existed.
                view2.requestApplyInsets();
                return;
        }
    }
}
