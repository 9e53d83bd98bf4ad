/*
 * Starts and binds the media player and loader services, builds playlists from the stored media
 * and recording lists, hands them to PlayerProvider and then broadcasts PLAY_INIT or
 * PLAY_NEW_AUDIO. It also groups the stored library into album, artist, genre, folder, track or
 * video categories for list and index adapters, resolves and caches artwork, formats times, and
 * manages recording files under filesDir/recordings. Transport controls are routed by the stored
 * media fixture type to the local player, the notification session, SPOTIFY, news or radio
 * handlers. All state lives in object fields shared by every caller: the bound flags set by the
 * service connections, the category lists the index builders read, the recording file list that
 * getRecordFiles refreshes, and the artwork cache. A category list or the recording file list must
 * be built before its index adapter is requested.
 */
package com.dradabex.provider

import android.Manifest
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.extension.toc.CapitalEntity
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.service.media.UniversalMediaManager
import com.dradabex.service.player.CategoryEntity
import com.dradabex.service.player.MediaAudioFilter
import com.dradabex.service.player.MediaEntity
import com.dradabex.service.player.MediaListAdapter
import com.dradabex.service.player.MediaLoaderService
import com.dradabex.service.player.MediaPlayerService
import com.dradabex.service.player.PlaybackStatus
import com.dradabex.service.player.RecordAdapter
import com.dradabex.service.player.RecordFileEntity
import com.dradabex.service.player.TocMediaAdapter
import com.dradabex.service.player.TocRecordAdapter
import com.dradabex.service.player.spotify.PlayingState
import com.dradabex.service.player.spotify.SpotifyService
import com.dradabex.ui.activity.content.MediaType

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch
import com.dradabex.ui.activity.MainActivity
import unnamed.EntityAdapter
import unnamed.ServiceBinder

/**
 * Being a Kotlin object, it has one instance per process, so every field below is shared by all
 * callers.
 */
object MediaProvider {

    // Service management
    private var serviceBound = false
    /**
     * Set by the loader connection callbacks, destroyLoaderService or setLoaderBound; it guards
     * the unbind in destroyLoaderService and the direct recording calls.
     */
    private var loaderBound = false
    /**
     * Only read and written through getLoaderStart and setLoaderStart in this object.
     */
    private var loaderStart = false
    /**
     * Player service instance assigned on connect and kept on disconnect; getPlayer reads it
     * together with serviceBound, and destroyService stops it.
     */
    private var player: MediaPlayerService? = null
    /**
     * Assigned only by serviceLoaderConnection, readable from outside; the recording methods call
     * into it while loaderBound is true.
     */
    var loader: MediaLoaderService? = null
        private set

    // Category lists for the media browser
    private var albumsArrayList: ArrayList<CategoryEntity?>? = null
    /**
     * Each category list is the last result of the matching categorizeBy function, which assigns
     * it as a side effect; getMediaToc reads it with !!, so it stays null until a list for that
     * filter has been built.
     */
    private var artistsArrayList: ArrayList<CategoryEntity?>? = null
    private var foldersArrayList: ArrayList<CategoryEntity?>? = null
    private var genresArrayList: ArrayList<CategoryEntity?>? = null
    private var trackArrayList: ArrayList<CategoryEntity?>? = null
    private var videoArrayList: ArrayList<CategoryEntity?>? = null
    /**
     * After getMediaListByLetter this points at the same list object as one of the category lists,
     * so sortMediaList reorders that list in place; getMediaAdapter resets it to null.
     */
    private var sortedMediaList: ArrayList<CategoryEntity?>? = null
    /**
     * Letter index produced by the last getMediaToc call.
     */
    private var tocArrayList: ArrayList<LetterEntity>? = null

    // Counters for URI vs. path data source usage
    private val playbackUriSuccess = AtomicLong(0L)
    /**
     * recordPlaybackUri feeds the two playback counters and setSafeDataSource the two metadata
     * counters; AtomicLong keeps the increments exact across threads.
     */
    private val playbackPathFallback = AtomicLong(0L)
    private val metaUriSuccess = AtomicLong(0L)
    private val metaPathFallback = AtomicLong(0L)

    /**
     * serviceBound is flipped by serviceConnection and destroyService; the playlist builders read
     * it to decide whether the next start sends PLAY_INIT.
     */
    fun getServiceBound(): Boolean {
        return serviceBound
    }

    fun setServiceBound(boolean: Boolean) {
        serviceBound = boolean
    }

    fun getLoaderBound(): Boolean {
        return loaderBound
    }

    fun setLoaderBound(boolean: Boolean) {
        loaderBound = boolean
    }

    fun getLoaderStart(): Boolean {
        return loaderStart
    }

    fun setLoaderStart(boolean: Boolean) {
        loaderStart = boolean
    }

    // Constants
    const val BROADCAST_AUTO_START = "com.dradabex.service.player.AUTO_START"
    /**
     * Action strings for implicit broadcasts; every send in this object omits a package except the
     * recording start and stop fallbacks, which set this app's package.
     */
    const val BROADCAST_PLAY_NEW_AUDIO = "com.dradabex.service.player.PLAY_NEW_AUDIO"
    const val BROADCAST_METADATA_UPDATE = "com.dradabex.service.player.METADATA_UPDATE"
    const val BROADCAST_PLAY_INIT = "com.dradabex.service.player.PLAY_INIT"
    const val BROADCAST_IS_STOPPED = "com.dradabex.service.player.IS_STOPPED"
    const val BROADCAST_IS_PLAYING = "com.dradabex.service.player.IS_PLAYING"
    const val BROADCAST_IS_PAUSED = "com.dradabex.service.player.IS_PAUSED"
    const val BROADCAST_PLAYBACK_ERROR = "com.dradabex.service.player.PLAYBACK_ERROR"

    const val BROADCAST_ACTION_STOP = "com.dradabex.service.player.ACTION_STOP"
    const val BROADCAST_ACTION_RECORD_STARTED = "com.dradabex.service.player.RECORD_STARTED"
    const val BROADCAST_ACTION_RECORD_STOPPED = "com.dradabex.service.player.RECORD_STOPPED"
    const val BROADCAST_ACTION_START_RECORD = "com.dradabex.service.player.START_RECORD"
    const val BROADCAST_ACTION_STOP_RECORD = "com.dradabex.service.player.STOP_RECORD"
    const val BROADCAST_ACTION_JUMP = "com.dradabex.service.player.ACTION_JUMP"
    const val BROADCAST_ACTION_LOAD = "com.dradabex.service.player.ACTION_LOAD"
    const val BROADCAST_ACTION_SWIPE_PREVIOUS = "com.dradabex.service.player.ACTION_SWIPE_PREVIOUS"
    const val BROADCAST_ACTION_SWIPE_NEXT = "com.dradabex.service.player.ACTION_SWIPE_NEXT"
    const val BROADCAST_ACTION_PREVIOUS = "com.dradabex.service.player.ACTION_PREVIOUS"
    const val BROADCAST_ACTION_PLAY = "com.dradabex.service.player.ACTION_PLAY"
    const val BROADCAST_ACTION_PAUSE = "com.dradabex.service.player.ACTION_PAUSE"
    const val BROADCAST_ACTION_NEXT = "com.dradabex.service.player.ACTION_NEXT"
    const val BROADCAST_ACTION_SHUFFLE = "com.dradabex.service.player.ACTION_SHUFFLE"
    const val BROADCAST_ACTION_REPEAT = "com.dradabex.service.player.ACTION_REPEAT"
    const val BROADCAST_ACTION_SEEK_10_BACKWARD = "com.dradabex.service.player.ACTION_SEEK_10_BACKWARD"
    const val BROADCAST_ACTION_SEEK_10_FORWARD = "com.dradabex.service.player.ACTION_SEEK_10_FORWARD"
    const val BROADCAST_ACTION_SEEK_30_BACKWARD = "com.dradabex.service.player.ACTION_SEEK_30_BACKWARD"
    const val BROADCAST_ACTION_SEEK_30_FORWARD = "com.dradabex.service.player.ACTION_SEEK_30_FORWARD"
    const val BROADCAST_SEEK_10_BACKWARD_UPDATE = "com.dradabex.service.player.SEEK_10_BACKWARD_UPDATE"
    const val BROADCAST_SEEK_10_FORWARD_UPDATE = "com.dradabex.service.player.SEEK_10_FORWARD_UPDATE"
    const val BROADCAST_SEEK_30_BACKWARD_UPDATE = "com.dradabex.service.player.SEEK_30_BACKWARD_UPDATE"
    const val BROADCAST_SEEK_30_FORWARD_UPDATE = "com.dradabex.service.player.SEEK_30_FORWARD_UPDATE"
    const val BROADCAST_TTS_START = "com.dradabex.service.player.TTS_START"
    const val BROADCAST_TTS_FINISHED = "com.dradabex.service.player.TTS_FINISHED"
    /**
     * applyFixtureMode sends this same literal directly, so receivers see one action whether the
     * fixture changes through switchPlayer or applyFixtureMode.
     */
    const val BROADCAST_MEDIA_FIXTURE_UPDATE = "com.dradabex.fixture.MEDIA_UPDATE"

    /**
     * Tallies whether playback opened an item by URI (true) or had to fall back to its file path
     * (false).
     */
    @JvmStatic
    fun recordPlaybackUri(success: Boolean) {
        if (success) playbackUriSuccess.incrementAndGet() else playbackPathFallback.incrementAndGet()
    }

    /**
     * Opens a retriever on a path or URI, trying the URI form first and the raw string second. A
     * null or blank input returns at once, and a failure of both attempts is swallowed, so in both
     * cases the retriever has no source; the shown callers wrap the metadata reads that follow in
     * try or runCatching.
     */
    private fun setSafeDataSource(retriever: MediaMetadataRetriever, context: Context, pathOrUri: String?) {
        if (pathOrUri.isNullOrEmpty()) return
        val clean = pathOrUri.trim()
        val uri = try {
            if (clean.startsWith("content://", true) || clean.startsWith("file://", true)) {
                Uri.parse(clean)
            } else {
                Uri.fromFile(File(clean))
            }
        } catch (e: Exception) {
            Uri.fromFile(File(clean))
        }
        // Try URI first
        runCatching { retriever.setDataSource(context, uri) }
            .onSuccess { metaUriSuccess.incrementAndGet(); return }
            .onFailure {
                // Reached only when the URI form threw; because runCatching and onSuccess are
                // inline, the return above leaves the whole function, so a URI success never also
                // tries the path. A failure of the path form is swallowed.
                runCatching { retriever.setDataSource(clean) }
                    .onSuccess { metaPathFallback.incrementAndGet() }
            }
    }

    /**
     * The loader service is started and bound first, then the player service, then PlayerProvider
     * is initialised. Binding is asynchronous, so both bound flags are usually still false when
     * this returns.
     */
    fun initLoader(context: Context) {
        sendLoaderServiceRequest(context)
        startMediaPlayerService(context)
        PlayerProvider.initialize(context)
        // With no current item, the saved resume list is loaded; if that load reports false the
        // cached playlist is cleared, and in either case the stored audio session id is reset to
        // its default of -1.
        if (PlayerProvider.getCurrentMedia() == null) {
            if (!MediaPrefs(context).loadMediaResumeList())
                MediaPrefs(context).clearCachedAudioPlaylist()
            storeAudioSessionId(context)
        }
    }

