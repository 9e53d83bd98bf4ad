/*
 * Shows the fragment's dialog as a FullscreenSheetDialog in the fragment's theme; any other dialog
 * type keeps the base setupDialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class AppDialogFragment extends BaseFragment4 {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new FullscreenSheetDialog(getContext(), this.theme);
    }

    @Override
    public final void setupDialog(final Dialog dialog, final int i) {
        if (dialog instanceof FullscreenSheetDialog) {
            FullscreenSheetDialog appCompatDialog = (FullscreenSheetDialog) dialog;
            // Styles 1 and 2 go straight to behavior state 1, style 3 first adds window flags 24,
            // and any other style leaves the dialog unchanged.
            if (!(i == 1 || i == 2)) {
                if (i != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
            appCompatDialog.getBehavior().setState(1);
            return;
        }
        super.setupDialog(dialog, i);
    }
}
