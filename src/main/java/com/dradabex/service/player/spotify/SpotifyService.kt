/*
 * Drives Spotify playback through the Spotify App Remote SDK as a single process-wide object and
 * announces changes through app broadcasts. initSpotifyService must run first: it builds the
 * connection parameters, picks the start URI from saved preferences, registers a receiver for
 * speech and screen events, and may auto-start playback. Once connect succeeds, connected plays
 * defaultPlaylist and subscribes to player state. Each state event updates the playing state and
 * elapsed timer. Events that carry a track also refresh the track, metadata and cover image, then
 * send TRACK_UPDATE and IMAGE_UPDATE. Playback commands go straight to the remote's player API.
 */
package com.dradabex.service.player.spotify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log

import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.notification.NotifyAppType
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PremiumProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.ui.activity.content.MediaType
import com.spotify.android.appremote.api.ConnectionParams
import com.spotify.android.appremote.api.Connector
import com.spotify.android.appremote.api.SpotifyAppRemote
import com.spotify.protocol.types.PlayerState
import com.spotify.protocol.types.Track

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object SpotifyService {

    // BROADCASTS
    const val BROADCAST_SPOTIFY_TRACK_CONNECT = "com.dradabex.service.spotify.TRACK_CONNECT"
    /**
     * Sent after each player-state event that carries a track; IMAGE_UPDATE follows once that
     * track's cover bitmap has loaded.
     */
    const val BROADCAST_SPOTIFY_TRACK_UPDATE = "com.dradabex.service.spotify.TRACK_UPDATE"
    const val BROADCAST_SPOTIFY_IMAGE_UPDATE = "com.dradabex.service.spotify.IMAGE_UPDATE"
    const val BROADCAST_SPOTIFY_SWIPE_PREVIOUS = "com.dradabex.service.spotify.SWIPE_PREVIOUS"
    const val BROADCAST_SPOTIFY_SWIPE_NEXT = "com.dradabex.service.spotify.SWIPE_NEXT"

    // VALUES
    private var clientId = ""
    private var redirectUri = ""
    private var defaultPlaylist = ""
    /**
     * Null until the first successful connect; the player commands use safe calls, so before then
     * they do nothing.
     */
    private var spotifyAppRemote: SpotifyAppRemote? = null
    /**
     * Built in initSpotifyService and passed unchanged to every SpotifyAppRemote.connect call.
     */
    private var connectionParams: ConnectionParams? = null

    /**
     * Set only by updateCurrentState from remote player events; it starts as STOPPED.
     */
    private var currentState = PlayingState.STOPPED
    var isConnected = false
        private set

    // CURRENT MEDIA
    var currentTrack: Track? = null
        private set
    var currentImage: Bitmap? = null
        private set
    private var isEpisode = false
    private var isPodcast = false
    private var isAd = false
    /**
     * Set only when speech starts during active playback, so speech finishing resumes only
     * playback that the speech paused; play(uri) is also ignored while it is set.
     */
    private var ongoingSpeech = false
    /**
     * timer works like a chronometer base: while playing, elapsed time is elapsedRealtime minus
     * timer. timeWhenStopped holds timer minus the clock at the moment playback left PLAYING, so
     * it is zero or negative.
     */
    var timeWhenStopped: Long = 0
    var timer: Long = 0

    // STATUS
    var currentStatus = ""
        internal set

    /**
     * Yields the track only while PLAYING, and null when paused, stopped or before any track has
     * arrived.
     */
    fun getCurrentMedia(): Track? {
        return if(currentTrack != null) {
            if(currentState == PlayingState.PLAYING) {
                currentTrack
            } else {
                null
            }
        } else {
            null
        }
    }

    fun getCurrentState(): PlayingState {
        return currentState
    }

    /**
     * Gates connecting on premium status; each refused call notifies the app and shows the
     * not-premium message.
     */
    private fun isValidRequest(context: Context): Boolean {
        return if(PremiumProvider.isUserAuthorizedForPremium(context)) {
            true
        } else {
            NotificationProvider.notifyApp(context, NotifyAppType.MEDIA_NOT_PREMIUM)
            NotificationProvider.showMessage(context, context.getString(R.string.toast_not_premium))
            false
        }
    }

    /**
     * Must precede connect, which uses the parameters built here; a saved playlist URI takes
     * precedence over the default playlist resource.
     */
    fun initSpotifyService(context: Context) {
        clientId = context.getString(R.string.spotify_client_id)
        redirectUri = context.getString(R.string.spotify_redirect_url)

        defaultPlaylist = MediaPrefs(context).loadMediaSpotifyPlaylist() ?: context.getString(R.string.spotify_default_playlist)
        currentStatus = context.getString(R.string.common_connect)

        connectionParams = ConnectionParams.Builder(clientId)
                .setRedirectUri(redirectUri)
                .showAuthView(true)
                .build()

        // The receiver is registered before auto-start, so speech and screen events are handled
        // from the first connect on.
        registerServiceReceiver(context)
        checkAutoStart(context)
    }

    private fun checkAutoStart(context: Context) {
        // Auto-starts only when auto-play is enabled and Spotify is the saved media type.
        if (MediaPrefs(context).loadMediaAutoPlay() && MediaPrefs(context).loadMediaFixtureType() == MediaType.SPOTIFY) {
            startSpotify(context)
        }
    }

    /**
     * Not connected leads to connect, which then plays defaultPlaylist; connected and paused leads
     * to resume; connected and playing or stopped does nothing.
     */
    fun startSpotify(context: Context) {
        if(!isConnected) {
            connect(context)
        } else if(currentState == PlayingState.PAUSED) {
            resume()
        }
    }

    /**
     * The URI is stored before connecting, and a fresh connect starts this URI through
     * defaultPlaylist.
     */
    fun playSpotifyTrack(context: Context, uri: String) {
        MediaPrefs(context).storeMediaFixtureType(MediaType.SPOTIFY)
        MediaPrefs(context).storeMediaSpotifyPlaylist(uri)

        // A fresh connection plays defaultPlaylist in connected(), so the URI is placed there
        // rather than played directly.
        if(!isConnected) {
            defaultPlaylist = uri
            connect(context)
        } else {
            play(uri)
        }
    }

    /**
     * Pauses for speech and resumes after it, pauses when the screen turns off, and restarts
     * through the auto-play rules when it turns on.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.service.player.TTS_START" -> {
                    if(isConnected && currentState == PlayingState.PLAYING) {
                        ongoingSpeech = true
                        pause()
                    }
                }
                "com.dradabex.service.player.TTS_FINISHED" -> {
                    if(isConnected && ongoingSpeech) {
                        ongoingSpeech = false
                        resume()
                    }
                }
                "com.dradabex.location.service.LOC_SCREEN_OFF" -> {
                    // This pause leaves ongoingSpeech unset, so a later TTS_FINISHED does not
                    // resume it; only screen-on with auto-play does.
                    if(currentState == PlayingState.PLAYING) {
                        pause()
                    }
                }
                "com.dradabex.location.service.LOC_SCREEN_ON" -> {
                    if (MediaPrefs(context!!).loadMediaAutoPlay() && MediaPrefs(context).loadMediaFixtureType() == MediaType.SPOTIFY) {
                        startSpotify(context)
                    }
                }
            }
        }
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.service.player.TTS_START")
        filter.addAction("com.dradabex.service.player.TTS_FINISHED")
        filter.addAction("com.dradabex.location.service.LOC_SCREEN_ON")
        filter.addAction("com.dradabex.location.service.LOC_SCREEN_OFF")

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    /**
     * With an existing live remote only the flag is restored, and nothing is replayed. Otherwise
     * the status becomes connecting and TRACK_CONNECT is broadcast so listeners can show it before
     * the asynchronous connect.
     */
    fun connect(context: Context) {
        if (isValidRequest(context)) {
            val existing = spotifyAppRemote
            if(existing != null && existing.isConnected) {
                isConnected = true
            } else {
                currentStatus = context.getString(R.string.common_connecting)
                context.sendBroadcast(Intent(BROADCAST_SPOTIFY_TRACK_CONNECT))

                SpotifyAppRemote.connect(context, connectionParams, object : Connector.ConnectionListener {
                            // The timer is reset before connected() subscribes, so the first
                            // PLAYING event counts from this moment.
                            override fun onConnected(remoteApi: SpotifyAppRemote) {
                                spotifyAppRemote = remoteApi
                                isConnected = true

                                resetTimer()
                                connected(context)
                            }

                            override fun onFailure(throwable: Throwable) {
                                // A failure changes state, status and user message only when the
                                // Spotify package is not found; otherwise the status stays at
                                // connecting.
                                if (!isSpotifyAppInstalled(context)) {
                                    isConnected = false
                                    currentStatus = context.getString(R.string.common_connect)

                                    Log.d("SpotifyService", "${throwable.message}")
                                    val message = context.getString(R.string.toast_spotify_connection)
                                    NotificationProvider.showMessage(context, message, SnackbarType.ERROR)

                                    val intent = Intent(BROADCAST_SPOTIFY_TRACK_CONNECT)
                                    context.sendBroadcast(intent)
                                }
                            }
                        })
            }
        }
    }

    internal fun isSpotifyAppInstalled(context: Context): Boolean {
        val spotifyPackageName = context.getString(R.string.spotify_package_name)
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            context.packageManager.getPackageInfo(spotifyPackageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun updateCurrentState(playerState: PlayerState) {
        val previousState = currentState
        // A missing track URI means STOPPED, a paused player means PAUSED, and anything else means
        // PLAYING; the offset is captured only when leaving PLAYING.
        currentState = when {
            playerState.track?.uri == null -> {
                // The offset is computed only when leaving PLAYING, using the elapsed clock at
                // that event.
                if(previousState == PlayingState.PLAYING) {
                    timeWhenStopped = timer - SystemClock.elapsedRealtime()
                }
                PlayingState.STOPPED
            }
            playerState.isPaused -> {
                if(previousState == PlayingState.PLAYING) {
                    timeWhenStopped = timer - SystemClock.elapsedRealtime()
                }
                PlayingState.PAUSED
            }
            else -> {
                PlayingState.PLAYING
            }
        }

        // a different track restarts the elapsed-time counter
        if(currentTrack != null) {
            if (playerState.track != null) {
                // currentTrack still holds the previous event's track, because connected() assigns
                // the new one only after this method returns; tracks are compared with equals.
                if (currentTrack != playerState.track) {
                    resetTimer()
                }
            }
        }
        // continue counting from where playback was stopped
        if(currentState != previousState && currentState == PlayingState.PLAYING) {
            // Example: timer 1000, paused at clock 5000, so timeWhenStopped is -4000. Resumed at
            // clock 9000, timer becomes 5000, and the elapsed time continues from 4000 ms.
            timer = SystemClock.elapsedRealtime() + timeWhenStopped
        }
    }

    /**
     * Starts defaultPlaylist, then listens for every player-state change until the connection
     * ends.
     */
    internal fun connected(context: Context) {
        spotifyAppRemote?.playerApi?.play(defaultPlaylist)
        spotifyAppRemote?.playerApi?.subscribeToPlayerState()?.setEventCallback { playerState ->
            updateCurrentState(playerState)

            // The state update runs first so its track comparison sees the old currentTrack; then
            // the new track and its metadata are stored before TRACK_UPDATE is sent.
            if(playerState.track != null) {
                currentTrack = playerState.track
                handleIncomingTrack(context, playerState.track)
                context.sendBroadcast(Intent(BROADCAST_SPOTIFY_TRACK_UPDATE))
            }

            if(playerState.track != null) {
                // Requested for every event carrying a track, including pause and resume of the
                // same track; the result arrives asynchronously.
                spotifyAppRemote?.imagesApi?.getImage(playerState.track.imageUri)?.setResultCallback { bitmap ->
                    currentImage = bitmap
                    // The track name becomes the file name with no extension, so a track with the
                    // same name overwrites its earlier image.
                    val imageName = playerState.track.name
                    Log.d("SpotifyService", "track: $imageName")
                    saveImageToStorage(context, bitmap, imageName)
                    context.sendBroadcast(Intent(BROADCAST_SPOTIFY_IMAGE_UPDATE))
                }
            }
        }
    }

    private fun saveImageToStorage(context: Context, image: Bitmap, fileName: String) {
        val storageDir = File(getSpotifyDirectory(context))

        if(!storageDir.exists()) {
            storageDir.mkdirs()
        }

        val file = File(storageDir, fileName)
        try {
            // Names whose canonical path resolves outside the Spotify directory, for example
            // through path separators, are logged and not written.
            if (!file.canonicalPath.startsWith(storageDir.canonicalPath + File.separator)) {
                Log.d("SpotifyService", "image not stored: $fileName")
                return
            }
            val stream: OutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 does not affect the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getSpotifyDirectory(context: Context): String {
        // Example: filesDir "/data/x/files" gives "/data/x/files/<spotify string>/", with a
        // trailing slash.
        return context.filesDir.absolutePath + "/" + context.getString(R.string.spotify) + "/"
    }

    private fun handleIncomingTrack(context: Context, playerTrack: Track) {
        isEpisode = playerTrack.isEpisode
        isPodcast = playerTrack.isPodcast
        // A track counts as an advertisement when its URI contains the advertisement URI resource;
        // a null URI counts as not an ad.
        isAd = playerTrack.uri?.contains(context.resources.getString(R.string.spotify_advertisement_uri)) == true

        // create playlist from track
        if(!isAd) {
            // The saved URI becomes defaultPlaylist on the next initSpotifyService, so playback
            // restarts from the last non-ad track.
            MediaPrefs(context).storeMediaSpotifyPlaylist(playerTrack.uri)
        }
        title = playerTrack.name ?: ""
        artist = playerTrack.artist.name ?: ""
        album = playerTrack.album.name ?: ""
        if(isPodcast) {
            artist = context.getString(R.string.player_mode_podcast)
        }
        // Checked after the podcast branch, so a track flagged as both shows the episode label.
        if(isEpisode) {
            artist = context.getString(R.string.player_mode_episode)
        }

        // Stays at -1 until the first track arrives.
        duration = playerTrack.duration

        // Ads are kept out of both the saved playlist and the insight history.
        if(!isAd) {
            val action = ActionEntity(6, System.currentTimeMillis(), playerTrack.uri, playerTrack.name)
            InsightProvider.storeAction(context, ActionType.PLAY_SPOTIFY, action.actionTime, action.actionParam1, action.actionParam2)
        }
    }

    var title = ""
        private set
    var artist = ""
        private set
    var album = ""
        private set
    var duration = -1L
        private set

    /**
     * Called on each successful connect and on each track change; it restarts elapsed time at zero
     * from now.
     */
    fun resetTimer() {
        timer = SystemClock.elapsedRealtime()
        timeWhenStopped = 0
    }

    fun play(uri: String) {
        // Requests made while disconnected or during speech are dropped, not queued.
        if(isConnected && !ongoingSpeech) {
            spotifyAppRemote?.playerApi?.play(uri)
        }
    }

    /**
     * Unlike play, resume and pause do not check isConnected or ongoingSpeech; they act whenever a
     * remote exists.
     */
    fun resume() {
        spotifyAppRemote?.playerApi?.resume()
    }

    fun pause() {
        spotifyAppRemote?.playerApi?.pause()
    }

    fun skipNext() {
        spotifyAppRemote?.playerApi?.skipNext()
    }

    fun skipPrevious() {
        spotifyAppRemote?.playerApi?.skipPrevious()
    }

    /**
     * Unregisters the receiver and releases the remote; after this, startSpotify and
     * playSpotifyTrack go through a full connect again.
     */
    fun disconnect(context: Context) {
        context.unregisterReceiver(mReceiver)
        SpotifyAppRemote.disconnect(spotifyAppRemote)
        isConnected = false
    }
}