    /**
     * startService before bindService keeps the service running after an unbind until it stops
     * itself, which destroyLoaderService triggers with stopSelf.
     */
    private fun sendLoaderServiceRequest(context: Context) {
        val intent = Intent(context, MediaLoaderService::class.java)
        context.startService(intent)
        context.bindService(intent, serviceLoaderConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Unbinding a connection that is not bound throws IllegalArgumentException, hence the guard on
     * loaderBound; the loader reference itself is kept.
     */
    fun destroyLoaderService(context: Context) {
        if (loaderBound) {
            context.unbindService(serviceLoaderConnection)
            loader?.stopSelf()
            loaderBound = false
        }
    }

    /**
     * Casts the binder to MediaLoaderService.LocalBinder, so a binder of any other type throws
     * ClassCastException. A disconnect only clears the flag.
     */
    private val serviceLoaderConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as MediaLoaderService.LocalBinder
            loader = binder.getService()
            setLoaderBound(true)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            setLoaderBound(false)
        }
    }

    /**
     * Same start-then-bind order as the loader; the shared-URI entry points also call it right
     * before building their playlists.
     */
    fun startMediaPlayerService(context: Context) {
        val intent = Intent(context, MediaPlayerService::class.java)
        context.startService(intent)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Mirrors destroyLoaderService for the player service, guarded on serviceBound for the same
     * unbind reason.
     */
    fun destroyService(context: Context) {
        if (serviceBound) {
            context.unbindService(serviceConnection)
            player?.stopSelf()
            serviceBound = false
        }
    }

    /**
     * Expects the player service's binder to be a ServiceBinder whose getService yields the player
     * instance.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as ServiceBinder
            player = binder.getService()
            setServiceBound(true)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            setServiceBound(false)
        }
    }

    /**
     * Makes the local player the active fixture before a local playlist is built: any stored
     * fixture other than LOCAL_MEDIA goes through switchPlayer, whose non-local branches store
     * LOCAL_MEDIA and call playMedia on the current playlist.
     */
    fun changePlayer(context: Context) {
        if (MediaPrefs(context).loadMediaFixtureType() != MediaType.LOCAL_MEDIA) switchPlayer(context)
    }

    /**
     * Toggles the active fixture: LOCAL_MEDIA moves to SPOTIFY and every other fixture returns to
     * LOCAL_MEDIA, followed by the fixture update broadcast. An active notification session takes
     * precedence over the stored fixture.
     */
    fun switchPlayer(context: Context) {
        val currentType = if (UniversalMediaManager.isActiveForUI) {
            MediaType.NOTIFICATION
        } else {
            MediaPrefs(context).loadMediaFixtureType()
        }
        
        // Toggle between players
        when (currentType) {
            MediaType.LOCAL_MEDIA -> {
                // Switch to Spotify
                MediaPrefs(context).storeMediaFixtureType(MediaType.SPOTIFY)
                // The local player is paused only when it is playing, so a paused or stopped item
                // keeps its state.
                if (PlayerProvider.currentState == PlaybackStatus.PLAYING) {
                    pauseMedia(context) // Pause local player when switching to Spotify
                }
                SpotifyService.startSpotify(context) // Start Spotify playback
            }
            // SPOTIFY is paused only when playing, and then local playback is started on the
            // current playlist.
            MediaType.SPOTIFY -> {
                // Switch to Local Media
                MediaPrefs(context).storeMediaFixtureType(MediaType.LOCAL_MEDIA)
                if (SpotifyService.getCurrentState() == PlayingState.PLAYING) {
                    SpotifyService.pause() // Pause Spotify when switching to local
                }
                playMedia(context) // Start local media playback
            }
            // The notification session is paused and dismissed before LOCAL_MEDIA is stored and
            // playback starts, so the two do not run together.
            MediaType.NOTIFICATION -> {
                // Notification mode - switch back to Local Media
                UniversalMediaManager.pause()
                UniversalMediaManager.dismiss()
                MediaPrefs(context).storeMediaFixtureType(MediaType.LOCAL_MEDIA)
                playMedia(context)
            }
            MediaType.NEWS, MediaType.RADIO -> {
                // News or radio - switch back to Local Media
                MediaPrefs(context).storeMediaFixtureType(MediaType.LOCAL_MEDIA)
                playMedia(context)
            }
        }
        
        // Notify listeners that the active player changed
        context.sendBroadcast(Intent(BROADCAST_MEDIA_FIXTURE_UPDATE))
    }

    /**
     * Does nothing while the player service is unbound. Playback is resumed first when not
     * playing, then the 30 s or 10 s forward action is broadcast for its receiver to perform.
     */
    fun seekForward(context: Context, isLong: Boolean = false) {
        if (!serviceBound) return
        if (PlayerProvider.currentState != PlaybackStatus.PLAYING) playMedia(context)
        context.sendBroadcast(
            Intent(
                if (isLong) BROADCAST_ACTION_SEEK_30_FORWARD
                else BROADCAST_ACTION_SEEK_10_FORWARD
            )
        )
    }

    /**
     * Same order as seekForward: resume if needed, then broadcast the 30 s or 10 s backward
     * action.
     */
    fun seekBackward(context: Context, isLong: Boolean = false) {
        if (PlayerProvider.currentState != PlaybackStatus.PLAYING) playMedia(context)
        context.sendBroadcast(
            Intent(
                if (isLong) BROADCAST_ACTION_SEEK_30_BACKWARD
                else BROADCAST_ACTION_SEEK_10_BACKWARD
            )
        )
    }

    /**
     * Picks the label text from isForward and isLong, one of four string resources; a null label
     * makes the whole call a no-op.
     */
    fun seekReceived(context: Context, txt: TextView?, isForward: Boolean = true, isLong: Boolean = false) {
        val text = when (isForward) {
            true -> {
                if (isLong) context.getText(R.string.forward_30) else context.getText(R.string.forward_10)
            }
            false -> {
                if (isLong) context.getText(R.string.backward_30) else context.getText(R.string.backward_10)
            }
        }
        txt?.text = text
        txt?.visibility = View.VISIBLE
        // The label hides one second after the latest seek, posted on the main looper whatever
        // thread called this; a hide still pending for this label is dropped first.
        if (txt != null) {
            mainHandler.removeCallbacksAndMessages(txt)
            androidx.core.os.HandlerCompat.postDelayed(mainHandler, { txt.visibility = View.GONE }, txt, 1000L)
        }
    }

    fun playlistJump(context: Context, index: Int) {
        PlayerProvider.playlistJump(context, index)
    }

    /**
     * Builds a video-only playlist from the stored library and starts it. A query selects the
     * first video whose data path or content URI equals it; otherwise playback starts at index 0.
     */
    fun playlistVideos(context: Context, query: String? = null) {
        android.util.Log.d("MediaProvider_PlaylistVideos", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        android.util.Log.d("MediaProvider_PlaylistVideos", "playlistVideos called")
        android.util.Log.d("MediaProvider_PlaylistVideos", "Query parameter: $query")
        
        if (!checkPermissionForReadStorage(context)) {
            android.util.Log.w("MediaProvider_PlaylistVideos", "No read storage permission")
            return
        }
        // changePlayer may call playMedia on the previous playlist before setPlaylist below
        // replaces it.
        changePlayer(context)
        MediaPrefs(context).storeMediaLastPlayMovies(true)

        val fullList = MediaPrefs(context).loadAudioList()
        if (fullList.isNullOrEmpty()) {
            android.util.Log.w("MediaProvider_PlaylistVideos", "Full audio list is empty")
            return
        }
        
        android.util.Log.d("MediaProvider_PlaylistVideos", "Full media library size: ${fullList.size}")
        
        // With the player service unbound the start flag is cleared, so the broadcast at the end
        // sends PLAY_INIT instead of PLAY_NEW_AUDIO.
        if (!serviceBound) MediaPrefs(context).storeAudioPlayerStart(false)

        val fullMediaList = ArrayList<MediaEntity>()
        fullList.forEachIndexed { _, item -> fullMediaList.add(item) }
        
        // Indices refer to this filtered list, so the query search and the start index below both
        // count videos only.
        val filteredVideoList = filterVideoWithoutAudio(fullMediaList)
        android.util.Log.d("MediaProvider_PlaylistVideos", "Filtered video list size: ${filteredVideoList?.size}")
        
        var index = -1
        
        if (query != null) {
            android.util.Log.d("MediaProvider_PlaylistVideos", "Searching for match with query: $query")
            android.util.Log.d("MediaProvider_PlaylistVideos", "Searching in filtered video list (size: ${filteredVideoList?.size})")
            
            if (filteredVideoList != null) {
                // Find match by comparing query with media.data or media.contentUri
                for ((i, media) in filteredVideoList.withIndex()) {
                    // Equality is exact and case-sensitive on both fields; a query matching
                    // neither leaves index at -1.
                    val matchesData = query == media?.data
                    val matchesContentUri = query == media?.contentUri
                    
                    android.util.Log.d("MediaProvider_PlaylistVideos", "Checking index $i: title='${media?.title}'")
                    android.util.Log.d("MediaProvider_PlaylistVideos", "  getData(): ${media?.data}")
                    android.util.Log.d("MediaProvider_PlaylistVideos", "  getContentUri(): ${media?.contentUri}")
                    
                    if (matchesData || matchesContentUri) {
                        index = i
                        android.util.Log.d("MediaProvider_PlaylistVideos", "✓✓✓ MATCH FOUND at index $i ✓✓✓")
                        android.util.Log.d("MediaProvider_PlaylistVideos", "Matched against: ${if (matchesData) "getData()" else "getContentUri()"}")
                        break
                    }
                }
                
                // If no match found, default to index 0
                if (index == -1) {
                    android.util.Log.w("MediaProvider_PlaylistVideos", "✗✗✗ NO MATCH FOUND ✗✗✗")
                    android.util.Log.w("MediaProvider_PlaylistVideos", "Query was: $query")
                    android.util.Log.w("MediaProvider_PlaylistVideos", "Will default to index 0")
                }
            } else {
                android.util.Log.w("MediaProvider_PlaylistVideos", "Filtered list is null!")
            }
        } else {
            android.util.Log.d("MediaProvider_PlaylistVideos", "No query provided, will use index 0")
        }

        // index keeps -1 when nothing matched or no query was given; the last setPlaylist argument
        // is true exactly in that case, while selectedIndex falls back to 0.
        var selectedIndex = if (index == -1) 0 else index
        android.util.Log.d("MediaProvider_PlaylistVideos", "Final selected index: $selectedIndex")
        android.util.Log.d("MediaProvider_PlaylistVideos", "Setting playlist with ${filteredVideoList?.size} videos")
        android.util.Log.d("MediaProvider_PlaylistVideos", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        
        PlayerProvider.setPlaylist(context, filteredVideoList, selectedIndex, false, index == -1)

        // PLAY_INIT is sent once while the stored start flag is false, and the flag is then set,
        // so later playlists send PLAY_NEW_AUDIO until the flag is cleared again.
        if (!MediaPrefs(context).loadAudioPlayerStart()) {
            MediaPrefs(context).storeAudioPlayerStart(true)
            context.sendBroadcast(Intent(BROADCAST_PLAY_INIT))
        } else
            context.sendBroadcast(Intent(BROADCAST_PLAY_NEW_AUDIO))
    }

    /**
     * Builds an audio-only playlist narrowed by the current list filter. albumId -1 keeps every
     * album, any other value only that album. The query filters by artist, genre or folder under
     * those filters and picks the start track under TRACK.
     */
    fun playlistAudio(context: Context, albumId: Long = -1L, query: String? = null) {
        if (!checkPermissionForReadStorage(context)) return
        changePlayer(context)
        MediaPrefs(context).storeMediaLastPlayMovies(false)

        val fullList = MediaPrefs(context).loadAudioList()
        if (fullList.isNullOrEmpty()) return

        // Under ALBUM none of the four flags is set, so only albumId narrows the list and the
        // query is ignored.
        val isArtist = MediaPrefs(context).loadMediaFilterList() == MediaAudioFilter.ARTIST
        val isGenre = MediaPrefs(context).loadMediaFilterList() == MediaAudioFilter.GENRE
        val isFolder = MediaPrefs(context).loadMediaFilterList() == MediaAudioFilter.FOLDER
        val isTrack = MediaPrefs(context).loadMediaFilterList() == MediaAudioFilter.TRACK

        if (!serviceBound) MediaPrefs(context).storeAudioPlayerStart(false)

        val filteredList = ArrayList<MediaEntity>()
        fullList.forEach { media ->
            if (albumId == -1L || media?.albumId == albumId) {
                // Each clause drops an item only when its filter is active, a query exists and the
                // field differs. Example: with GENRE and query 'Jazz', an item with genre 'Rock'
                // is dropped and one with 'Jazz' kept; under FOLDER the query is compared with the
                // item's parent directory.
                if (
                    !(isArtist && query != null && query != media?.artist) &&
                    !(isGenre && query != null && query != media?.genre) &&
                    !(isFolder && query != null && query != getDirectoryFromPath(media?.data))
                ) {
                    filteredList.add(media)
                }
            }
        }

        // Videos are removed after the filter, so a video in a matching folder never reaches the
        // playlist.
        val filteredAudioList = filterAudioWithoutVideo(filteredList)
        var index = -1

        // Only TRACK uses the query as a start position; under the other filters index stays -1,
        // the playlist starts at 0 and the last setPlaylist argument is true.
        if (isTrack && query != null) {
            android.util.Log.d("MediaProvider", "playlistAudio: Searching in filtered audio list (size: ${filteredAudioList?.size})")
            if (filteredAudioList != null) {
                for ((i, media) in filteredAudioList.withIndex()) {
                    if (query == media?.data || query == media?.contentUri) {
                        index = i
                        android.util.Log.d("MediaProvider", "playlistAudio: Found match at index $i for query: $query")
                        break
                    }
                }
                // If no match found, default to index 0
                if (index == -1) {
                    android.util.Log.w("MediaProvider", "playlistAudio: No match found for query: $query")
                }
            }
        }

        PlayerProvider.setPlaylist(context, filteredAudioList, if (index != -1) index else 0, false, index == -1)

        if (!MediaPrefs(context).loadAudioPlayerStart()) {
            MediaPrefs(context).storeAudioPlayerStart(true)
            context.sendBroadcast(Intent(BROADCAST_PLAY_INIT))
        } else
            context.sendBroadcast(Intent(BROADCAST_PLAY_NEW_AUDIO))
    }

    /**
     * Plays the recording list that populateRecordingList stored through storeRecordList, starting
     * at the named recording when it is found.
     */
    fun playlistRecords(context: Context, recordFile: String? = null) {
        android.util.Log.d("MediaProvider", "playlistRecords called with file: $recordFile")
        if (!checkPermissionForReadStorage(context)) {
            android.util.Log.d("MediaProvider", "No read storage permission")
            return
        }
        changePlayer(context)

        val fullList = MediaPrefs(context).loadRecordList()
        android.util.Log.d("MediaProvider", "Loaded record list size: ${fullList?.size}")
        
        if (fullList.isNullOrEmpty()) {
            android.util.Log.d("MediaProvider", "Record list is empty!")
            return
        }

        if (!serviceBound) {
            android.util.Log.d("MediaProvider", "Service not bound, setting player start to false")
            MediaPrefs(context).storeAudioPlayerStart(false)
        }

        val fullMediaList = ArrayList<MediaEntity>()
        fullList.forEachIndexed { _, item -> fullMediaList.add(item) }
        
        android.util.Log.d("MediaProvider", "Media list populated with ${fullMediaList.size} recordings")

        var index = -1
        if (recordFile != null) {
            val recordingsDir = File(context.filesDir, "recordings")
            // removeSuffix lets callers pass the name with or without its extension: '123' and
            // '123.m4a' both give '<filesDir>/recordings/123.m4a'.
            val targetDataPath = "${recordingsDir.absolutePath}/${recordFile.removeSuffix(".m4a")}.m4a"
            android.util.Log.d("MediaProvider", "Looking for recording with data path: $targetDataPath")
            android.util.Log.d("MediaProvider", "Searching in recording list (size: ${fullMediaList.size})")
            
            // Match by data path directly (reliable for recordings)
            for ((i, media) in fullMediaList.withIndex()) {
                android.util.Log.d("MediaProvider", "Checking index $i, media data: ${media?.data}")
                if (targetDataPath == media?.data || "file://$targetDataPath" == media?.contentUri) {
                    index = i
                    android.util.Log.d("MediaProvider", "Found matching recording at index: $i")
                    android.util.Log.d("MediaProvider", "Recording details - Title: ${media?.title}, Data: ${media?.data}, ContentUri: ${media?.contentUri}")
                    break
                }
            }
            
            if (index == -1) {
                android.util.Log.w("MediaProvider", "Could not find recording with path: $targetDataPath in media list!")
            }
        }
        
        // A missing or unmatched name starts the list at 0 with the last argument true, as in the
        // other playlist builders.
        PlayerProvider.setPlaylist(context, fullMediaList, if (index != -1) index else 0, false, index == -1)
        
        val currentMedia = PlayerProvider.getCurrentMedia()
        android.util.Log.d("MediaProvider", "Current media after setPlaylist: ${currentMedia?.title ?: "null"}")

        if (!MediaPrefs(context).loadAudioPlayerStart()) {
            MediaPrefs(context).storeAudioPlayerStart(true)
            val intent = Intent(BROADCAST_PLAY_INIT)
            android.util.Log.d("MediaProvider", "Sending BROADCAST_PLAY_INIT")
            context.sendBroadcast(intent)
        } else {
            val intent = Intent(BROADCAST_PLAY_NEW_AUDIO)
            android.util.Log.d("MediaProvider", "Sending BROADCAST_PLAY_NEW_AUDIO")
            context.sendBroadcast(intent)
        }
    }

    /**
     * Returns the shared ExoPlayer only while the player service is bound and its instance is
     * known; null otherwise, which setVideoAspectRatio treats as nothing to do.
     */
    fun getPlayer(): com.google.android.exoplayer2.ExoPlayer? {
        return if (serviceBound && player != null) unnamed.SharedPlayer.player else null
    }

    /**
     * The default -1 is what initLoader stores when there is no current media.
     */
    fun storeAudioSessionId(context: Context, id: Int = -1) {
        MediaPrefs(context).storeAudioSessionId(id)
    }

    /**
     * Returns half the duration, or the whole duration, multiplied by 1000. Example: 8,000 with
     * isCenter gives 4,000,000; without it 8,000,000.
     */
    fun getVideoSnapshotPosition(duration: Long, isCenter: Boolean = true): Long {
        val position = when (isCenter) {
            true -> {
                duration / 2L
            }

            else -> {
                duration / 1L
            }
        }
        return position * 1000
    }

    /**
     * Reads the duration metadata from the URI; an unreadable source and a missing or non-numeric
     * value all give 0, and the retriever is released in every case.
     */
    fun getVideoDuration(context: Context, videoUri: android.net.Uri): Long {
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, videoUri)
            val durationStr = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            android.util.Log.w("MediaProvider", "Failed to extract video duration from URI: $videoUri", e)
            0L
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                android.util.Log.w("MediaProvider", "Error releasing MediaMetadataRetriever", e)
            }
        }
    }

