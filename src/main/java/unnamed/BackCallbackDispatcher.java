/*
 * Forwards a platform back-press to one of four target types, chosen by kind when the callback is
 * built.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackDispatcher implements OnBackInvokedCallback {

    public final int kind;

    public final Object target;

    public BackCallbackDispatcher(Object targetIn, int kindIn) {
        this.kind = kindIn;
        this.target = targetIn;
    }

    @Override
    public final void onBackInvoked() {
        // Kinds 0, 1 and 2 cast target to PopupController, ActionHandler2 and ActionRunner3. Any
        // other value runs it as a BackTask. A target of the wrong type fails its cast only when
        // back is pressed.
        switch (this.kind) {
            case 0:
                ((PopupController) this.target).onBackPressed();
                break;
            case 1:
                ((ActionHandler2) this.target).handleBack();
                break;
            case 2:
                ((ActionRunner3) this.target).performBack();
                break;
            default:
                BackTask runnable = (BackTask) this.target;
                runnable.run();
                break;
        }
    }
}
