/*
 * Runs a backup when mode is 0 and a restore otherwise, against the given URI, and reports the
 * outcome through a saved snackbar. Both paths run the same worker on the IO dispatcher and then
 * resume to update the fragment and activity. A backup always ends by zeroing the password,
 * clearing the shared busy flag and refreshing the buttons and last-backup text. A successful
 * restore relaunches the app and ends the process, so only its failure path resets the busy flag
 * and buttons.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dradabex.R
import com.dradabex.notification.SnackbarType
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BackupRestoreTask(
    private val mode: Int,
    private val context: Context,
    private val uri: Uri,
    private val options: Set<BackupCategory>,
    private val password: CharArray?,
    private val fragment: SettingDataFragment,
    private val activity: MainActivity
) : suspend (Any?) -> Any? {
    suspend fun run() {
        if (mode == 0) backup() else restore()
    }

    /** Lets Java launch the task as a coroutine block. */
    override suspend fun invoke(param: Any?): Any? {
        run()
        return Unit
    }

    private suspend fun backup() {
        try {
            // The worker is cast to a scope block so withContext runs it on IO and returns only
            // when it finishes; its exceptions reach the catch below.
            withContext(Dispatchers.IO, BackupRestoreWorker(
                context, uri, options, password, fragment, activity, null, mode
            ) as suspend CoroutineScope.() -> Any?)
            // Set only after the worker succeeds, so a failed backup leaves the previous restore
            // URI in place.
            fragment.restoreUri = uri

            AppNotifyHelper.saveSnackbar(activity, activity.getString(R.string.backup_created), SnackbarType.CONFIRM)

            // getString and parentFragmentManager throw when the fragment is detached, so the
            // share dialog is skipped once the fragment is gone.
            if (fragment.isAdded) {
                val description = fragment.getString(R.string.backup_share_info)
                
                BackupOptionsFragment.newInstance(
                    ExportAction.SHARE, 
                    description,
                    null, 
                    null, 
                    false
                ).show(fragment.parentFragmentManager, "backup_option_share")
            }
        } catch (e: Exception) {
            Log.e("SettingDataFragment", "Backup failed", e)
            AppNotifyHelper.saveSnackbar(activity, SettingDataFragment.getBackupErrorMessage(fragment, activity, e), SnackbarType.ERROR)
        } finally {
            // Zeroes the password array on success and failure alike so the secret does not stay
            // in memory.
            password?.fill('\u0000')
            SettingDataFragment.isBusy = false
            fragment.updateButtonStates(null)
            fragment.updateLastBackupText()
        }
    }

    private suspend fun restore() {
        try {
            withContext(Dispatchers.IO, BackupRestoreWorker(
                context, uri, options, password, fragment, activity, null, mode
            ) as suspend CoroutineScope.() -> Any?)

            AppNotifyHelper.saveSnackbar(activity, activity.getString(R.string.backup_restored), SnackbarType.CONFIRM)

            delay(1_500L.toDuration(DurationUnit.MILLISECONDS))

            // Relaunch the app from its launcher activity and end the current process
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            val component = intent?.component
            // With no launch intent the app is not restarted, but it still closes and exits.
            if (component != null) activity.startActivity(Intent.makeRestartActivityTask(component))
            activity.finishAffinity()
            Runtime.getRuntime().exit(0)
        } catch (e: Exception) {
            Log.e("SettingDataFragment", "Restore failed", e)
            AppNotifyHelper.saveSnackbar(activity, SettingDataFragment.getBackupErrorMessage(fragment, activity, e), SnackbarType.ERROR)
            SettingDataFragment.isBusy = false
            fragment.updateButtonStates(null)
        } finally {
            password?.fill('\u0000')
        }
    }
}
