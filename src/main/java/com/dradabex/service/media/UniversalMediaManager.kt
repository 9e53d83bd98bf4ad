package com.dradabex.service.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationManagerCompat

/**
 * Singleton that tracks the active [android.media.session.MediaController].
 */
object UniversalMediaManager {

    private const val TAG = "UniversalMediaManager"

    /**
     * Emitted by sendBroadcast in [update] and in the controller callbacks when
     * the media session changes.
     */
    const val BROADCAST_SESSION_CHANGED = "com.dradabex.media.SESSION_CHANGED"

    /** The current media controller, or null if none. */
    var activeController: MediaController? = null
        private set

    /**
     * Upper-cased app name of the active session (e.g. "SPOTIFY").
     * Resolved from the controller's package name when the session changes;
     * falls back to the upper-cased package name if the label cannot be loaded.
     * An empty string means no active session.
     */
    var activeAppLabel: String = ""

    /** True when there is an active media controller. */
    fun hasActiveSession(): Boolean = activeController != null

    /** True when the media controls bar should show in the HUD (respects user dismiss). */
    val isActiveForUI: Boolean get() = !userDismissed && (isPlaying || isPaused)

    // Currently registered callback — kept so we can unregister before replacing.
    private var controllerCallback: android.media.session.MediaController.Callback? = null

    /**
     * These read the live metadata of the active controller, so they return null when there is no
     * session or the field is not set.
     */
    val title: String? get() = activeController?.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
    val artist: String? get() = activeController?.metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)
    val albumArt: Bitmap? get() = activeController?.metadata?.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)

    val isPlaying: Boolean
        get() = activeController?.playbackState?.state == PlaybackState.STATE_PLAYING

    val isPaused: Boolean
        get() = activeController?.playbackState?.state == PlaybackState.STATE_PAUSED

    // ── User-initiated dismiss ────────────────────────────────────────────────

    /**
     * True when the user explicitly dismissed the controls.
     * Stays set until a new PLAYING state arrives.
     */
    var userDismissed = false
        private set

    /** Hides the media controls until playback resumes. */
    fun dismiss() { userDismissed = true }

    /** Clears a prior dismiss. */
    fun undismiss() { userDismissed = false }

    // ── Transport controls ────────────────────────────────────────────────────

    fun play()     { activeController?.transportControls?.play() }
    fun pause()    { activeController?.transportControls?.pause() }
    fun next()     { activeController?.transportControls?.skipToNext() }
    fun previous() { activeController?.transportControls?.skipToPrevious() }

    // ── Setup helpers ─────────────────────────────────────────────────────────

    /**
     * Returns true when Notification Access is granted for this app,
     * checked against the enabled notification-listener packages.
     */
    @Suppress("DEPRECATION")
    fun isNotificationAccessGranted(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context)
            .contains(context.packageName)

    // ── Callback wiring ───────────────────────────────────────────────────────

    /**
     * Attaches a [MediaController.Callback] to [controller] so metadata and
     * state events are broadcast. Safe to call with null (clears callback).
     */
    @Suppress("DEPRECATION")
    private fun attachCallback(context: Context, controller: MediaController?) {
        // Unregister the previous callback from the current controller.
        controllerCallback?.let { old ->
            activeController?.unregisterCallback(old)
        }
        // The old callback is removed from activeController, so this must run before
        // activeController is replaced; update calls this first and then assigns the new
        // controller, so the old callback leaves the old controller.
        controllerCallback = null

        // A null controller leaves no callback registered.
        controller ?: return

        val cb = object : MediaController.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadata?) {
                Log.d(TAG, "onMetadataChanged: title=${metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)}")
                context.sendBroadcast(android.content.Intent(BROADCAST_SESSION_CHANGED))
            }
            override fun onPlaybackStateChanged(state: PlaybackState?) {
                Log.d(TAG, "onPlaybackStateChanged: state=${state?.state}")
                // Clear the dismiss flag only when playback is playing again.
                if (state?.state == PlaybackState.STATE_PLAYING && userDismissed) {
                    userDismissed = false
                }
                context.sendBroadcast(android.content.Intent(BROADCAST_SESSION_CHANGED))
            }
        }
        // Callbacks are sent to the main looper, so the userDismissed change and the broadcasts
        // happen on the main thread.
        controller.registerCallback(cb, Handler(Looper.getMainLooper()))
        controllerCallback = cb
    }

    // ── Update ────────────────────────────────────────────────────────────────

    /**
     * Called whenever the active sessions list changes.
     * Prefers a session in [PlaybackState.STATE_PLAYING]; falls back to the first
     * available session. Attaches a callback so UI can react to
     * in-band metadata/state changes.
     */
    internal fun update(context: Context, controllers: List<MediaController>) {
        // Example: with sessions [paused A, playing B], B is chosen; with [paused A, stopped C], A
        // is chosen; an empty list gives null and clears the session.
        val controller = controllers.firstOrNull {
            it.playbackState?.state == PlaybackState.STATE_PLAYING
        } ?: controllers.firstOrNull()

        // Re-attach only when the active session actually changes.
        if (controller?.sessionToken != activeController?.sessionToken) {
            attachCallback(context, controller)
            activeController = controller
            activeAppLabel = controller?.packageName?.let { resolveLabel(context, it) } ?: ""
        }

        Log.d(TAG, "update: pkg=${controller?.packageName} label=$activeAppLabel")
        // The broadcast goes out on every update, even when the session did not change, so
        // receivers refresh their state.
        context.sendBroadcast(android.content.Intent(BROADCAST_SESSION_CHANGED))
    }

    /**
     * Resolves the human-readable app name for [packageName] via [PackageManager].
     * Falls back to the uppercased package name if the label cannot be loaded.
     */
    private fun resolveLabel(context: Context, packageName: String): String = try {
        // Flag 0 asks for no extra metadata; a package that cannot be resolved throws and falls
        // back to its package name, e.g. "com.example.app" becomes "COM.EXAMPLE.APP".
        val info = context.packageManager.getApplicationInfo(packageName, 0)
        context.packageManager.getApplicationLabel(info).toString().uppercase()
    } catch (e: Exception) {
        packageName.uppercase()
    }
}
