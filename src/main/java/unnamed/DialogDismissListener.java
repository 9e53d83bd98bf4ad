/*
 * Passes a dialog dismissal on to the owner fragment. It hands over the owner's own dialog rather
 * than the one given, and does nothing when the owner holds none.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DismissibleFragment owner;

    public DialogDismissListener(DismissibleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Dialog parentDialog = owner.dialog;

        if (parentDialog != null) {
            owner.onDismiss(parentDialog);
        }
    }
}
