package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The results the data settings page waits for: kind 0 the backup options dialog
 * ("backup_option_result"), kind 1 a confirm dialog ("confirm_result"), kind 2 the document the
 * backup is written to, kind 3 the backup file picked for a restore.
 */
public final class SettingDataResultListener implements FragmentResultListener, ActivityResultCallback<Uri> {
    public final SettingDataFragment fragment;
    public final int kind;

    public SettingDataResultListener(SettingDataFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        SettingDataFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String modeName = result.getString("mode");
                ExportAction mode = modeName == null ? null : ExportAction.valueOf(modeName);
                if (mode == ExportAction.SHARE) {
                    shareBackup();
                    return;
                }
                Set<BackupCategory> categories = new LinkedHashSet<>();
                String[] names = result.getStringArray("categories");
                if (names != null) {
                    for (String name : names) {
                        BackupCategory category = BackupCategory.fromName(name);
                        if (category != null) {
                            categories.add(category);
                        }
                    }
                }
                fragment.clearPasswordChars();
                fragment.passwordChars = result.getCharArray("password");
                if (mode == ExportAction.CREATE) {
                    // The choice waits for the destination document (kind 2).
                    fragment.selectedFiles = categories;
                    String stamp = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(new Date());
                    try {
                        fragment.backupPicker.launch("backup_" + stamp + ".zip", null);
                    } catch (ActivityNotFoundException e) {
                        fragment.clearPasswordChars();
                        AppNotifyHelper.saveSnackbar(fragment.getActivity(), fragment.getString(R.string.backup_error_no_file_picker), SnackbarType.ERROR);
                    }
                } else if (mode == ExportAction.RESTORE) {
                    Uri uri = fragment.restoreUri;
                    if (uri == null || !fragment.canStartBackup()) {
                        fragment.clearPasswordChars();
                        return;
                    }
                    startTask(1, uri, categories);
                }
                return;
            }
            case 1: {
                // A deleted map or a cleared cache changes the stored maps and the storage figures.
                String action = result.getString("confirm_action");
                if ("DELETE_OFFLINE_MAP_REGION".equals(action) || "CLEAR_APP_CACHE".equals(action)) {
                    fragment.observeCandidates();
                    fragment.observeSessions();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(Uri uri) {
        SettingDataFragment fragment = this.fragment;
        switch (this.kind) {
            case 2:
                // No document chosen: the backup is dropped with its password.
                if (uri == null || !fragment.canStartBackup()) {
                    fragment.clearPasswordChars();
                    return;
                }
                fragment.backupUri = uri;
                startTask(0, uri, fragment.selectedFiles);
                return;
            case 3:
                if (uri == null) {
                    return;
                }
                // Reads the backup's manifest, then offers what it holds in the restore dialog.
                Context context = fragment.requireContext().getApplicationContext();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTask(fragment, context, uri, 12));
                return;
            default:
                return;
        }
    }

    /**
     * Runs a backup (mode 0) or restore (mode 1) with the pending password; the task wipes the
     * password and clears the busy state when it ends.
     */
    private void startTask(int mode, Uri uri, Set categories) {
        SettingDataFragment fragment = this.fragment;
        char[] password = fragment.passwordChars;
        fragment.passwordChars = null;
        SettingDataFragment.isBusy = true;
        // The page's progress targets: SETTINGS shows the backup bar, RECORDINGS the restore bar.
        fragment.updateButtonStates(mode == 0 ? BackupCategory.SETTINGS : BackupCategory.RECORDINGS);
        Context context = fragment.requireContext().getApplicationContext();
        MainActivity activity = (MainActivity) fragment.requireActivity();
        BackupRestoreTask task = new BackupRestoreTask(mode, context, uri, categories, password, fragment, activity);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task);
    }

    /** Offers the backup just written (the task keeps its document in restoreUri) to other apps. */
    private void shareBackup() {
        SettingDataFragment fragment = this.fragment;
        Uri uri = fragment.restoreUri;
        if (uri == null) {
            return;
        }
        Context context = fragment.requireContext();
        String type = context.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "application/zip");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.common_share)));
    }
}
