/*
 * Click handler for ToggleDialogFragment: mode 0 flips the dialog's boolean toggle state, and any
 * other mode dismisses the dialog with both arguments false.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener2 implements View.OnClickListener {
    public final ToggleDialogFragment owner;

    public ToggleClickListener2(ToggleDialogFragment dialog, int i) {
        this.mode = i;
        this.owner = dialog;
    }

    public final int mode;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ToggleDialogFragment owner = this.owner;
        switch (i) {
            case 0:
                MutableState mState = owner.toggleState;
                // Unboxing the current value requires the state to already hold a non-null
                // Boolean.
                mState.setValue(!(Boolean) mState.getValue());
                return;
            default:
                owner.dismissDialog(false, false);
        }
    }
}