    /**
     * Sets the view's ConstraintLayout dimension ratio to the video's width and height reduced by
     * their greatest common divisor. The view's layout params must be
     * ConstraintLayout.LayoutParams or the cast throws.
     */
    fun setVideoAspectRatio(v: View) {
        val player = getPlayer()
        if (player != null) {
            // A zero width or height returns early, which also keeps the gcd loop and the
            // divisions below from dividing by zero.
            if (player!!.videoSize.width == 0) return
            if (player != null && player!!.videoSize.height == 0) return
            val width = player!!.videoSize.width
            val height = player!!.videoSize.height
            var gcd = width
            var tmp = height
            // Euclid's algorithm: for 1920 by 1080 the pairs go (1920,1080), (1080,840),
            // (840,240), (240,120), (120,0), leaving gcd 120 and the ratio '16:9'.
            while (tmp != 0) {
                val rem = gcd % tmp
                gcd = tmp
                tmp = rem
            }
            val ratio = "${width / gcd}:${height / gcd}"
            val params = v.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            v.layoutParams = params
        }
    }

    /**
     * Formats the last scan timestamp as relative time: just now, minutes ago,
     * hours ago, yesterday at a time, days ago, or a full date after a week.
     */
    fun formatLastScanTime(timestamp: Long, context: Context): String {
        // Zero marks a scan that never ran.
        if (timestamp == 0L) {
            return context.getString(R.string.setting_scan_never)
        }

        val now = System.currentTimeMillis()
        // The branches use truncated units of the same difference. Example: 90 minutes ago gives
        // minutes 90 and hours 1, so the hours branch; 30 hours ago gives days 1 and the yesterday
        // branch with the scan's clock time. A timestamp in the future makes minutes negative and
        // reads as just now.
        val diff = now - timestamp
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        return when {
            minutes < 1 -> context.getString(R.string.setting_scan_just_now)
            minutes < 60 -> context.getString(R.string.setting_scan_minutes_ago, minutes.toInt())
            hours < 24 -> context.getString(R.string.setting_scan_hours_ago, hours.toInt())
            days == 1L -> {
                val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
                val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                val time = timeFormat.format(calendar.time)
                context.getString(R.string.setting_scan_yesterday_at, time)
            }
            // Days 2 to 6 are counted; from day 7 on the full date and time is shown.
            days in 2..6 -> context.getString(R.string.setting_scan_days_ago, days.toInt())
            else -> {
                val dateFormat = SimpleDateFormat("MMM d, h:mm a", Locale.getDefault())
                val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
                context.getString(R.string.scan_on_date, dateFormat.format(calendar.time))
            }
        }
    }

    /**
     * Refreshes metadata only when PlayerProvider already has a current item.
     */
    fun initPlayer(context: Context) {
        if (PlayerProvider.getCurrentMedia() != null) updateMetadata(context)
    }

    fun updateMetadata(context: Context): MediaEntity? {
        return PlayerProvider.updateMetadata(context)
    }

    fun broadcastMetadataUpdate(context: Context) {
        PlayerProvider.broadcastMetadataUpdate(context)
    }

    /**
     * Each step moves the clock first and then broadcasts the matching update action, so the
     * broadcast follows the timer change.
     */
    fun broadcastSeek10Forward(context: Context) {
        seekMediaPlayer(context, true, 10000)
        context.sendBroadcast(Intent(BROADCAST_SEEK_10_FORWARD_UPDATE))
    }

    fun broadcastSeek10Backward(context: Context) {
        seekMediaPlayer(context, false, 10000)
        context.sendBroadcast(Intent(BROADCAST_SEEK_10_BACKWARD_UPDATE))
    }

    fun broadcastSeek30Forward(context: Context) {
        seekMediaPlayer(context, true, 30000)
        context.sendBroadcast(Intent(BROADCAST_SEEK_30_FORWARD_UPDATE))
    }

    fun broadcastSeek30Backward(context: Context) {
        seekMediaPlayer(context, false, 30000)
        context.sendBroadcast(Intent(BROADCAST_SEEK_30_BACKWARD_UPDATE))
    }

