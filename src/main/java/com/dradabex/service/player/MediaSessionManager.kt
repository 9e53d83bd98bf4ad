/*
 * Wraps one MediaSessionCompat so that system media controls and hardware media buttons reach the
 * app's player. initialize must run first. Until then, and after release, every update, setActive
 * and getSessionToken call does nothing or returns null, because they all go through the nullable
 * mediaSession. The callback turns transport commands into MediaProvider.handleKeyPress calls or
 * broadcasts. For play, pause and stop it also publishes a new playback state, so the session's
 * own state tracks the last command. Every published state carries the same action mask from
 * getAvailableActions.
 */
package com.dradabex.service.player

import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.dradabex.provider.MediaProvider

class MediaSessionManager(
    private val context: Context
) {
    /**
     * Null before initialize and after release; all public methods reach it through safe calls, so
     * calling them out of order is a no-op rather than a crash.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Serves both as the log tag and as the tag handed to the MediaSessionCompat constructor.
     */
    private val tag = "MediaSessionManager"

    /**
     * Registered on the session in initialize. Each handler forwards to MediaProvider with exactly
     * one flag set, or sends a broadcast Intent.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            Log.d(tag, "onPlay")
            MediaProvider.handleKeyPress(context, isPlay = true)
            // Publishing STATE_PLAYING here is what lets the PLAY_PAUSE branch below choose pause
            // on the next press.
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
        }

        override fun onPause() {
            Log.d(tag, "onPause")
            MediaProvider.handleKeyPress(context, isPause = true)
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
        }

        // Skips publish no new state, so the session keeps reporting whatever state it had before.
        override fun onSkipToNext() {
            Log.d(tag, "onSkipToNext")
            MediaProvider.handleKeyPress(context, isNext = true)
        }

        override fun onSkipToPrevious() {
            Log.d(tag, "onSkipToPrevious")
            MediaProvider.handleKeyPress(context, isPrevious = true)
        }

        override fun onStop() {
            Log.d(tag, "onStop")
            // Stop sends the same pause key press to MediaProvider; only the published state
            // differs, STOPPED instead of PAUSED.
            MediaProvider.handleKeyPress(context, isPause = true)
            updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
        }

        override fun onSeekTo(pos: Long) {
            Log.d(tag, "onSeekTo: $pos")
        }

        override fun onFastForward() {
            Log.d(tag, "onFastForward")
            // Fast forward and rewind bypass MediaProvider and publish no state. They broadcast a
            // fixed action string, and whichever receiver is registered for that action performs
            // the seek.
            val intent = Intent("com.dradabex.service.player.ACTION_SEEK_30_FORWARD")
            context.sendBroadcast(intent)
        }

        override fun onRewind() {
            Log.d(tag, "onRewind")
            val intent = Intent("com.dradabex.service.player.ACTION_SEEK_30_BACKWARD")
            context.sendBroadcast(intent)
        }

        // Media button intents are handled here so each key code maps to one callback. Any
        // key-down event returns true, even an unmatched key code, so it is consumed.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            if (mediaButtonEvent != null && mediaButtonEvent.action == Intent.ACTION_MEDIA_BUTTON) {
                // API 33 added the typed getParcelableExtra overload; older versions need the
                // deprecated untyped one.
                val event: android.view.KeyEvent? = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
                }
                // Only ACTION_DOWN is acted on, so a press and release pair triggers one command,
                // not two; key-up events fall through to super.
                if (event != null && event.action == android.view.KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        android.view.KeyEvent.KEYCODE_MEDIA_PLAY -> onPlay()
                        android.view.KeyEvent.KEYCODE_MEDIA_PAUSE -> onPause()
                        android.view.KeyEvent.KEYCODE_MEDIA_NEXT -> onSkipToNext()
                        android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS -> onSkipToPrevious()
                        android.view.KeyEvent.KEYCODE_MEDIA_REWIND -> onRewind()
                        android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onFastForward()
                        android.view.KeyEvent.KEYCODE_MEDIA_STOP -> onStop()
                        android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            // Reads the session's own last published state. Example: after onPlay
                            // has published STATE_PLAYING, a PLAY_PAUSE press calls onPause. From
                            // STATE_NONE (right after initialize), PAUSED or STOPPED it calls
                            // onPlay.
                            val state = mediaSession?.controller?.playbackState?.state
                            if (state == PlaybackStateCompat.STATE_PLAYING) {
                                onPause()
                            } else {
                                onPlay()
                            }
                        }
                        else -> {}
                    }
                    return true
                }
            }
            // Null intents, other actions, a missing key event and non-down events get the default
            // handling.
            return super.onMediaButtonEvent(mediaButtonEvent)
        }
    }

    /**
     * Initialize and activate the MediaSession
     */
    fun initialize() {
        // The guard makes repeated calls harmless; a second call keeps the existing session and
        // callback.
        if (mediaSession == null) {
            // The session starts at STATE_NONE, position 0, speed 1.0, and stays there until the
            // first updatePlaybackState call.
            mediaSession = MediaSessionCompat(context, tag).apply {
                // Set flags for media button and transport control handling
                setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                )

                // Set the callback for handling transport controls
                setCallback(mediaSessionCallback)

                // Set initial playback state
                setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setActions(getAvailableActions())
                        .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f)
                        .build()
                )

                // Make session active
                isActive = true
            }
            Log.d(tag, "MediaSession initialized and activated")
        }
    }

    /**
     * Update playback state on the MediaSession
     */
    fun updatePlaybackState(
        state: Int,
        position: Long = 0,
        playbackSpeed: Float = 1.0f
    ) {
        // A fresh state is built on each call, so the position resets to 0 unless the caller
        // passes it. The callbacks above pass only the state, so they publish position 0 at speed
        // 1.0.
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(getAvailableActions())
                .setState(state, position, playbackSpeed)
                .build()
        )
    }

    /**
     * Update media metadata on the MediaSession
     */
    fun updateMetadata(
        title: String?,
        artist: String?,
        album: String?,
        duration: Long = 0
    ) {
        // A null title, artist or album is published as "Unknown"; the duration defaults to 0.
        mediaSession?.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title ?: "Unknown")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist ?: "Unknown")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album ?: "Unknown")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .build()
        )
    }

    /**
     * Release the MediaSession
     */
    fun release() {
        // The session is deactivated before it is released. Clearing the field afterwards lets a
        // later initialize build a new session.
        mediaSession?.apply {
            isActive = false
            release()
        }
        mediaSession = null
        Log.d(tag, "MediaSession released")
    }

    /**
     * Set active state of the session
     */
    fun setActive(active: Boolean) {
        // Does nothing before initialize or after release.
        mediaSession?.isActive = active
    }

    /**
     * Get the session token
     */
    fun getSessionToken(): MediaSessionCompat.Token? {
        // Null until initialize and after release, so callers must handle a missing token.
        return mediaSession?.sessionToken
    }

    /**
     * Get the actions supported by the session
     */
    private fun getAvailableActions(): Long {
        // Bitwise OR of PlaybackStateCompat action flags. The same mask goes with every published
        // state, so controllers keep offering the same buttons.
        return PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_FAST_FORWARD or // This will be used for 30s forward
                PlaybackStateCompat.ACTION_REWIND or       // This will be used for 30s backward
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_STOP
    }
}
