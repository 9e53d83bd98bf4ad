/*
 * Runs one of three suspending jobs, chosen by an integer kind, so that a single function-typed
 * object can be handed to a coroutine launcher. Kind 0 waits for a speech output to start and then
 * stop, then fires a callback or ends the turn. Kind 1 runs a voice turn; if it fails
 * unexpectedly, it speaks an apology and still ends the turn. Kind 12 reads a backup manifest on
 * the IO dispatcher and opens a restore options dialog. The three untyped fields are cast
 * differently for each kind, so each constructor must pair them with the matching kind.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.backup.BackupManifest
import com.dradabex.notification.SnackbarType
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.util.Date

/**
 * One suspending task out of several kinds; [kind] selects what [invoke] runs.
 */
class CoroutineTask(
    private val subject: Any?,
    private val argument: Any?,
    private val target: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Stores the text as argument and the listener as target, matching the casts in runVoiceTurn.
     */
    constructor(activity: MainActivity, listener: TurnListener, text: String) : this(activity, text, listener, 1)

    constructor(fragment: Fragment, kind: Int) : this(null, null, fragment, kind)

    constructor(argument: Any?, target: Any?, kind: Int) : this(null, argument, target, kind)

    override suspend fun invoke(param: Any?): Any? {
        // Each branch returns Unit; any kind other than 0, 1 or 12 throws
        // NoWhenBranchMatchedException, and the invoke parameter is ignored.
        return when (kind) {
            0 -> {
                awaitSpeechEnd()
                Unit
            }
            1 -> {
                runVoiceTurn()
                Unit
            }
            12 -> {
                restoreBackup()
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun awaitSpeechEnd() {
        val output = subject as SpeechOutput
        // Wait for speech to start, then for it to finish
        output.isSpeaking.first { it }
        // The first call suspends until a true value arrives, so a call made while speech is
        // already idle waits for the next utterance before waiting for it to end.
        output.isSpeaking.first { !it }
        // A null callback falls back to the listener held in target.
        val onDone = argument as (() -> Unit)?
        if (onDone != null) {
            onDone()
        } else {
            (target as TurnListener).onTurnFinished()
        }
    }

    private suspend fun runVoiceTurn() {
        val activity = subject as MainActivity
        val listener = target as TurnListener
        try {
            PennySpeechProvider.runTier3Turn(activity, listener, argument as String)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("PennySpeechProvider", "\u2716 Tier-3 turn crashed unexpectedly: " + e.message, e)
            Log.e("CP_PennyVoice", "UNCAUGHT exception in runTier3Turn: " + e::class.simpleName + ": " + e.message)
            try {
                SpeechOutput.getInstance(activity.applicationContext, "")
                    .speak(1.0f, 1.0f, "Sorry, something went wrong.")
            } finally {
                // Runs in finally so the turn still ends even if speaking the apology throws.
                listener.onTurnFinished()
            }
        }
    }

    /** The manifest at the head of the backup file at [uri]; a file that cannot be read is an IO backup error. */
    private fun readManifest(context: Context, uri: Uri): BackupManifest {
        try {
            // A null stream becomes an IO backup error, and use closes the zip stream once the
            // manifest is read.
            val stream = context.applicationContext.contentResolver.openInputStream(uri)
                ?: throw BackupException(BackupErrorCode.IO, "Cannot open backup file")
            return java.util.zip.ZipInputStream(java.io.BufferedInputStream(stream)).use { BackupArchive.readManifest(it) }
        } catch (e: BackupException) {
            // Backup errors pass through unchanged; other IOExceptions are wrapped as IO errors
            // with their message and cause.
            throw e
        } catch (e: java.io.IOException) {
            throw BackupException(BackupErrorCode.IO, e.message, e)
        }
    }

    private suspend fun restoreBackup() {
        val fragment = subject as SettingDataFragment
        val context = argument as Context
        val uri = target as Uri
        val manifest: BackupManifest = try {
            // The file read happens off the main thread, and the result returns to the caller's
            // context for the UI steps.
            withContext(Dispatchers.IO) { readManifest(context, uri) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SettingDataFragment", "Unreadable backup", e)
            com.dradabex.provider.NotificationProvider.showMessage(fragment.activity, SettingDataFragment.getBackupErrorMessage(fragment, context, e), SnackbarType.ERROR)
            return
        }
        // The fragment may have detached during the read, and getString and parentFragmentManager
        // need it attached.
        if (!fragment.isAdded) {
            return
        }
        fragment.restoreUri = uri
        val info = fragment.getString(
            R.string.backup_restore_info,
            DateFormat.getDateTimeInstance(2, 3).format(Date(manifest.createdAt)),
            manifest.appVersionName
        )
        // The pins note is added only when the backup includes settings but its pins were left
        // out.
        val message = if (manifest.categorySet().contains(BackupCategory.SETTINGS) && !manifest.pinsIncluded) {
            info + "\n" + fragment.getString(R.string.backup_pins_not_included)
        } else {
            info
        }
        BackupOptionsFragment.newInstance(ExportAction.RESTORE, message, manifest.categorySet(), null, manifest.isEncrypted)
            .show(fragment.parentFragmentManager, "backup_option_restore")
    }
}