    /**
     * Moves PlayerProvider's clock rather than the player: the new position is the stored
     * seek-time position plus or minus the step, and timer is set so that elapsedRealtime minus
     * timer equals it. Backward steps clamp at 0, e.g. position 25,000 minus 30,000 gives 0;
     * forward steps are not capped.
     */
    private fun seekMediaPlayer(context: Context, isAdd: Boolean, seek: Int) {
        val duration = MediaPrefs(context).loadMediaPositionWhenSeek()
        val addSeek = when (isAdd) {
            true -> duration + seek
            else -> {
                when (duration - seek) {
                    in Long.MIN_VALUE..0L -> 0L
                    else -> duration - seek
                }
            }
        }
        PlayerProvider.timer = SystemClock.elapsedRealtime() - addSeek.toLong()
    }

    /**
     * The transport, shuffle and repeat calls below delegate unchanged to PlayerProvider.
     */
    fun playMedia(context: Context) {
        PlayerProvider.playMedia(context)
    }

    fun pauseMedia(context: Context) {
        PlayerProvider.pauseMedia(context)
    }

    fun nextMedia(context: Context) {
        PlayerProvider.nextMedia(context)
    }

    fun previousMedia(context: Context) {
        PlayerProvider.previousMedia(context)
    }

    fun setAudioShuffle(context: Context, shuffle: Boolean) {
        PlayerProvider.setAudioShuffle(context, shuffle)
    }

    fun loadAudioShuffle(context: Context): Boolean {
        return PlayerProvider.loadAudioShuffle(context)
    }

    fun setAudioRepeat(context: Context, repeat: Boolean) {
        PlayerProvider.setAudioRepeat(context, repeat)
    }

    fun loadAudioRepeat(context: Context): Boolean {
        return PlayerProvider.loadAudioRepeat(context)
    }

    /**
     * Plays one shared URI as a one-item playlist. The item gets id -1, the URI as its content
     * URI, and a title from the last path segment or, without one, a generic audio or video
     * string.
     */
    fun playSharedUri(context: Context, uri: android.net.Uri, mime: String) {
        val isVideo = mime.startsWith("video", ignoreCase = true)
        val title = uri.lastPathSegment ?: context.getString(if (isVideo) R.string.media_video else R.string.media_bar_audio)
        val entity = MediaEntity(
            -1,
            null,
            title,
            null,
            null,
            null,
            if (isVideo) null else -1L,
            null,
            false,
            isVideo,
            -1L
        ).apply {
            contentUri = uri.toString()
            mediaKind = if (isVideo) "VIDEO" else "AUDIO"
        }
        // Persist permission if possible
        runCatching { context.contentResolver.takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        // Persisting the read grant is tried first and any failure ignored, since
        // takePersistableUriPermission throws SecurityException when the grant cannot be
        // persisted. The fixture is then switched and the player service started before the
        // playlist is set.
        changePlayer(context)
        startMediaPlayerService(context)
        val list = ArrayList<MediaEntity>().apply { add(entity) }
        val pref = MediaPrefs(context)
        pref.storeMediaLastPlayMovies(isVideo)
        PlayerProvider.setPlaylist(context, list, 0)
        if (!pref.loadAudioPlayerStart()) {
            pref.storeAudioPlayerStart(true)
            context.sendBroadcast(Intent(BROADCAST_PLAY_INIT))
        } else {
            context.sendBroadcast(Intent(BROADCAST_PLAY_NEW_AUDIO))
        }
    }

    /**
     * Play a shared media file and build a playlist with all media in the same directory
     */
    fun playSharedUriWithPlaylist(context: Context, uri: android.net.Uri, mime: String, createPlaylist: Boolean = true) {
        // Without the playlist option or without the read permission, only the shared item is
        // played.
        if (!createPlaylist || !checkPermissionForReadStorage(context)) {
            // If not building playlist or no permission, fall back to single item
            playSharedUri(context, uri, mime)
            return
        }

        val isVideo = mime.startsWith("video", ignoreCase = true)
        // Candidates are the stored items of the same kind as the shared MIME type, video or not.
        val fullList = if (isVideo) {
            MediaPrefs(context).loadAudioList()?.filter { it?.isVideo == true }
        } else {
            MediaPrefs(context).loadAudioList()?.filter { it?.isVideo == false }
        }

        if (fullList.isNullOrEmpty()) {
            playSharedUri(context, uri, mime)
            return
        }

        // Convert URI to file path if possible
        val sharedFilePath = uri.path

        // Find the directory of the shared file
        val sharedDirectory = if (sharedFilePath != null) {
            // uri.path is used as a file system path; siblings are found only when stored data
            // paths share that parent, e.g. '/sdcard/Movies/a.mp4' groups with every stored item
            // in '/sdcard/Movies'.
            getDirectoryFromPath(sharedFilePath)
        } else null

        // Filter media files in the same directory
        val filteredList = ArrayList<MediaEntity>()
        // A null directory leaves filteredList empty, which falls back to the single item.
        if (sharedDirectory != null) {
            fullList.forEach { media ->
                val mediaDir = media?.data?.let { getDirectoryFromPath(it) }
                if (mediaDir == sharedDirectory) {
                    filteredList.add(media)
                }
            }
        }

        // If no other files in directory, just play the single file
        if (filteredList.isEmpty()) {
            playSharedUri(context, uri, mime)
            return
        }

        changePlayer(context)
        startMediaPlayerService(context)

        val pref = MediaPrefs(context)
        pref.storeMediaLastPlayMovies(isVideo)

        // Clearing the start flag while unbound makes the broadcast below PLAY_INIT.
        if (!serviceBound) {
            pref.storeAudioPlayerStart(false)
        }

        // Convert to eligible lists
        val finalList = if (isVideo) {
            filterVideoWithoutAudio(filteredList)
        } else {
            filterAudioWithoutVideo(filteredList)
        }

        // Find the index of the exact file that was shared
        var selectedIndex = 0
        // The start index is the item whose data path equals the shared path; without such an item
        // playback starts at 0.
        if (sharedFilePath != null && finalList != null) {
            for ((index, media) in finalList.withIndex()) {
                if (media?.data == sharedFilePath) {
                    selectedIndex = index
                    break
                }
            }
        }

        PlayerProvider.setPlaylist(context, finalList, selectedIndex)

        if (!pref.loadAudioPlayerStart()) {
            pref.storeAudioPlayerStart(true)
            context.sendBroadcast(Intent(BROADCAST_PLAY_INIT))
        } else {
            context.sendBroadcast(Intent(BROADCAST_PLAY_NEW_AUDIO))
        }
    }

    /**
     * Play multiple shared media files as a playlist
     */
    fun playMultipleSharedUris(context: Context, validMediaUris: List<Pair<android.net.Uri, String>>) {
        // Turns several shared URIs into one playlist in the given order, starting at the first.
        // Any exception is logged and rethrown to the caller.
        try {
            android.util.Log.d("MediaProvider", "Playing multiple shared URIs: ${validMediaUris.size} files")
            
            changePlayer(context)
            startMediaPlayerService(context)
            
            // Convert all shared URIs to MediaEntity list
            val mediaList = ArrayList<MediaEntity>()
            // One video among the URIs marks the whole playlist as movies.
            val hasVideo = validMediaUris.any { it.second.startsWith("video", ignoreCase = true) }
            
            val pref = MediaPrefs(context)
            pref.storeMediaLastPlayMovies(hasVideo)
            
            // Items get ids -1, -2, -3 by position, so each shared entry has a distinct negative
            // id, and titles fall back to 'Media File' with the 1-based position.
            validMediaUris.forEachIndexed { index, (uri, mime) ->
                val isVideo = mime.startsWith("video", ignoreCase = true)
                val title = try { 
                    uri.lastPathSegment ?: "Media File ${index + 1}"
                } catch (e: Exception) {
                    "Media File ${index + 1}"
                }
                
                val entity = MediaEntity(
                    -(index + 1), // Use negative IDs for shared files
                    null,
                    title,
                    null,
                    null,
                    null,
                    if (isVideo) null else -1L,
                    null,
                    false,
                    isVideo,
                    -1L
                ).apply {
                    contentUri = uri.toString()
                    mediaKind = if (isVideo) "VIDEO" else "AUDIO"
                }
                
                // Persist permission if possible
                runCatching { 
                    // Each URI's read grant is persisted when allowed; a failure for one URI does
                    // not stop the others.
                    context.contentResolver.takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) 
                }
                
                mediaList.add(entity)
            }
            
            android.util.Log.d("MediaProvider", "Created playlist with ${mediaList.size} items")
            PlayerProvider.setPlaylist(context, mediaList, 0)
            
            if (!pref.loadAudioPlayerStart()) {
                pref.storeAudioPlayerStart(true)
                context.sendBroadcast(Intent(BROADCAST_PLAY_INIT))
            } else {
                context.sendBroadcast(Intent(BROADCAST_PLAY_NEW_AUDIO))
            }
            
            android.util.Log.d("MediaProvider", "Multiple shared URIs playback initiated successfully")
        } catch (e: Exception) {
            android.util.Log.e("MediaProvider", "Failed to play multiple shared URIs", e)
            throw e
        }
    }

