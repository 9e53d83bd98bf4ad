/*
 * Runs the stored function on each click and ignores the clicked view; every value of kind,
 * including the default case, leads to the same invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public InvokeClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
