/*
 * Handles clicks on a settings screen by the action code fixed at construction: code 0 opens an
 * image picker, codes 1 through 7 pass that same number to selectColor, and any other code selects
 * colour 8.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment owner;

    public SettingsClickListener(
            SettingsFragment owner,
            int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = owner;
        switch (action) {
            case 0: {
                // The picker's result comes back to the fragment under photoRequestCode; if no app
                // handles ACTION_PICK or starting fails some other way, an error snackbar with the
                // no-default-photo message is shown instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    fragment.startActivityForResult(intent, fragment.photoRequestCode);
                } catch (Exception ex) {
                    AppNotifyHelper.saveSnackbar(fragment.getContext(), ((MainActivity) fragment.getActivity()).getString(R.string.toast_no_default_photo), SnackbarType.ERROR);
                }
                break;
            }
            case 1:
                fragment.selectColor(1);
                break;
            case 2:
                fragment.selectColor(2);
                break;
            case 3:
                fragment.selectColor(3);
                break;
            case 4:
                fragment.selectColor(4);
                break;
            case 5:
                fragment.selectColor(5);
                break;
            case 6:
                fragment.selectColor(6);
                break;
            case 7:
                fragment.selectColor(7);
                break;
            // Covers 8 and every value outside 0 to 7, including negatives; for example action 12
            // also calls selectColor(8).
            default:
                fragment.selectColor(8);
        }
    }
}