    /**
     * Returns the parent path or null: '/music/a.mp3' gives '/music', while a bare 'a.mp3' or an
     * empty or null input gives null.
     */
    private fun getDirectoryFromPath(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return try {
            File(path).parent
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stops playback and empties the artwork cache, then asks the loader service for a manual scan
     * through ACTION_LOAD with the isManualScan extra.
     */
    fun rescan(context: Context) {
        PlayerProvider.stopMedia(context)
        invalidateCategoryArtworkCache()
        val intent = Intent(context, MediaLoaderService::class.java)
        intent.action = BROADCAST_ACTION_LOAD
        intent.putExtra("isManualScan", true)  // Request force rescan
        context.startService(intent)
    }

    fun getMediaPlaylistAdapter(context: Context): EntityAdapter? {
        // The context must be a MainActivity or the cast throws ClassCastException.
        return EntityAdapter(context as MainActivity, PlayerProvider.getMediaList(), 3)
    }

    /**
     * Rebuilds the category list for the current mode from scratch: videos when the movie flag is
     * set, else by the stored filter with album as the fallback. The sort direction comes from the
     * video or the audio preference accordingly.
     */
    fun getMediaAdapter(context: Context): MediaListAdapter {
        invalidateCategoryArtworkCache()
        // Clearing sortedMediaList makes the next sortMediaList call rebuild through here until
        // getMediaListByLetter sets it again.
        sortedMediaList = null
        val sort = if (MediaPrefs(context).loadMediaIsMovies()) MediaPrefs(context).loadVideoListDesc() else MediaPrefs(context).loadMediaListDesc()
        if (MediaPrefs(context).loadMediaIsMovies())
            return MediaListAdapter(context, sortCategory(categorizeByVideo(context, null), sort))
        return when (MediaPrefs(context).loadMediaFilterList()) {
            MediaAudioFilter.ARTIST -> MediaListAdapter(context, sortCategory(categorizeByArtist(context,null), sort))
            MediaAudioFilter.GENRE -> MediaListAdapter(context, sortCategory(categorizeByGenre(context,null), sort))
            MediaAudioFilter.FOLDER -> MediaListAdapter(context, sortCategory(categorizeByFolder(context,null), sort))
            MediaAudioFilter.TRACK -> MediaListAdapter(context, sortCategory(categorizeByTrack(context,null), sort))
            else -> MediaListAdapter(context, sortCategory(categorizeByAlbum(context,null), sort))
        }
    }

    /**
     * Builds the letter index for the current mode from the list the last adapter call produced;
     * that list must exist for the chosen filter or the !! throws.
     */
    fun getMediaToc(context: Context): BaseAdapter? {
        tocArrayList = when (MediaPrefs(context).loadMediaIsMovies()) {
            true -> {
                populateContent(videoArrayList!!)
            }
            else -> {
                when (MediaPrefs(context).loadMediaFilterList()) {
                    MediaAudioFilter.ARTIST -> populateContent(artistsArrayList!!)
                    MediaAudioFilter.GENRE -> populateContent(genresArrayList!!)
                    MediaAudioFilter.FOLDER -> populateContent(foldersArrayList!!)
                    MediaAudioFilter.TRACK -> populateContent(trackArrayList!!)
                    else -> populateContent(albumsArrayList!!)
                }
            }
        }
        return TocMediaAdapter(context, tocArrayList!!)
    }

    /**
     * Collects the distinct uppercase first letters of the titles, e.g. 'abba', 'ACDC' and 'Blur'
     * give A and B, then sorts them with MediaPopulateContentComparator. A null or empty title
     * throws.
     */
    private fun populateContent(categoryList: ArrayList<CategoryEntity?>): ArrayList<LetterEntity> {
        val letterList: ArrayList<LetterEntity> = ArrayList<LetterEntity>()
        val mySet: MutableSet<Char> = HashSet()
        for (key in categoryList) {
            mySet.add(key?.title?.first()?.uppercaseChar()!!)
        }
        for (i in mySet) {
            letterList.add(LetterEntity(i))
        }
        return ArrayList(letterList.sortedWith(MediaPopulateContentComparator<LetterEntity>()))
    }

    /**
     * Re-sorts the last per-letter list in place by title. With nothing stored it falls back to a
     * fresh getMediaAdapter, whose order comes from the stored preference rather than isDesc.
     */
    fun sortMediaList(context: Context, isDesc: Boolean = false): MediaListAdapter? {
        if (sortedMediaList.isNullOrEmpty()) return getMediaAdapter(context)
        when (isDesc) {
            false -> if (sortedMediaList?.size!! > 1) sortedMediaList?.sortBy { it?.title }
            else -> if (sortedMediaList?.size!! > 1) sortedMediaList?.sortByDescending { it?.title }
        }
        return MediaListAdapter(context, sortedMediaList)
    }

    /**
     * Keeps only categories whose title starts with the letter, ignoring case, stores the result
     * in its category field and in sortedMediaList, and returns an adapter over that same list
     * object. A null letter keeps every category.
     */
    fun getMediaListByLetter(context: Context, letter: Char?): MediaListAdapter {
        invalidateCategoryArtworkCache()
        if (MediaPrefs(context).loadMediaIsMovies()) {
            val sort = MediaPrefs(context).loadVideoListDesc()
            // Videos ignore the audio filter and use the video sort preference.
            videoArrayList = sortCategory(categorizeByVideo(context, letter), sort)
            sortedMediaList = videoArrayList
            return MediaListAdapter(context, videoArrayList)
        }
        val sort = MediaPrefs(context).loadMediaListDesc()
        return when (MediaPrefs(context).loadMediaFilterList()) {
            MediaAudioFilter.ARTIST -> {
                artistsArrayList = sortCategory(categorizeByArtist(context, letter), sort)
                sortedMediaList = artistsArrayList
                MediaListAdapter(context, artistsArrayList)
            }
            MediaAudioFilter.GENRE -> {
                genresArrayList = sortCategory(categorizeByGenre(context, letter), sort)
                sortedMediaList = genresArrayList
                MediaListAdapter(context, genresArrayList)
            }
            MediaAudioFilter.FOLDER -> {
                foldersArrayList = sortCategory(categorizeByFolder(context, letter), sort)
                sortedMediaList = foldersArrayList
                MediaListAdapter(context, foldersArrayList)
            }
            MediaAudioFilter.TRACK -> {
                trackArrayList = sortCategory(categorizeByTrack(context, letter), sort)
                sortedMediaList = trackArrayList
                MediaListAdapter(context, trackArrayList)
            }
            else -> {
                albumsArrayList = sortCategory(categorizeByAlbum(context, letter), sort)
                sortedMediaList = albumsArrayList
                MediaListAdapter(context, albumsArrayList)
            }
        }
    }

    /**
     * Returns a new list of the non-video items in their order; a null or empty input is returned
     * as is, and a null element throws.
     */
    fun filterAudioWithoutVideo(fullList: ArrayList<MediaEntity>?): ArrayList<MediaEntity>? {
        if (!fullList.isNullOrEmpty()) {
            val list = ArrayList<MediaEntity>()
            fullList.forEach { file ->
                if (!file!!.isVideo) {
                    list.add(file)
                }
            }
            return list
        }
        return fullList
    }

    /**
     * Mirror of filterAudioWithoutVideo that keeps only videos.
     */
    fun filterVideoWithoutAudio(fullList: ArrayList<MediaEntity>?): ArrayList<MediaEntity>? {
        if (!fullList.isNullOrEmpty()) {
            val list = ArrayList<MediaEntity>()
            fullList.forEach { file ->
                if (file!!.isVideo) {
                    list.add(file)
                }
            }
            return list
        }
        return fullList
    }

    /**
     * Groups stored audio by albumId and counts the items of each album. Each album appears once,
     * at the position of its first item and titled by that item's album name; with a letter, only
     * albums whose name starts with it are kept.
     */
    private fun categorizeByAlbum(context: Context, char: Char? = null): ArrayList<CategoryEntity?> {
        val data: ArrayList<Long?> = ArrayList()
        val dataFile: MutableList<Long?> = ArrayList()
        val categoryList: ArrayList<CategoryEntity?> = ArrayList()
        val fullList = filterAudioWithoutVideo(MediaPrefs(context).loadAudioList())
        if (!fullList.isNullOrEmpty()) {
            // dataFile holds every item's albumId so each group can be counted: ids 5, 5, 7 give
            // count 2 for album 5 and 1 for album 7.
            fullList.forEach { file -> dataFile.add(file?.albumId) }
            // data records the groups already emitted; a group rejected by the letter test is not
            // recorded, so its later items are tested again.
            fullList.forEach { file ->
                if (!data.contains(file?.albumId)) {
                    var itemCount = 0
                    dataFile.forEach { key ->
                        if (key == file?.albumId) {
                            itemCount += 1
                        }
                    }
                    when (char != null) {
                        true -> {
                            // Both sides are lowercased before comparing; an album name that is
                            // empty rather than null makes first() throw.
                            if (char?.lowercaseChar() == file?.album?.first()?.lowercaseChar()) {
                                categoryList.add(CategoryEntity(file?.album, file?.albumId, itemCount))
                                data.add(file?.albumId)
                            }
                        }
                        else -> {
                            categoryList.add(CategoryEntity(file?.album, file?.albumId, itemCount))
                            data.add(file?.albumId)
                        }
                    }
                }
            }
        }

        // The result is also kept in albumsArrayList, which getMediaToc reads.
        albumsArrayList = categoryList
        return categoryList
    }

    /**
     * Same grouping as categorizeByAlbum keyed by artist name; each entry takes the albumId of the
     * artist's first item, which artwork lookups use.
     */
    private fun categorizeByArtist(context: Context, char: Char? = null): ArrayList<CategoryEntity?> {
        val data: ArrayList<String?> = ArrayList()
        val dataFile: MutableList<String?> = ArrayList()
        val categoryList: ArrayList<CategoryEntity?> = ArrayList()
        val fullList = filterAudioWithoutVideo(MediaPrefs(context).loadAudioList())
        if (!fullList.isNullOrEmpty()) {
            fullList.forEach { file -> dataFile.add(file?.artist) }
            fullList.forEach { file ->
                if (!data.contains(file?.artist)) {
                    var itemCount = 0
                    dataFile.forEach { key ->
                        if (key == file?.artist) {
                            itemCount += 1
                        }
                    }
                    when (char != null) {
                        true -> {
                            if (char?.lowercaseChar() == file?.artist?.first()?.lowercaseChar()) {
                                categoryList.add(CategoryEntity(file?.artist, file?.albumId, itemCount))
                                data.add(file?.artist)
                            }
                        }
                        else -> {
                            categoryList.add(CategoryEntity(file?.artist, file?.albumId, itemCount))
                            data.add(file?.artist)
                        }
                    }
                }
            }
        }
        artistsArrayList = categoryList
        return categoryList
    }

    /**
     * Same grouping keyed by genre; items with a null genre share one group whose title is null.
     */
    private fun categorizeByGenre(context: Context, char: Char? = null): ArrayList<CategoryEntity?> {
        val data: ArrayList<String?> = ArrayList()
        val dataFile: MutableList<String?> = ArrayList()
        val categoryList: ArrayList<CategoryEntity?> = ArrayList()
        val fullList = filterAudioWithoutVideo(MediaPrefs(context).loadAudioList())
        if (!fullList.isNullOrEmpty()) {
            fullList.forEach { file -> dataFile.add(file?.genre) }
            fullList.forEach { file ->
                if (!data.contains(file?.genre)) {
                    var itemCount = 0
                    dataFile.forEach { key ->
                        if (key == file?.genre) {
                            itemCount += 1
                        }
                    }
                    when (char != null) {
                        true -> {
                            if (char?.lowercaseChar() == file?.genre?.first()?.lowercaseChar()) {
                                categoryList.add(CategoryEntity(file?.genre, file?.albumId, itemCount))
                                data.add(file?.genre)
                            }
                        }
                        else -> {
                            categoryList.add(CategoryEntity(file?.genre, file?.albumId, itemCount))
                            data.add(file?.genre)
                        }
                    }
                }
            }
        }
        genresArrayList = categoryList
        return categoryList
    }

    /**
     * One entry per audio item instead of per group: count 1, the title as name and the data path
     * as subtitle, which the TRACK artwork lookups read.
     */
    private fun categorizeByTrack(context: Context, char: Char? = null): ArrayList<CategoryEntity?> {
        val data: ArrayList<String?> = ArrayList()
        val categoryList: ArrayList<CategoryEntity?> = ArrayList()
        val fullList = filterAudioWithoutVideo(
            MediaPrefs(context).loadAudioList()
        )
        if (!fullList.isNullOrEmpty()) {
            fullList.forEach{ file -> data.add(file?.data) }
            fullList.forEach { file ->
                when (char != null) {
                    true -> {
                        if (char?.lowercaseChar() == file?.title?.first()?.lowercaseChar()) {
                            categoryList.add(CategoryEntity(file?.title, file?.albumId, 1, file?.data))
                        }
                    }
                    else -> {
                        categoryList.add(CategoryEntity(file?.title, file?.albumId, 1, file?.data))
                    }
                }
            }
        }
        trackArrayList = categoryList
        return categoryList
    }

    /**
     * One entry per video with albumId -1; the subtitle prefers the content URI over the data
     * path, and size and duration are passed along.
     */
    private fun categorizeByVideo(context: Context, char: Char? = null): ArrayList<CategoryEntity?> {
        val data: ArrayList<String?> = ArrayList()
        val categoryList: ArrayList<CategoryEntity?> = ArrayList()
        val fullList = filterVideoWithoutAudio(
            MediaPrefs(context).loadAudioList()
        )
        if (!fullList.isNullOrEmpty()) {
            fullList.forEach{ file -> data.add(file?.data) }
            fullList.forEach { file ->
                when (char != null) {
                    true -> {
                        if (char?.lowercaseChar() == file?.title?.first()?.lowercaseChar()) {
                            categoryList.add(CategoryEntity(file?.title, -1L, 1, file?.contentUri ?: file?.data, file?.size, file?.duration))
                        }
                    }
                    else -> {
                        categoryList.add(CategoryEntity(file?.title, -1L, 1, file?.contentUri ?: file?.data, file?.size, file?.duration))
                    }
                }
            }
        }
        videoArrayList = categoryList
        return categoryList
    }

    /**
     * Groups stored audio by parent directory. Example: '/m/Jazz/a.mp3' and '/m/Jazz/b.mp3' make
     * one entry titled 'Jazz', counted 2, with '/m/Jazz' as subtitle; the letter test uses the
     * folder name, not the full path.
     */
    private fun categorizeByFolder(context: Context, char: Char? = null): ArrayList<CategoryEntity?> {
        val data: ArrayList<String?> = ArrayList()
        val dataFile: MutableList<String?> = ArrayList()
        val categoryList: ArrayList<CategoryEntity?> = ArrayList()
        val fullList = filterAudioWithoutVideo(MediaPrefs(context).loadAudioList())
        if (!fullList.isNullOrEmpty()) {
            fullList.forEach { file -> dataFile.add(getDirectoryFromPath(file?.data)) }
            fullList.forEach { file ->
                val folder = getDirectoryFromPath(file?.data)
                // Items without a resolvable directory are skipped, so getFolderFromPath below
                // never receives a null path.
                if (!data.contains(folder) && folder != null) {
                    var itemCount = 0
                    dataFile.forEach { key ->
                        if (key == folder) {
                            itemCount += 1
                        }
                    }
                    when (char != null) {
                        true -> {
                            if (char?.lowercaseChar() == getFolderFromPath(file?.data)?.first()?.lowercaseChar()) {
                                categoryList.add(CategoryEntity(getFolderFromPath(file?.data), file?.albumId, itemCount, folder))
                                data.add(folder)
                            }
                        }
                        else -> {
                            categoryList.add(CategoryEntity(getFolderFromPath(file?.data), file?.albumId, itemCount, folder))
                            data.add(folder)
                        }
                    }
                }
            }
        }
        foldersArrayList = categoryList
        return categoryList
    }

    private fun getFolderFromPath(path: String?): String? {
        return File(path!!).parentFile?.name
    }

    /**
     * Sorts ascending by title, then for isDesc sorts again descending; both sorts work in place
     * on the given list, which is also returned. A null entry or title throws in the first sort.
     */
    private fun sortCategory(categoryList: ArrayList<CategoryEntity?>, isDesc: Boolean = false): ArrayList<CategoryEntity?> {
        categoryList.sortWith { c1, c2 -> c1?.title!!.compareTo(c2!!.title!!) }
        return when (isDesc) {
            false -> categoryList
            else -> {
                if (categoryList.size > 1)
                    categoryList.sortByDescending { it?.title }
                categoryList
            }
        }
    }

    /**
     * Draws a placeholder: the theme's content or container shape at its intrinsic size with the
     * record or track icon centred on it. Example: a 120 by 120 shape and a 48 by 48 icon put the
     * icon at 36, 36. The theme attribute must resolve to a drawable or the !! throws.
     */
    private fun getAlbumArtBitmap(context: Context, isRecording: Boolean, isContent: Boolean): Bitmap {
        val tv = TypedValue()
        when (isContent) {
            true -> context.theme.resolveAttribute(R.attr.shape_content, tv, true)
            else -> context.theme.resolveAttribute(R.attr.shape_container, tv, true)
        }
        val drawable = ContextCompat.getDrawable(context, tv.resourceId)!!
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)
        val iconRes = when (isRecording) {
            true -> ContextCompat.getDrawable(context, R.drawable.ic_media_record)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_media_track)
        }
        val iconWidth = iconRes!!.intrinsicWidth
        val iconHeight = iconRes.intrinsicHeight
        val left = (width - iconWidth) / 2
        val top = (height - iconHeight) / 2
        iconRes.setBounds(left, top, left + iconWidth, top + iconHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        iconRes.draw(canvas)
        return bitmap
    }

    // Reads embedded artwork from a file path or content URI
    fun getAlbumArt(context: Context, pathOrUri: String?): Bitmap? {
        // Returns the embedded picture decoded as a bitmap, or null when the input is empty, the
        // source cannot be opened, there is no picture or decoding fails.
        if (pathOrUri.isNullOrEmpty()) return null
        val mmr = MediaMetadataRetriever()
        return try {
            setSafeDataSource(mmr, context, pathOrUri)
            val art = mmr.embeddedPicture
            art?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        } catch (e: Throwable) {
            null
        } finally {
            // Release runs in every case and its own failure is ignored.
            runCatching { mmr.release() }
        }
    }

    /**
     * Loads album art by MediaStore album id. A null id gives null; an id of -1 or any load
     * failure gives the drawn placeholder when alternative is true, else null.
     */
    fun getAlbumArt(context: Context, albumId: Long?, isRecording: Boolean = false, alternative: Boolean = true, isContent: Boolean = false): Bitmap? {
        if (albumId == null) return null
        val longId = albumId
        if (longId == -1L) return if (alternative) getAlbumArtBitmap(context, isRecording, isContent) else null
        // The id is appended to the album art base URI as its last path segment.
        val uri = ContentUris.withAppendedId("content://media/external/audio/albumart".toUri(), longId)
        return try {
            val cr = context.contentResolver
            // From API 28 ImageDecoder scales to 96 by 96 while decoding; older versions load the
            // full bitmap and then scale it to the same size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(cr, uri)
                ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                    decoder.setTargetSize(96, 96)
                }
            } else {
                val original = MediaStore.Images.Media.getBitmap(cr, uri)
                Bitmap.createScaledBitmap(original, 96, 96, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (alternative) getAlbumArtBitmap(context, isRecording, isContent) else null
        }
    }

    /**
     * Same album art URI as getAlbumArt but decoded at full size and without a placeholder: an id
     * of null or -1 and any failure give null.
     */
    fun getAlbumBackground(context: Context, albumId: Long?): Bitmap? {
        if (albumId == null || albumId == -1L) return null
        val longId = albumId
        val uri = ContentUris.withAppendedId("content://media/external/audio/albumart".toUri(), longId)
        return try {
            val cr = context.contentResolver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(cr, uri))
            } else {
                MediaStore.Images.Media.getBitmap(cr, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Formats milliseconds as 'm:ss' or 'h:mm:ss'. A null duration makes the !! throw, which is
     * caught, shown through NotificationProvider.showError and answered with null.
     */
    fun convertDuration(context: Context, duration: Long?): String? {
        return try {
            val hour = duration!! / (1000 * 60 * 60)
            val minuteValue = (duration - hour * (1000 * 60 * 60)) / (1000 * 60)
            var minute: Any = minuteValue
            // A zero minute is padded, and so is a single-digit minute when there are hours, so
            // 3,725,000 ms formats as "1:02:05" and 65,000 ms as "1:05".
            if (minute.toString().toInt() == 0)
                minute = "00"
            else if (hour > 0 && minuteValue < 10)
                minute = "0$minuteValue"
            // Seconds are what remains after whole hours and minutes; a single digit is padded, so
            // 5 becomes '05'.
            var second:Any = (duration - hour * (1000 * 60 * 60) - minuteValue * (1000 * 60)) / (1000)
            second = if (second.toString().length < 2) "0$second" else second.toString().take(2)
            if (hour > 0) "$hour:$minute:$second" else "$minute:$second"
        } catch (e: Exception) {
            NotificationProvider.showError(context, 1099, e.localizedMessage)
            null
        }
    }

    /**
     * Recording files found by the last full getRecordFiles scan, in directory walk order; the day
     * index and the day filter read it.
     */
    private val fileList: ArrayList<RecordFileEntity?> = ArrayList()
    /**
     * List behind the last adapter from getRecordAdapter or getRecordByDay; sortRecordList
     * reorders it in place.
     */
    private var sortedRecordList: ArrayList<RecordFileEntity?>? = null
    /**
     * Reused between populateRecordingList calls and cleared each time, so the stored list never
     * keeps entries from an earlier scan.
     */
    private var recordList: ArrayList<MediaEntity>? = null
    private var tocRecordArrayList: ArrayList<CapitalEntity>? = null

    /**
     * Scans filesDir/recordings for .m4a files named by a millisecond timestamp, e.g. '123.m4a'
     * gives 123, and builds one entry per file with formatted date, time, day and size.
     */
    private fun getRecordFiles(context: Context): ArrayList<RecordFileEntity?> {
        val files = ArrayList<RecordFileEntity?>()
        val internalDir = context.filesDir
        val recordingsDir = File(internalDir, "recordings")
        // A missing directory is created and an empty list returned at once; fileList and the
        // stored record list then keep their previous contents.
        if (!recordingsDir.exists()) {
            recordingsDir.mkdirs()
            android.util.Log.d("MediaProvider", "Created recordings directory: ${recordingsDir.absolutePath}")
            return files
        }
        
        android.util.Log.d("MediaProvider", "Reading recordings from: ${recordingsDir.absolutePath}")
        recordingsDir.walk()
            .filter { it.isFile && it.toString().endsWith(".m4a") }
            .forEach { file ->
                try {
                    // replace strips every '.m4a' in the name and toLong rejects whatever is not a
                    // number, sending such files to the NumberFormatException branch.
                    val timestamp = file.name.replace(".m4a", "").toLong()
                    files.add(RecordFileEntity(file.name, timestamp, CalendarDate.getFormattedDate(context, timestamp),
                        CalendarDate.getTimeFromMillis(context, timestamp), LocationProvider.getLogDay(context, CalendarDate.getDayFromMillis(timestamp)),
                        LocationProvider.humanReadableByteCountSI(file.length()), LocationProvider.checkLogDay(CalendarDate.getDayFromMillis(timestamp))))
                } catch (e: NumberFormatException) {
                    // Skip files with invalid name format
                    android.util.Log.w("MediaProvider", "Skipping M4A file with invalid name format: ${file.name}.", e)
                } catch (e: Exception) {
                    // Log any other unexpected errors during file processing
                    android.util.Log.e("MediaProvider", "Error processing M4A file: ${file.name}", e)
                }
            }
        
        fileList.clear()
        fileList.addAll(files)
        android.util.Log.d("MediaProvider", "Found ${files.size} recording(s)")
        // Rebuilding the stored record list depends on fileList having just been refreshed. With
        // no recordings the stored list is rebuilt empty.
        populateRecordingList(context)
        // With more than one file a new list, newest first, is returned; with zero or one,
        // fileList itself is returned.
        if (fileList.size > 1) fileList.sortedBy { it?.getSysTime }.reversed().let { return ArrayList(it) }
        return fileList
    }

    /**
     * Turns fileList into media entries for the player and stores them with storeRecordList, which
     * playlistRecords later loads.
     */
    private fun populateRecordingList(context: Context) {
        if (recordList == null) {
            recordList = ArrayList()
        } else {
            recordList?.clear() // Clear to prevent duplicates
        }
        
        // Capture string and build media entities for recordings
        val recordText = context.getText(R.string.sound_record).toString()
        val recordingsDir = java.io.File(context.filesDir, "recordings")
        
        fileList.forEach { item ->
            val path = "${recordingsDir.absolutePath}/${item?.getFileName}"
            android.util.Log.d("MediaProvider", "Creating recording entry for: $path")
            
            // Try to resolve real duration; fall back to 0 if unavailable
            val retriever = android.media.MediaMetadataRetriever()
            // The duration is read per file; any failure leaves it at 0, and the retriever is
            // released either way.
            var durationMs: Long = 0L
            runCatching {
                setSafeDataSource(retriever, context, path)
                val dur = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                durationMs = dur?.toLong() ?: 0L
            }
            runCatching { retriever.release() }
            
            val entity = MediaEntity(
                null,
                path,
                item?.getSysTime.toString(),
                item?.getSysTime.toString(),
                recordText,
                null,
                null,
                durationMs,
                true
            )
            
            runCatching {
                val uri = java.io.File(path).toUri()
                entity.contentUri = uri.toString()
                android.util.Log.d("MediaProvider", "Set contentUri: ${entity.contentUri}")
            }
            
            recordList?.add(entity)
        }
        
        android.util.Log.d("MediaProvider", "Populated ${recordList?.size} recordings")
        MediaPrefs(context).storeRecordList(recordList)
    }

    /**
     * Refreshes the recording files and returns an adapter sorted by the stored direction.
     * getRecordFiles runs twice: sortedRecordList keeps the first result and the adapter gets the
     * second.
     */
    fun getRecordAdapter(context: Context): RecordAdapter {
        sortedRecordList = getRecordFiles(context)
        val sort = MediaPrefs(context).loadMediaRecordDesc()
        return RecordAdapter(context, getRecordList(getRecordFiles(context), sort))
    }

    /**
     * Sorts the list behind the last record adapter in place by timestamp and wraps it in a new
     * adapter; with nothing stored it rebuilds through getRecordAdapter, which follows the stored
     * direction rather than isDesc.
     */
    fun sortRecordList(context: Context, isDesc: Boolean = false): RecordAdapter? {
        if (sortedRecordList.isNullOrEmpty()) return getRecordAdapter(context)
        when (isDesc) {
            false -> if (sortedRecordList?.size!! > 1) sortedRecordList?.sortBy { it?.getSysTime }
            else -> if (sortedRecordList?.size!! > 1) sortedRecordList?.sortByDescending { it?.getSysTime }
        }
        return RecordAdapter(context, sortedRecordList)
    }

    /**
     * Sorts in place ascending by timestamp, then descending again when isDesc; a null entry
     * throws.
     */
    private fun getRecordList(categoryList: ArrayList<RecordFileEntity?>, isDesc: Boolean = false): ArrayList<RecordFileEntity?> {
        categoryList.sortWith { c1, c2 -> c1?.getSysTime!!.compareTo(c2!!.getSysTime) }
        return when (isDesc) {
            false -> categoryList
            else -> {
                if (categoryList.size > 1)
                    categoryList.sortByDescending { it?.getSysTime }
                categoryList
            }
        }
    }

    /**
     * The day index comes from fileList, so it is empty until getRecordFiles has scanned.
     */
    fun getRecordToc(context: Context): BaseAdapter? {
        tocRecordArrayList = getRecordTocContent()
        return TocRecordAdapter(context, tocRecordArrayList!!)
    }

    private fun getRecordTocContent(): ArrayList<CapitalEntity> {
        val letterList: ArrayList<CapitalEntity> = ArrayList<CapitalEntity>()
        val mySet = HashSet<String>()
        for (key in fileList) {
            // Every record needs a display day, or the !! throws. Days are deduplicated and then
            // sorted by day number.
            mySet.add(key?.getDisplayDay!!)
        }
        for (i in mySet) {
            letterList.add(CapitalEntity(i, LocationProvider.checkLogDay(i)))
        }
        return ArrayList(letterList.sortedBy { it.getDayNumber })
    }

    /**
     * The day filter runs twice, so sortedRecordList and the adapter's list are separate objects
     * with equal content.
     */
    fun getRecordByDay(context: Context, day: String): RecordAdapter {
        sortedRecordList = filterRecordFilesByDay(day)
        return RecordAdapter(context, filterRecordFilesByDay(day))
    }

    /**
     * Day names compare ignoring case, so 'monday' matches 'Monday'; matches come out newest
     * first.
     */
    private fun filterRecordFilesByDay(day: String): ArrayList<RecordFileEntity?> {
        val data: ArrayList<RecordFileEntity?> = ArrayList()
        fileList.forEach { file ->
            if (file?.getDisplayDay.equals(day, true))
                data.add(file)
        }
        if (data.size > 1)
            return ArrayList(data.sortedBy { it?.getSysTime }.reversed())
        return data
    }

    /**
     * Deletes one recording by name. Returns false only when its path is the current media's data
     * path; a missing file, a delete that reports failure and a thrown exception all return true,
     * the last after showing an error.
     */
    fun removeRecordedFile(context: Context, file: String): Boolean {
        val recordingsDir = File(context.filesDir, "recordings")
        val filePath = "${recordingsDir.absolutePath}/$file"
        
        android.util.Log.d("MediaProvider", "Attempting to delete recording: $filePath")
        
        // Safety check: prevent deletion if currently playing
        val currentMedia = PlayerProvider.getCurrentMedia()
        if (currentMedia?.data == filePath) {
            android.util.Log.d("MediaProvider", "Cannot delete recording - currently playing")
            return false
        }
        
        // Perform deletion
        return try {
            val recordingFile = File(recordingsDir, file)
            if (recordingFile.exists()) {
                recordingFile.delete()
                android.util.Log.d("MediaProvider", "Successfully deleted recording: $file")
            } else {
                android.util.Log.w("MediaProvider", "Recording file does not exist: $file")
            }
            true
        } catch (e: Exception) {
            android.util.Log.e("MediaProvider", "Error deleting recording: $file", e)
            NotificationProvider.showError(context, 1303, e.localizedMessage)
            true
        }
    }

    /**
     * Deletes the .m4a files under the recordings directory. Returns false while any recording is
     * the current media and true when the directory does not exist; fileList and the stored record
     * list are left unchanged.
     */
    fun clearAllRecording(context: Context): Boolean {
        // Safety check: don't delete while a recording is the current media
        val currentMedia = PlayerProvider.getCurrentMedia()
        if (currentMedia?.isRecording == true) {
            android.util.Log.d("MediaProvider", "Cannot clear recordings - currently playing a recording")
            return false
        }
        
        val recordingsDir = File(context.filesDir, "recordings")
        if (!recordingsDir.exists()) {
            android.util.Log.d("MediaProvider", "Recordings directory does not exist")
            return true
        }
        
        try {
            var deletedCount = 0
            // walk also descends into subdirectories; a file whose delete returns false is simply
            // not counted.
            recordingsDir.walk()
                .filter { it.isFile && it.toString().endsWith(".m4a") }
                .forEach { file ->
                    if (file.delete()) {
                        deletedCount++
                        android.util.Log.d("MediaProvider", "Deleted recording: ${file.name}")
                    }
                }
            android.util.Log.d("MediaProvider", "Cleared $deletedCount recording(s)")
            return true
        } catch (e: Exception) {
            android.util.Log.e("MediaProvider", "Error clearing recordings", e)
            NotificationProvider.showError(context, 1319, e.localizedMessage)
            return false
        }
    }

    /**
     * Null gives false; otherwise whether a file exists at that path.
     */
    fun checkIfRecordingExists(file: String?): Boolean {
        return when (file == null) {
            true -> false
            else -> File(file).exists()
        }
    }

    /**
     * From API 33 the READ_MEDIA_AUDIO grant is checked, for the video playlist too; below 33 this
     * returns true without any check.
     */
    fun checkPermissionForReadStorage(context: Context): Boolean {
        return when (Build.VERSION.SDK_INT >= 33) {
            true -> {
                context.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
            }
            else -> true
        }
    }

    /**
     * Delegates to PlayerProvider.getCurrentMediaIfPlaying, not to the
     * PlayerProvider.getCurrentMedia that the recording checks use.
     */
    fun getCurrentMedia(): MediaEntity? {
        return PlayerProvider.getCurrentMediaIfPlaying()
    }

    /**
     * Checks the RECORD_AUDIO runtime grant on every API level.
     */
    fun checkPermissionForRecording(context: Context): Boolean {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Routes a swipe by the stored fixture: local media and SPOTIFY get broadcasts, the
     * notification session and news get direct calls, and radio moves to the station at offset +1
     * or -1. An active notification session does not override the stored fixture here.
     */
    fun handleKeySwipe(context: Context, isNext: Boolean) {
        val mediaType = MediaPrefs(context).loadMediaFixtureType()
        
        when (mediaType) {
            MediaType.LOCAL_MEDIA -> {
                // Send broadcast to MediaPlayerService for local media
                val intent = when (isNext) {
                    true -> Intent(BROADCAST_ACTION_SWIPE_NEXT)
                    else -> Intent(BROADCAST_ACTION_SWIPE_PREVIOUS)
                }
                context.sendBroadcast(intent)
            }
            MediaType.NOTIFICATION -> {
                // Control notification-based playback directly
                when (isNext) {
                    true -> UniversalMediaManager.next()
                    else -> UniversalMediaManager.previous()
                }
            }
            MediaType.SPOTIFY -> {
                // Send broadcast to SpotifyService via broadcast
                val intent = when (isNext) {
                    true -> Intent("com.dradabex.service.spotify.SWIPE_NEXT")
                    else -> Intent("com.dradabex.service.spotify.SWIPE_PREVIOUS")
                }
                context.sendBroadcast(intent)
            }
            MediaType.NEWS -> if (isNext) unnamed.NotificationMediaState.skipToNext() else unnamed.NotificationMediaState.skipToPrevious()
            MediaType.RADIO -> unnamed.RadioStationManager.playAdjacentStation(context, if (isNext) 1 else -1)
        }
    }

    /**
     * Each flag is handled on its own in the order play, next, previous, pause, so several flags
     * in one call run several actions. For news and radio, play and pause share one toggle or
     * pause action that runs once even when both flags are set.
     */
    fun handleKeyPress(context: Context, isPlay: Boolean = false, isNext: Boolean = false, isPrevious: Boolean = false, isPause: Boolean = false) {
        val mediaType = MediaPrefs(context).loadMediaFixtureType()
        
        when (mediaType) {
            MediaType.LOCAL_MEDIA -> {
                if (isPlay) playMedia(context)
                if (isNext) nextMedia(context)
                if (isPrevious) previousMedia(context)
                if (isPause) pauseMedia(context)
            }
            MediaType.NOTIFICATION -> {
                if (isPlay) UniversalMediaManager.play()
                if (isNext) UniversalMediaManager.next()
                if (isPrevious) UniversalMediaManager.previous()
                if (isPause) UniversalMediaManager.pause()
            }
            MediaType.SPOTIFY -> {
                if (isPlay) SpotifyService.startSpotify(context)
                if (isNext) SpotifyService.skipNext()
                if (isPrevious) SpotifyService.skipPrevious()
                if (isPause) SpotifyService.pause()
            }
            MediaType.NEWS -> {
                if (isPlay || isPause) unnamed.NotificationMediaState.playPause()
                if (isNext) unnamed.NotificationMediaState.skipToNext()
                if (isPrevious) unnamed.NotificationMediaState.skipToPrevious()
            }
            MediaType.RADIO -> {
                if (isPlay || isPause) unnamed.RadioStationManager.sendServiceAction(context, "com.dradabex.radio.PAUSE")
                if (isNext) unnamed.RadioStationManager.playAdjacentStation(context, 1)
                if (isPrevious) unnamed.RadioStationManager.playAdjacentStation(context, -1)
            }
        }
    }

    // Cache for resolved category artwork, keyed by filter and category.
    @JvmField val categoryArtCache = java.util.HashMap<String, Bitmap?>()

    /**
     * Called before category lists are rebuilt and on rescans and resets, so artwork from an older
     * scan is not reused.
     */
    fun invalidateCategoryArtworkCache() {
        categoryArtCache.clear()
    }

    /**
     * Keys on the filter name plus the subtitle, falling back to the title and then '_'. Example:
     * an ALBUM entry titled 'Blue' with a null subtitle gives 'ALBUM:Blue'; a FOLDER entry uses
     * its directory path.
     */
    private fun buildCategoryKey(filter: MediaAudioFilter, category: CategoryEntity): String {
        val tag = category.subTitle ?: category.title ?: "_"
        return "${filter.name}:$tag"
    }

    // Find a representative MediaEntity for a category given filter
    private fun findRepresentativeMedia(context: Context, filter: MediaAudioFilter, category: CategoryEntity): MediaEntity? {
        // Searches the full stored library, videos included, and returns the first match, or null
        // when nothing matches or no list is stored.
        val full = MediaPrefs(context).loadAudioList() ?: return null
        return when (filter) {
            MediaAudioFilter.ARTIST -> full.firstOrNull { it?.artist == category.title }
            MediaAudioFilter.GENRE -> full.firstOrNull { it?.genre == category.title }
            // Folder entries match the item's parent directory against the subtitle, which
            // categorizeByFolder sets to the directory path.
            MediaAudioFilter.FOLDER -> full.firstOrNull { it?.data.let { data -> !data.isNullOrEmpty() && File(data).parent == category.subTitle } }
            // Returns the first item matching either the data path or the title.
            MediaAudioFilter.TRACK -> full.firstOrNull { it?.data == category.subTitle || it?.title == category.title }
            MediaAudioFilter.ALBUM -> full.firstOrNull { it?.album == category.title }
        }
    }

    // Resolve artwork for category synchronously; relies on embedded art or album art URI.
    fun resolveCategoryArtwork(context: Context, category: CategoryEntity, filter: MediaAudioFilter): Bitmap? {
        // Null results are cached as well; containsKey tells a cached null from a missing key, so
        // a category without artwork is not looked up again until the cache is cleared.
        val key = buildCategoryKey(filter, category)
        if (categoryArtCache.containsKey(key)) return categoryArtCache[key]

        val bmp: Bitmap? = when (filter) {
            MediaAudioFilter.ARTIST,
            MediaAudioFilter.GENRE,
            MediaAudioFilter.FOLDER,
            MediaAudioFilter.ALBUM -> {
                val rep = findRepresentativeMedia(context, filter, category)
                // Artwork is tried in order: embedded art of a representative item, preferring its
                // content URI, then album art without a placeholder, and last the placeholder
                // call.
                val src = rep?.contentUri?.takeIf { it.isNotBlank() } ?: rep?.data
                var art: Bitmap? = null
                if (!src.isNullOrEmpty()) {
                    art = getAlbumArt(context, src)
                }
                if (art == null && category.albumId != null && category.albumId != -1L) {
                    art = getAlbumArt(context, category.albumId, false, false, true)
                }
                if (art == null) {
                    // With a null or -1 album id this last step returns the placeholder from
                    // getAlbumArtBitmap; with a real id it tries the album art URI once more and
                    // then the placeholder.
                    art = getAlbumArt(context, category.albumId ?: -1L, isRecording = false, alternative = true, isContent = true)
                }
                art
            }
            MediaAudioFilter.TRACK -> {
                // Tracks skip the representative search and read embedded art straight from the
                // subtitle path before the same fallback.
                val pathOrUri = category.subTitle
                var art: Bitmap? = null
                if (!pathOrUri.isNullOrEmpty()) {
                    art = getAlbumArt(context, pathOrUri)
                }
                if (art == null) {
                    art = getAlbumArt(context, category.albumId ?: -1L, isRecording = false, alternative = true, isContent = true)
                }
                art
            }
        }

        categoryArtCache[key] = bmp
        return bmp
    }

    /**
     * Same embedded-then-album-art order for a single item, without caching.
     */
    fun resolveTrackArtwork(context: Context, media: MediaEntity): Bitmap? {
        val src = media.contentUri?.takeIf { it.isNotBlank() } ?: media.data
        var art: Bitmap? = null
        if (!src.isNullOrEmpty()) {
            art = getAlbumArt(context, src)
        }
        if (art == null) {
            art = getAlbumArt(context, media.albumId ?: -1L, isRecording = false, alternative = true, isContent = true)
        }
        return art
    }

    /**
     * Prefers a direct call on the bound loader; when the loader is not bound or the call throws,
     * a START_RECORD broadcast limited to this app's package is sent instead.
     */
    @JvmStatic fun startRecording(context: Context) {
        android.util.Log.d("MediaProvider", "startRecording() invoked. loaderBound=$loaderBound")
        if (loaderBound && loader != null) {
            try {
                android.util.Log.d("MediaProvider", "Calling loader.startRecordingDirect()")
                loader?.startRecordingDirect()
                android.util.Log.d("MediaProvider", "Direct call succeeded")
                return
            } catch (e: Throwable) {
                android.util.Log.w("MediaProvider", "Direct startRecording failed, fallback to broadcast: ${e.message}", e)
            }
        } else {
            android.util.Log.d("MediaProvider", "Loader not bound, using broadcast fallback")
        }
        val intent = Intent(BROADCAST_ACTION_START_RECORD).setPackage(context.packageName)
        android.util.Log.d("MediaProvider", "Sending broadcast with package: ${context.packageName}")
        context.sendBroadcast(intent)
        android.util.Log.d("MediaProvider", "Broadcast START_RECORD sent (fallback)")
    }

    /**
     * Same direct-then-broadcast order as startRecording, for STOP_RECORD.
     */
    @JvmStatic fun stopRecording(context: Context) {
        android.util.Log.d("MediaProvider", "stopRecording() invoked. loaderBound=$loaderBound")
        if (loaderBound && loader != null) {
            try {
                android.util.Log.d("MediaProvider", "Calling loader.stopRecordingDirect()")
                loader?.stopRecordingDirect()
                android.util.Log.d("MediaProvider", "Direct call succeeded")
                return
            } catch (e: Throwable) {
                android.util.Log.w("MediaProvider", "Direct stopRecording failed, fallback to broadcast: ${e.message}", e)
            }
        } else {
            android.util.Log.d("MediaProvider", "Loader not bound, using broadcast fallback")
        }
        val intent = Intent(BROADCAST_ACTION_STOP_RECORD).setPackage(context.packageName)
        android.util.Log.d("MediaProvider", "Sending broadcast with package: ${context.packageName}")
        context.sendBroadcast(intent)
        android.util.Log.d("MediaProvider", "Broadcast STOP_RECORD sent (fallback)")
    }

    // Members the unnamed twin (unnamed/MediaProvider.java) held and its callers use.

    /** False until the first media load of this process has finished (MediaLoader then trusts the stored index). */
    @JvmField var isInitialized = false

    /** While true, the player bar does not start autoplay on its own (PlayerUiHelper.tryStartAutoplay). */
    @JvmField @Volatile var autoplayBlocked = false

    /**
     * True while the delayed pause of the local player is armed; applyFixtureMode sets it for the
     * notification fixture and stopRunnable clears it when it runs.
     */
    @JvmField var stopPending = false
    /**
     * Shared by the seek label hides, posted with the label as token, and stopRunnable, posted
     * without one, so removing callbacks for a label token leaves stopRunnable in place.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Posted with a 15 s delay when the notification fixture is selected. */
    private val stopRunnable = Runnable {
        // The local player still loaded when the notification fixture took over is paused.
        val context = unnamed.MediaLoader.appContext
        // The flag is cleared before pausing, so the pause runs at most once per arming, and only
        // when an application context is available.
        if (stopPending && context != null) {
            stopPending = false
            pauseMedia(context)
        }
    }

    /** The list with its videos first, then its audio, each in the list's order. */
    @JvmStatic fun sortVideosFirst(list: ArrayList<MediaEntity>): ArrayList<MediaEntity> = ArrayList(list.sortedBy { !it.isVideo })

    /** The list with its audio first, then its videos, each in the list's order. */
    @JvmStatic fun sortAudioFirst(list: ArrayList<MediaEntity>): ArrayList<MediaEntity> = ArrayList(list.sortedBy { it.isVideo })

    /** Seeks the notification session when there is one, else the app's player and its clock. */
    @JvmStatic fun seekTo(activity: MainActivity, posMs: Long) {
        // A notification session takes priority; only without one are the app's player and
        // PlayerProvider's clock moved.
        if (unnamed.NotificationMediaState.hasSession()) {
            unnamed.NotificationMediaState.mediaController?.transportControls?.seekTo(posMs)
            return
        }
        unnamed.SharedPlayer.seekTo(posMs)
        // Keeps the clock in line with the new position: with posMs 60,000, timer becomes
        // elapsedRealtime minus 60,000.
        PlayerProvider.timer = SystemClock.elapsedRealtime() - posMs
    }

    /** Stops the current item, drops the cached artwork and scans the media again. */
    @JvmStatic fun resetPlayer(activity: MainActivity) {
        // Unlike rescan, the reload runs through unnamed.MediaLoader's coroutine scope instead of
        // the loader service.
        PlayerProvider.stopMedia(activity)
        invalidateCategoryArtworkCache()
        unnamed.MediaLoader.scope.launch { unnamed.MediaLoader.loadMedia(true, true) }
    }

    /** Stops the currently active fixture, records the given one and wakes it. */
    @JvmStatic fun applyFixtureMode(context: Context, fixture: MediaType) {
        // SPOTIFY and NOTIFICATION need notification access; without it the call returns before
        // anything is stopped or stored.
        if ((fixture == MediaType.SPOTIFY || fixture == MediaType.NOTIFICATION) && !UniversalMediaManager.isNotificationAccessGranted(context)) return
        // Stop whatever is currently active.
        if (unnamed.NotificationMediaState.isNewsMode()) {
            unnamed.NotificationMediaState.stopAction?.invoke()
        } else {
            // The active fixture is judged from live state first: a notification session, then a
            // local source, and only then the stored preference.
            val active = if (unnamed.NotificationMediaState.hasSession()) MediaType.NOTIFICATION
                else if (unnamed.PlayerSource.isLocal()) MediaType.LOCAL_MEDIA
                else MediaPrefs(context).loadMediaFixtureType()
            // Local and SPOTIFY pause only when playing; a stored NEWS fixture needs no stop in
            // this branch, and radio gets its stop action.
            when (active) {
                MediaType.LOCAL_MEDIA -> if (PlayerProvider.currentState == PlaybackStatus.PLAYING) pauseMedia(context)
                MediaType.SPOTIFY -> if (SpotifyService.getCurrentState() == PlayingState.PLAYING) SpotifyService.pause()
                MediaType.NOTIFICATION -> unnamed.NotificationMediaState.pause()
                MediaType.NEWS -> {}
                MediaType.RADIO -> unnamed.RadioStationManager.sendServiceAction(context, "com.dradabex.radio.STOP")
            }
        }
        // Seed the notification-media flags for the new fixture.
        mainHandler.removeCallbacks(stopRunnable)
        // The notification fixture disables playback and resume in the notification state and arms
        // the 15 s pause; any other fixture enables both and leaves it disarmed. The
        // removeCallbacks above keeps at most one pause pending.
        val notification = fixture == MediaType.NOTIFICATION
        unnamed.NotificationMediaState.playbackEnabled = !notification
        unnamed.NotificationMediaState.resumeEnabled = !notification
        stopPending = notification
        if (notification) mainHandler.postDelayed(stopRunnable, 15000L)
        // The source is recorded before the target is woken, and the update broadcast goes out
        // last.
        unnamed.PlayerSource.setSource(context, fixture)
        // Wake the target.
        if (fixture == MediaType.LOCAL_MEDIA) playMedia(context)
        // Only LOCAL_MEDIA and SPOTIFY are started here; the other fixtures are only recorded.
        if (fixture == MediaType.SPOTIFY) SpotifyService.startSpotify(context)
        // This literal equals BROADCAST_MEDIA_FIXTURE_UPDATE.
        context.sendBroadcast(Intent("com.dradabex.fixture.MEDIA_UPDATE"))
    }
}
