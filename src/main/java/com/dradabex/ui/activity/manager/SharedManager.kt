/*
 * Receives an intent whose extras describe one or several shared media items and turns it into
 * playback followed by navigation to the player screen. handleSharedMediaIntent chooses the single
 * or multiple path from two boolean extras; each path validates and parses its extras, clears them
 * from the intent, then hands off to a playback method. Each playback method launches on the
 * lifecycle scope, starts the player and loader through MediaProvider, and polls
 * waitForMediaLibraryLoad for up to ten seconds. Whether the library loaded decides between a
 * related-files playlist and playing only the shared URIs.
 */
package com.dradabex.ui.activity.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradabex.R
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The context is used for string resources, toasts and MediaProvider calls. Coroutines run on the
 * given lifecycle scope, and navigateToMediaPlayer is called on the main looper after playback has
 * started.
 */
class SharedManager(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val navigateToMediaPlayer: () -> Unit
) {

    /**
     * Does nothing unless from_share_receive is true, so calling it again on the same intent
     * returns early because the handlers remove that extra. Any exception here is only logged,
     * with no toast.
     */
    fun handleSharedMediaIntent(intent: Intent) {
        try {
            val isFromShareReceive = intent.getBooleanExtra("from_share_receive", false)
            val isMultipleFiles = intent.getBooleanExtra("is_multiple_files", false)
            
            if (!isFromShareReceive) return
            
            // The is_multiple_files extra defaults to false, so an intent without it is handled as
            // a single file.
            if (isMultipleFiles) {
                handleMultipleSharedFiles(intent)
            } else {
                handleSingleSharedFile(intent)
            }
            
        } catch (e: Exception) {
            Log.e("SharedManager", "Error handling shared media intent", e)
        }
    }

    /**
     * Pairs shared_media_uris with shared_media_mimes by index.
     */
    private fun handleMultipleSharedFiles(intent: Intent) {
        try {
            val sharedMediaUris = intent.getStringArrayExtra("shared_media_uris")
            val sharedMediaMimes = intent.getStringArrayExtra("shared_media_mimes")

            // isNullOrEmpty covers both a missing extra and an empty array; either case returns
            // without a toast.
            if (sharedMediaUris.isNullOrEmpty() || sharedMediaMimes.isNullOrEmpty()) {
                Log.w("SharedManager", "No multiple media URIs found in intent")
                return
            }

            if (sharedMediaUris.size != sharedMediaMimes.size) {
                Log.w("SharedManager", "Mismatch between URI count and MIME count")
                return
            }

            Log.d("SharedManager", "SharedManager handling ${sharedMediaUris.size} shared media files")
            
            val uriMimePairs = mutableListOf<Pair<android.net.Uri, String>>()
            
            // A URI that throws while parsing is skipped on its own, so the list can be shorter
            // than the input. The order of the remaining entries is kept.
            sharedMediaUris.forEachIndexed { index, uriString ->
                try {
                    val uri = Uri.parse(uriString)
                    val mime = sharedMediaMimes[index]
                    uriMimePairs.add(Pair(uri, mime))
                } catch (e: Exception) {
                    Log.w("SharedManager", "Failed to parse URI: $uriString", e)
                }
            }

            // This is reached only when every entry failed, and it is the only case on this path
            // that warns the user before playback.
            if (uriMimePairs.isEmpty()) {
                Log.e("SharedManager", "No valid URIs found in multiple files intent")
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_media_shared_no_valid_files)
                )
                return
            }

            // The extras are cleared before playback is launched, so they are gone even if the
            // coroutine later fails.
            intent.removeExtra("shared_media_uris")
            intent.removeExtra("shared_media_mimes")
            intent.removeExtra("from_share_receive")
            intent.removeExtra("is_multiple_files")

            startMultipleSharedMediaPlayback(uriMimePairs)
            
        } catch (e: Exception) {
            Log.e("SharedManager", "Error handling multiple shared media files", e)
            NotificationProvider.showMessage(
                context,
                context.getString(R.string.toast_media_shared_error_multiple_files)
            )
        }
    }

    private fun handleSingleSharedFile(intent: Intent) {
        try {
            val sharedMediaUri = intent.getStringExtra("shared_media_uri")
            val sharedMediaMime = intent.getStringExtra("shared_media_mime")

            // Both the URI and the MIME string must be non-empty; otherwise the method logs and
            // returns without a toast.
            if (sharedMediaUri.isNullOrEmpty() || sharedMediaMime.isNullOrEmpty()) {
                Log.w("SharedManager", "No single media URI found in intent")
                return
            }

            Log.d("SharedManager", "SharedManager handling single shared media: URI=$sharedMediaUri, MIME=$sharedMediaMime")
            
            val mediaUri = Uri.parse(sharedMediaUri)

            intent.removeExtra("shared_media_uri")
            intent.removeExtra("shared_media_mime")
            intent.removeExtra("from_share_receive")

            startSharedMediaPlayback(mediaUri, sharedMediaMime)
            
        } catch (e: Exception) {
            Log.e("SharedManager", "Error handling single shared media file", e)
            NotificationProvider.showMessage(
                context,
                context.getString(R.string.toast_media_shared_error_single_file)
            )
        }
    }

    /**
     * The call returns at once; all work runs in a coroutine on lifecycleScope. Failures inside it
     * show a toast instead of reaching the caller.
     */
    private fun startSharedMediaPlayback(uri: android.net.Uri, mimeType: String) {
        Log.d("SharedManager", "Starting shared media playback for URI: $uri")

        lifecycleScope.launch {
            try {
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_media_shared_loading_library)
                )

                MediaProvider.changePlayer(context)
                MediaProvider.startMediaPlayerService(context)
                // initLoader runs only when getLoaderBound reports false, so a bound loader is
                // reused. Both preceding calls run before polling begins.
                if (!MediaProvider.getLoaderBound()) {
                    MediaProvider.initLoader(context)
                }
                
                // If the wait returns true, the shared file is played within a playlist. If it
                // times out, only the shared file is played.
                val mediaLibraryLoaded = waitForMediaLibraryLoad()
                if (mediaLibraryLoaded) {
                    Log.d("SharedManager", "Media library loaded, creating playlist with related files")
                    MediaProvider.playSharedUriWithPlaylist(context, uri, mimeType, true)
                    NotificationProvider.showMessage(
                        context,
                        context.getString(R.string.toast_media_shared_playing_with_playlist)
                    )
                } else {
                    Log.w("SharedManager", "Media library load timeout, falling back to single file playback")
                    MediaProvider.playSharedUri(context, uri, mimeType)
                    NotificationProvider.showMessage(
                        context,
                        context.getString(R.string.toast_media_shared_playing_single_file)
                    )
                }

                // Navigation is posted to the main looper 500 ms later instead of being called
                // directly. The coroutine does not wait for it and logs success right away.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    navigateToMediaPlayer()
                }, 500)

                Log.d("SharedManager", "Successfully started playback of shared media")

            } catch (e: Exception) {
                Log.e("SharedManager", "Failed to play shared media", e)
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_media_shared_failed_to_play_file)
                )
            }
        }
    }

    // Polls the saved media list until it is non-empty or the timeout passes.
    private suspend fun waitForMediaLibraryLoad(maxWaitTimeMs: Long = 10000): Boolean {
        // The timeout is measured by wall clock. With the defaults it allows about 10000 / 200 =
        // 50 polls, fewer if loading the list takes time.
        val startTime = System.currentTimeMillis()
        val checkInterval = 200L

        while (System.currentTimeMillis() - startTime < maxWaitTimeMs) {
            // MediaPrefs is rebuilt and the list reloaded on every pass, so each check sees the
            // latest saved state.
            val mediaPrefs = com.dradabex.extension.preference.MediaPrefs(context)
            val audioList = mediaPrefs.loadAudioList()

            if (audioList != null && audioList.isNotEmpty()) {
                Log.d("SharedManager", "Media library loaded with ${audioList.size} items")
                return true
            }

            // When the loader is no longer bound, the list is read once more. If it is still
            // empty, the loop keeps waiting instead of giving up early.
            if (!com.dradabex.provider.MediaProvider.getLoaderBound()) {
                Log.d("SharedManager", "Loader service not bound, may have completed")
                val finalCheck = mediaPrefs.loadAudioList()
                if (finalCheck != null && finalCheck.isNotEmpty()) {
                    return true
                }
            }

            delay(checkInterval)
        }

        // Returning false tells callers to fall back to direct playback of the shared URIs.
        Log.w("SharedManager", "Timeout waiting for media library to load")
        return false
    }

    private fun startMultipleSharedMediaPlayback(validMediaUris: List<Pair<android.net.Uri, String>>) {
        Log.d("SharedManager", "Starting multiple shared media playback for ${validMediaUris.size} files")

        lifecycleScope.launch {
            try {
                // For example, a size of 1 picks the single-file loading text, while a size of 4
                // formats the multiple-files text with 4.
                val loadingMessage = when (validMediaUris.size) {
                    1 -> context.getString(R.string.toast_media_shared_loading_single_file)
                    else -> context.getString(R.string.toast_media_shared_loading_multiple_files, validMediaUris.size)
                }
                NotificationProvider.showMessage(context, loadingMessage)

                MediaProvider.changePlayer(context)
                MediaProvider.startMediaPlayerService(context)
                if (!MediaProvider.getLoaderBound()) {
                    MediaProvider.initLoader(context)
                }
                
                val mediaLibraryLoaded = waitForMediaLibraryLoad()
                // The related-files playlist is used only for exactly one file with a loaded
                // library. Three files, or one file after a timeout, go to playMultipleSharedUris
                // instead.
                if (mediaLibraryLoaded && validMediaUris.size == 1) {
                    Log.d("SharedManager", "Media library loaded, creating playlist for single file with related files")
                    val (uri, mime) = validMediaUris.first()
                    MediaProvider.playSharedUriWithPlaylist(context, uri, mime, true)
                    NotificationProvider.showMessage(
                        context,
                        context.getString(R.string.toast_media_shared_playing_with_playlist)
                    )
                } else {
                    Log.d("SharedManager", "Creating playlist directly from ${validMediaUris.size} provided files")
                    MediaProvider.playMultipleSharedUris(context, validMediaUris)
                    // In the else branch a single item gets its own message. This happens on a
                    // timeout with one file.
                    val successMessage = when (validMediaUris.size) {
                        1 -> context.getString(R.string.toast_media_shared_playing_single_media)
                        else -> context.getString(R.string.toast_media_shared_playing_multiple_files, validMediaUris.size)
                    }
                    NotificationProvider.showMessage(context, successMessage)
                }

                // Navigation is posted with the same 500 ms delay as the single-file path.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    navigateToMediaPlayer()
                }, 500)

                Log.d("SharedManager", "Successfully started playback of multiple shared media files")

            } catch (e: Exception) {
                Log.e("SharedManager", "Failed to play multiple shared media files", e)
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_media_shared_failed_to_play_files)
                )
            }
        }
    }
}
