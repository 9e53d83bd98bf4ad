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
     * Activity becomes subject, text becomes argument and listener becomes target, for kind 1.
     */
    constructor(activity: MainActivity, listener: TurnListener, text: String) : this(activity, text, listener, 1)

    /**
     * The fragment is stored as target and the other slots are null, so kinds built this way may
     * read only target.
     */
    constructor(fragment: Fragment, kind: Int) : this(null, null, fragment, kind)

    constructor(argument: Any?, target: Any?, kind: Int) : this(null, argument, target, kind)

    override suspend fun invoke(param: Any?): Any? {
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
            13 -> {
                playSharedMedia()
                Unit
            }
            else -> {
                collectSources()
                Unit
            }
        }
    }

    private suspend fun awaitSpeechEnd() {
        val output = subject as SpeechOutput
        // Wait for speech to start, then for it to finish
        output.isSpeaking.first { it }
        output.isSpeaking.first { !it }
        // A supplied callback replaces the listener notification; exactly one of the two runs.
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
        } catch (e: Exception) {
            Log.e("PennySpeechProvider", "\u2716 Tier-3 turn crashed unexpectedly: " + e.message, e)
            Log.e("CP_PennyVoice", "UNCAUGHT exception in runTier3Turn: " + e::class.simpleName + ": " + e.message)
            try {
                // The finally block notifies the listener even if the apology itself throws, so
                // the turn always ends.
                SpeechOutput.getInstance(activity.applicationContext, "")
                    .speak(1.0f, 1.0f, "Sorry, something went wrong.")
            } finally {
                listener.onTurnFinished()
            }
        }
    }

    private suspend fun restoreBackup() {
        val fragment = subject as SettingDataFragment
        val context = argument as Context
        val uri = target as Uri
        val manifest: BackupManifest = try {
            withContext(Dispatchers.IO) { restoreManifest(context, uri) }
        } catch (e: Exception) {
            Log.w("SettingDataFragment", "Unreadable backup", e)
            UiNotifier.showSnackbar(fragment.activity, fragment.describeBackupError(context, e), SnackbarType.ERROR)
            return
        }
        // The fragment may have been detached while the manifest was read on the IO dispatcher, so
        // no UI is touched after that.
        if (!fragment.isAdded) {
            return
        }
        // The URI is stored before the dialog opens, so the dialog's result can refer back to it.
        fragment.pendingRestoreUri = uri
        val info = fragment.getString(
            R.string.backup_restore_info,
            DateFormat.getDateTimeInstance(2, 3).format(Date(manifest.createdAt)),
            manifest.appVersionName
        )
        // The pins note appears only when settings are in the backup but pins are not.
        val message = if (manifest.categorySet().contains(BackupCategory.SETTINGS) && !manifest.pinsIncluded) {
            info + "\n" + fragment.getString(R.string.backup_pins_not_included)
        } else {
            info
        }
        BackupOptionDialog.newInstance(ExportAction.RESTORE, message, manifest.categorySet(), encrypted = manifest.isEncrypted)
            .show(fragment.parentFragmentManager, "backup_option_restore")
    }

    private suspend fun playSharedMedia() {
        val sharedFolderPath = target as String
        val uri = argument as Uri
        val manager = subject as SharedManager
        val activity = manager.activity
        try {
            UiNotifier.showToast(activity, activity.getString(R.string.toast_media_shared_loading_library))
            MediaProvider.setSource(activity, MediaSourceType.LOCAL_MEDIA)
            MediaProvider.ensureLoaded(activity)
            // Playback state is restored only when the loader is not bound.
            if (!MediaProvider.loaderBound) {
                MediaProvider.restorePlayback(activity)
            }
            // Wait up to 10 seconds for the media library to load
            val loaded = manager.waitForLibrary(10000L)
            if (loaded) {
                Log.d("SharedManager", "Media library loaded, creating playlist with related files")
                MediaProvider.playSharedUri(activity, uri, sharedFolderPath, true)
                UiNotifier.showToast(activity, activity.getString(R.string.toast_media_shared_playing_with_playlist))
            } else {
                Log.w("SharedManager", "Media library load timeout, falling back to single file playback")
                // On timeout only the shared file is played, without the related files in its
                // folder.
                MediaProvider.playSingleUri(activity, uri, sharedFolderPath)
                UiNotifier.showToast(activity, activity.getString(R.string.toast_media_shared_playing_single_file))
            }
            // The callback is posted to the main looper after 500 ms, whichever playback path ran.
            Handler(Looper.getMainLooper()).postDelayed({ manager.onSharedPlaybackStarted() }, 500L)
            Log.d("SharedManager", "Successfully started playback of shared media")
        } catch (e: Exception) {
            Log.e("SharedManager", "Failed to play shared media", e)
            UiNotifier.showToast(activity, activity.getString(R.string.toast_media_shared_failed_to_play_file))
        }
    }

    private suspend fun collectSources() {
        val query = argument as SourceQuery
        val registry = subject as SourceRegistry
        val flows = registry.sources
            .filter { it.supports(query) }
            .map { source -> flow { emit(source.load()) } }
        val sink = target as ResultSink
        // merge runs every loader concurrently and delivers results in completion order, not
        // registry order. If no source supports the query, nothing is delivered and this returns.
        merge(*flows.toList().toTypedArray()).collect { sink.onResult(query, it) }
    }
}
