/*
 * Turns the backup options dialog's choices into a fragment result and closes the dialog. onClick
 * reads which categories are switched on, checks the password fields against the chosen mode, and
 * packs mode, category names and an optional password into a Bundle. That Bundle goes to the
 * parent fragment manager under "backup_option_result". When a check fails, an error snackbar is
 * shown and nothing is sent, so the dialog stays open.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackupOptionClickListener implements View.OnClickListener {

    public final ExportAction mode;
    /**
     * Maps each BackupCategory to a Compose MutableState holding its Boolean switch. Being a
     * LinkedHashMap, it keeps insertion order, which sets the order of the category names sent
     * out.
     */
    public final LinkedHashMap selections;
    public final BackupOptionsFragment host;
    public final EditText passwordInput;
    public final EditText confirmInput;
    /**
     * Only checked in RESTORE mode, where it makes an empty password an error.
     */
    public final boolean passwordRequired;
    /**
     * The categories this dialog offers; a switched-on entry in selections that is not in this set
     * is dropped.
     */
    public final Set options;

    public BackupOptionClickListener(ExportAction mode, LinkedHashMap selections, BackupOptionsFragment host, EditText passwordInput, EditText confirmInput, boolean passwordRequired, Set options) {
        this.mode = mode;
        this.selections = selections;
        this.host = host;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.passwordRequired = passwordRequired;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        Map resultView = BackupOptionsFragment.OPTION_VIEW_IDS;
        Bundle result = new Bundle();
        result.putString("mode", mode.name());
        // This local shadows the field; the test below compares the field to SHARE, and SHARE
        // skips all validation and sends only the mode.
        ExportAction mode = ExportAction.SHARE;
        if (this.mode != mode) {
            Map categories = new LinkedHashMap();
            Iterator it = selections.entrySet().iterator();

            // keep only the offered categories that are switched on
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                BackupCategory key = (BackupCategory)entry.getKey();
                androidx.compose.runtime.MutableState enabled = (androidx.compose.runtime.MutableState)entry.getValue();
                // Example: selections {A: on, B: off, C: on} with options {A, B} keeps only A.
                if (options.contains(key) && ((Boolean)enabled.getValue()).booleanValue()) {
                    categories.put(entry.getKey(), entry.getValue());
                }
            }

            Set selected = categories.keySet();
            // Without a category there is nothing to back up or restore, so the click is rejected
            // before any password check.
            if (selected.isEmpty()) {
                AppNotifyHelper.saveSnackbar(
                        host.requireActivity(),
                        host.getString(R.string.backup_error_nothing_selected),
                        SnackbarType.ERROR
                );
                return;
            }

            String passwordText;
            Editable text;

            text = passwordInput.getText();
            // A null Editable counts as an empty password, so later comparisons never see null.
            passwordText = text != null ? text.toString() : null;
            if (passwordText == null) {
                passwordText = "";
            }

            if (this.mode == ExportAction.CREATE) {
                text = confirmInput.getText();
                String confirmPassword = null;
                if (text != null) {
                    confirmPassword = text.toString();
                }

                // A missing confirmation also counts as empty, so two empty fields match and the
                // backup goes ahead without a password.
                if (!passwordText.equals(confirmPassword != null ? confirmPassword : "")) {
                    AppNotifyHelper.saveSnackbar(
                        host.requireActivity(),
                            host.getString(R.string.backup_error_password_mismatch),
                            SnackbarType.ERROR
                    );
                    return;
                }
            }

            if (this.mode == ExportAction.RESTORE) {
                CharSequence charSequence = passwordText;
                if (passwordRequired && charSequence.length() == 0) {
                    AppNotifyHelper.saveSnackbar(
                        host.requireActivity(),
                            host.getString(R.string.backup_error_password_required),
                            SnackbarType.ERROR
                    );
                    return;
                }
            }

            Iterable collectionSizeOrDefault = selected;

            List resultList = new ArrayList(selected.size());
            Iterator iterator = collectionSizeOrDefault.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                resultList.add(((BackupCategory)item).name());
            }

            // The names come out in the selection map's order, e.g. ["A", "C"].
            String[] resolved = (String[])resultList.toArray(new String[0]);
            result.putStringArray("categories", resolved);

            // The "password" key is left out entirely when the password is empty, so a receiver
            // tells "no password" by the key being absent.
            if (passwordText.length() > 0) {
                char[] charSequence = passwordText.toCharArray();
                charSequence.getClass();
                result.putCharArray("password", charSequence);
            }
        }

        // The result is set before dismiss so it is already queued for the listener when the
        // dialog closes.
        host.getParentFragmentManager().setFragmentResult("backup_option_result", result);
        host.dismiss();
    }
}
