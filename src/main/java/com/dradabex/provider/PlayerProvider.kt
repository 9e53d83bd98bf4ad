/*
 * Keeps the player's playlist, current item, original and shuffled orderings, playback state and
 * elapsed-time clock in one process-wide object, and mirrors them into MediaPrefs. UI calls such
 * as setPlaylist, nextMedia, previousMedia and playlistJump move the current item, then go through
 * sendServiceRequest, which picks one broadcast from the requested action, playerStart, the stored
 * offline-jump flag and currentState. The playback side reports back through broadcastIsPlaying,
 * broadcastIsPaused, broadcastIsStopped and updateMetadata, which set currentState, the clock and
 * the current item from the stored index. Most mutating methods are @Synchronized on the object,
 * and fields are volatile or atomic so unsynchronized readers see the latest value.
 */
package com.dradabex.provider

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.service.player.MediaEntity
import com.dradabex.service.player.PlaybackStatus
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Central state management for the audio/video player.
 * Single Source of Truth
 */
object PlayerProvider {

    /**
     * The current item is held as an object, not an index. getCurrentIndex derives its position by
     * looking it up in mediaList, so it follows the item when the active list is reordered.
     */
    private val currentMediaRef = AtomicReference<MediaEntity?>(null)

    /**
     * The active list. setPlaylist and setAudioShuffle assign it by reference to originalList or
     * shuffleList rather than copying, so it shares their contents. initialize loads it from
     * preferences.
     */
    @Volatile
    private var mediaList: ArrayList<MediaEntity>? = null

    /**
     * The playlist in input order, used as the active list when shuffle is off and as the source
     * when a shuffled copy has to be built.
     */
    @Volatile
    private var originalList: ArrayList<MediaEntity>? = null

    /**
     * The same items as originalList in a random order.
     */
    @Volatile
    private var shuffleList: ArrayList<MediaEntity>? = null

    /**
     * Whether the start-up PLAY_INIT broadcast has gone out. sendServiceRequest uses it to choose
     * between that broadcast and the action broadcasts.
     */
    @Volatile
    private var playerStart: Boolean = false

    /**
     * Base of the elapsed-play clock, set so that elapsedRealtime() minus timer is the time
     * played. Example: resetTimer at 1000 gives timer 1000. A pause at 4000 stores timeWhenStopped
     * -3000. Resuming at 10000 sets timer to 7000, so the difference is again 3000.
     */
    @Volatile
    var timer: Long = 0L

    /**
     * Offset captured on pause or stop as timer minus now. It is zero or negative after a reset,
     * and broadcastIsPlaying adds it back.
     */
    @Volatile
    var timeWhenStopped: Long = 0L

    /**
     * Set only by the broadcastIs* methods and reset. Read to set the offline-jump flag and to
     * choose between ACTION_PLAY, PLAY_NEW_AUDIO or no broadcast.
     */
    @Volatile
    var currentState: PlaybackStatus = PlaybackStatus.STOPPED

    fun getCurrentMedia(): MediaEntity? = currentMediaRef.get()

    @Synchronized
    private fun setCurrentMedia(media: MediaEntity?) {
        currentMediaRef.set(media)
    }

    /**
     * Returns a fresh ArrayList so callers cannot change the internal list. Returns null when no
     * playlist is set.
     */
    fun getMediaList(): ArrayList<MediaEntity>? = mediaList?.let { ArrayList(it) }

    /**
     * indexOf relies on MediaEntity equality. The result is -1 when there is no current item, no
     * list, or the item is absent from the active list. sendServiceRequest rejects that value.
     */
    @Synchronized
    fun getCurrentIndex(): Int {
        val current = getCurrentMedia()
        return if (current != null && mediaList != null) {
            mediaList!!.indexOf(current)
        } else {
            -1
        }
    }

    /**
     * Initialize or restore player state from saved preferences.
     */
    @Synchronized
    fun initialize(context: Context) {
        // Restores state only when the resume setting is on. The lists are loaded even if the
        // saved index is out of range, but then the current item and playerStart keep their
        // earlier values.
        val prefs = MediaPrefs(context)
        if (prefs.loadMediaResumeList()) {
            try {
                mediaList = prefs.loadAudio()
                originalList = prefs.loadAudioOriginalList()
                shuffleList = prefs.loadAudioShuffleList()
                val index = prefs.loadAudioIndex()

                // Example: a list of 5 with saved index 5 fails this check and leaves no current
                // item restored.
                if (mediaList != null && index >= 0 && index < mediaList!!.size) {
                    setCurrentMedia(mediaList!![index])
                    playerStart = prefs.loadAudioPlayerStart()

                    Log.d(
                        "PlayerProvider",
                        "Restored playlist: ${mediaList?.size} items, index: $index"
                    )
                    Log.d(
                        "PlayerProvider",
                        "Restored original list: ${originalList?.size} items"
                    )
                    Log.d(
                        "PlayerProvider",
                        "Restored shuffle list: ${shuffleList?.size} items"
                    )
                    Log.d(
                        "PlayerProvider",
                        "Shuffle mode: ${prefs.loadAudioShuffle()}"
                    )
                }
            } catch (e: Exception) {
                Log.e("PlayerProvider", "Failed to restore player state", e)
                // Any failure while loading wipes memory and stores index -1, so updateMetadata
                // later returns null instead of a stale item.
                reset(context)
            }
        }
    }

    @Synchronized
    fun reset(context: Context) {
        // Only the stored index is cleared in preferences. Saved lists and the shuffle and repeat
        // flags stay stored, so a later setPlaylist may reuse them.
        mediaList = null
        originalList = null
        shuffleList = null
        setCurrentMedia(null)
        playerStart = false
        currentState = PlaybackStatus.STOPPED
        MediaPrefs(context).storeAudioIndex(-1)
    }

    /**
     * selectedIndex refers to the input playlist unless useIndexDirectly is true. In that case it
     * is applied to the active list (original or shuffled), and no item is looked up.
     */
    @Synchronized
    fun setPlaylist(
        context: Context,
        playlist: ArrayList<MediaEntity>?,
        selectedIndex: Int = 0,
        preserveShuffleAndOriginal: Boolean = false,
        useIndexDirectly: Boolean = false
    ) {
        Log.d("PlayerProvider_SetPlaylist", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.d("PlayerProvider_SetPlaylist", "setPlaylist called")
        Log.d("PlayerProvider_SetPlaylist", "Playlist size: ${playlist?.size}")
        Log.d("PlayerProvider_SetPlaylist", "Selected index: $selectedIndex")
        Log.d("PlayerProvider_SetPlaylist", "Preserve shuffle/original: $preserveShuffleAndOriginal")
        Log.d("PlayerProvider_SetPlaylist", "Use index directly: $useIndexDirectly")

        // A null or empty playlist clears all state and sends no broadcast.
        if (playlist.isNullOrEmpty()) {
            Log.w("PlayerProvider_SetPlaylist", "Attempting to set empty playlist")
            reset(context)
            return
        }

        val prefs = MediaPrefs(context)

        // Validate index
        val validIndex = when {
            // Out-of-range input falls back to the first item. Example: selectedIndex 7 or -1 on a
            // 5-item list both become 0.
            selectedIndex < 0 -> {
                Log.w("PlayerProvider_SetPlaylist", "Index $selectedIndex < 0, defaulting to 0")
                0
            }
            selectedIndex >= playlist.size -> {
                Log.w("PlayerProvider_SetPlaylist", "Index $selectedIndex >= size ${playlist.size}, defaulting to 0")
                0
            }
            else -> selectedIndex
        }

        // Get the selected media from the input playlist (using validIndex)
        val selectedMedia = if (!useIndexDirectly) playlist[validIndex] else null
        if (selectedMedia != null) {
            Log.d("PlayerProvider_SetPlaylist", "Selected media from input playlist:")
            Log.d("PlayerProvider_SetPlaylist", "  Title: ${selectedMedia.title}")
            Log.d("PlayerProvider_SetPlaylist", "  getData(): ${selectedMedia.data}")
            Log.d("PlayerProvider_SetPlaylist", "  getContentUri(): ${selectedMedia.contentUri}")
        } else {
            Log.d("PlayerProvider_SetPlaylist", "Will use index $validIndex directly in final list (no media search)")
        }

        // Check if we should preserve existing shuffle/original lists
        if (preserveShuffleAndOriginal && originalList != null && shuffleList != null) {
            // Lists already in memory are kept only when both exist. They may differ in size from
            // the new playlist, which is why the final index is checked again below.
            Log.d("PlayerProvider_SetPlaylist", "Using existing shuffle/original lists from memory")
        } else if (prefs.loadMediaResumeList() && originalList == null && shuffleList == null) {
            // Stored lists are reused only when both exist and each has exactly playlist.size
            // entries. Their contents are not compared with the input.
            val savedOriginal = prefs.loadAudioOriginalList()
            val savedShuffle = prefs.loadAudioShuffleList()

            if (savedOriginal != null && savedShuffle != null &&
                savedOriginal.size == playlist.size && savedShuffle.size == playlist.size) {
                originalList = savedOriginal
                shuffleList = savedShuffle
                Log.d("PlayerProvider_SetPlaylist", "Restored shuffle/original lists from storage (sizes match)")
            } else {
                // New lists are written back to preferences so that a later restore finds lists of
                // the matching size.
                originalList = ArrayList(playlist)
                prefs.storeAudioOriginalList(originalList)
                shuffleList = ArrayList(playlist)
                Collections.shuffle(shuffleList!!)
                prefs.storeAudioShuffleList(shuffleList)
                Log.d("PlayerProvider_SetPlaylist", "Generated new shuffle/original lists (library changed or not found)")
            }
        } else {
            // Reached when the resume setting is off, or when only one list is in memory, or when
            // lists are in memory without preserve. Each such call draws a new shuffle order.
            originalList = ArrayList(playlist)
            prefs.storeAudioOriginalList(originalList)
            shuffleList = ArrayList(playlist)
            Collections.shuffle(shuffleList!!)
            prefs.storeAudioShuffleList(shuffleList)
            Log.d("PlayerProvider_SetPlaylist", "Generated new shuffle/original lists")
        }

        // The stored shuffle flag, not a parameter, decides which list becomes active.
        val isShuffled = prefs.loadAudioShuffle()
        mediaList = if (isShuffled) {
            Log.d("PlayerProvider_SetPlaylist", "Using shuffle list")
            shuffleList
        } else {
            Log.d("PlayerProvider_SetPlaylist", "Using original list")
            originalList
        }

        // Either take the index as-is in the active list, or locate the selected media in it
        val finalIndex = if (useIndexDirectly) {
            // validIndex was clamped against the input playlist, not the active list. The active
            // list can be a different size when lists were preserved, so the index is bounded
            // again, falling back to 0.
            if (validIndex >= 0 && validIndex < mediaList!!.size) {
                validIndex
            } else {
                0
            }.also {
                Log.d("PlayerProvider_SetPlaylist", "Using index $it directly in ${if (isShuffled) "shuffled" else "original"} list")
            }
        } else when {
            selectedMedia != null -> {
                // Find where the selected media is in the CURRENT list (shuffled or original)
                val foundIndex = mediaList!!.indexOfFirst {
                    // Matches by contentUri, or by file path, when both have one. A shuffled list
                    // holds the same items in a different order, so the input index cannot be
                    // reused here. If nothing matches, playback falls back to index 0 of the
                    // active list.
                    (it?.contentUri != null && it.contentUri == selectedMedia.contentUri) ||
                            (it?.data != null && it.data == selectedMedia.data)
                }
                // Example: input [A,B,C] with index 1 selects B. With shuffle on and active list
                // [C,A,B], B is found at 2, so 2 becomes the final index.
                if (foundIndex != -1) {
                    val listName = if (isShuffled) "shuffled" else "original"
                    Log.d("PlayerProvider_SetPlaylist", "Found selected media in $listName list at index $foundIndex")
                    foundIndex
                } else {
                    0
                }
            }
            else -> 0
        }

        // The active list and final index are persisted together, so updateMetadata and initialize
        // resolve the same item that is set here.
        setCurrentMedia(mediaList!![finalIndex])
        prefs.storeAudio(mediaList)
        prefs.storeAudioIndex(finalIndex)

        Log.d("PlayerProvider_SetPlaylist", "Final index in active list: $finalIndex")
        Log.d("PlayerProvider_SetPlaylist", "Current media actually set to:")
        Log.d("PlayerProvider_SetPlaylist", "  Title: ${getCurrentMedia()?.title}")
        Log.d("PlayerProvider_SetPlaylist", "  getData(): ${getCurrentMedia()?.data}")
        Log.d("PlayerProvider_SetPlaylist", "  getContentUri(): ${getCurrentMedia()?.contentUri}")
        Log.d("PlayerProvider_SetPlaylist", "  isVideo: ${getCurrentMedia()?.isVideo}")
        Log.d("PlayerProvider_SetPlaylist", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

        Log.d("PlayerProvider", "Playlist set: ${mediaList?.size} items, index: $validIndex, current: ${getCurrentMedia()?.title}")
    }

    @Synchronized
    fun setAudioShuffle(context: Context, shuffle: Boolean) {
        // Without a current item nothing changes, not even the stored shuffle flag, and no
        // broadcast is sent.
        val currentMedia = getCurrentMedia()
        if (currentMedia == null) {
            Log.w("PlayerProvider", "Cannot shuffle: no current media")
            return
        }

        val prefs = MediaPrefs(context)
        // The flag is stored before the lists are switched, so setPlaylist picks the same list on
        // its next call.
        prefs.storeAudioShuffle(shuffle)

        if (shuffle) {
            // An existing shuffled order is reused. A new one is built from originalList only when
            // none exists. If neither list exists, the active list becomes null.
            mediaList = if (shuffleList == null) {
                if (originalList != null) {
                    shuffleList = ArrayList(originalList!!)
                    shuffleList!!.shuffle()
                    prefs.storeAudioShuffleList(shuffleList!!)
                    shuffleList!!
                } else {
                    null
                }
            } else {
                shuffleList!!
            }
        } else {
            mediaList = originalList
        }

        // The current item keeps playing, so only its position changes. Example: original [A,B,C]
        // with B current at 1 and shuffled [B,C,A] gives index 0. The list and index are persisted
        // only when the item is found.
        val newIndex = findMediaIndex(currentMedia)
        if (newIndex != -1) {
            prefs.storeAudio(mediaList)
            prefs.storeAudioIndex(newIndex)
            Log.d("PlayerProvider", "Shuffle ${if (shuffle) "enabled" else "disabled"}, new index: $newIndex")
        }

        // The shuffle broadcast goes out whether or not the index was found.
        context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_SHUFFLE"))
    }

    /**
     * Repeat has no in-memory state. It is only stored and announced, so callers read it back
     * through loadAudioRepeat.
     */
    fun setAudioRepeat(context: Context, repeat: Boolean) {
        MediaPrefs(context).storeAudioRepeat(repeat)
        context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_REPEAT"))
    }

    /**
     * Both getters read preferences on every call rather than caching.
     */
    fun loadAudioShuffle(context: Context): Boolean = MediaPrefs(context).loadAudioShuffle()

    fun loadAudioRepeat(context: Context): Boolean = MediaPrefs(context).loadAudioRepeat()

    /**
     * Matches by file path first, then by content URI, skipping empty values. setPlaylist's
     * matcher checks the URI first. Returns -1 for a null or empty list or no match. Its only
     * caller holds the object lock.
     */
    private fun findMediaIndex(media: MediaEntity): Int {
        if (mediaList.isNullOrEmpty()) return -1
        val path = media.data
        if (!path.isNullOrEmpty()) {
            for (i in mediaList!!.indices) {
                if (mediaList!![i]?.data == path) return i
            }
        }

        val uri = media.contentUri
        if (!uri.isNullOrEmpty()) {
            for (i in mediaList!!.indices) {
                if (mediaList!![i]?.contentUri == uri) return i
            }
        }
        return -1
    }

    @Synchronized
    fun playlistJump(context: Context, index: Int) {
        if (mediaList.isNullOrEmpty()) {
            Log.w("PlayerProvider", "Cannot jump: playlist is empty")
            return
        }
        // An out-of-range jump changes nothing and sends nothing.
        if (index < 0 || index >= mediaList!!.size) {
            Log.w("PlayerProvider", "Invalid jump index: $index (size: ${mediaList?.size})")
            return
        }

        val prefs = MediaPrefs(context)
        setCurrentMedia(mediaList!![index])
        prefs.storeAudioIndex(index)

        // The offline-jump flag records that the move happened while not playing.
        // sendServiceRequest's default branch consumes it and starts the new item with
        // PLAY_NEW_AUDIO instead of resuming with ACTION_PLAY.
        if (currentState != PlaybackStatus.PLAYING) {
            prefs.storeAudioOfflineJump(true)
        } else {
            prefs.storeAudioOfflineJump(false)
        }

        // Before the service has started, the jump is delivered as a plain init request carrying
        // the index. Afterward it is delivered as an explicit jump broadcast. The persisted flag
        // counts too: MediaProvider's lists start the service without this provider.
        playerStart = playerStart || prefs.loadAudioPlayerStart()
        if (!playerStart) {
            prefs.storeAudioOfflineStart(true)
            sendServiceRequest(context, audioIndex = index)
        } else {
            prefs.storeAudioOfflineStart(false)
            sendServiceRequest(context, audioIndex = index, jump = true)
        }

        // playMedia sends a second request with no action flag. Before start-up, the first request
        // sent PLAY_INIT and this one sends PLAY_NEW_AUDIO when the offline flag is set. While
        // playing, the flag is false and the state is PLAYING, so it sends nothing.
        playMedia(context)
        Log.d("PlayerProvider", "Jumped to index $index: ${getCurrentMedia()?.title}")
    }

    @Synchronized
    fun nextMedia(context: Context) {
        // A missing current item or empty list makes skipping a no-op.
        if (getCurrentMedia() == null || mediaList.isNullOrEmpty()) {
            Log.w("PlayerProvider", "Cannot skip next: no current media or empty playlist")
            return
        }

        // A single-item queue shows a message instead of skipping.
        if (checkIfOneMediaInQueue(context)) return

        val prefs = MediaPrefs(context)
        val currentIndex = getCurrentIndex()

        // When not playing, the index before the move is stored along with the offline flag. It is
        // overwritten by the new index either below or in sendServiceRequest.
        if (currentState != PlaybackStatus.PLAYING) {
            prefs.storeAudioOfflineJump(true)
            prefs.storeAudioIndex(currentIndex)
        } else {
            prefs.storeAudioOfflineJump(false)
        }

        // Wraps to the start. Example: on a 4-item list, index 3 goes to 0. If the current item is
        // missing from the list, getCurrentIndex gives -1, which goes to 0.
        val newIndex = if (currentIndex >= mediaList!!.size - 1) 0 else currentIndex + 1
        setCurrentMedia(mediaList!![newIndex])

        // The start check reads the stored flag, not the playerStart field as playlistJump does.
        // Before start-up the request carries only the new index, so it becomes a PLAY_INIT.
        if (!prefs.loadAudioPlayerStart()) {
            prefs.storeAudioOfflineStart(true)
            prefs.storeAudioIndex(newIndex)
            sendServiceRequest(context, audioIndex = newIndex)
        } else {
            prefs.storeAudioOfflineStart(false)
            sendServiceRequest(context, audioIndex = newIndex, next = true)
        }

        Log.d("PlayerProvider", "Next: index $currentIndex -> $newIndex: ${getCurrentMedia()?.title}")
    }

    @Synchronized
    fun previousMedia(context: Context) {
        if (getCurrentMedia() == null || mediaList.isNullOrEmpty()) {
            Log.w("PlayerProvider", "Cannot skip previous: no current media or empty playlist")
            return
        }

        if (checkIfOneMediaInQueue(context)) return

        val prefs = MediaPrefs(context)
        val currentIndex = getCurrentIndex()

        if (currentState != PlaybackStatus.PLAYING) {
            prefs.storeAudioOfflineJump(true)
            prefs.storeAudioIndex(currentIndex)
        } else {
            prefs.storeAudioOfflineJump(false)
        }

        // Wraps to the end. Example: on a 4-item list, index 0 goes to 3, and -1 (item not found)
        // also goes to 3.
        val newIndex = if (currentIndex <= 0) mediaList!!.size - 1 else currentIndex - 1
        setCurrentMedia(mediaList!![newIndex])

        if (!prefs.loadAudioPlayerStart()) {
            prefs.storeAudioOfflineStart(true)
            prefs.storeAudioIndex(newIndex)
            sendServiceRequest(context, audioIndex = newIndex)
        } else {
            prefs.storeAudioOfflineStart(false)
            sendServiceRequest(context, audioIndex = newIndex, previous = true)
        }

        Log.d("PlayerProvider", "Previous: index $currentIndex -> $newIndex: ${getCurrentMedia()?.title}")
    }

    /**
     * Not synchronized, but it is called from synchronized methods and from sendServiceRequest.
     */
    fun playMedia(context: Context) {
        Log.d("PlayButton_Provider", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.d("PlayButton_Provider", "PlayerProvider.playMedia() called")

        if (getCurrentMedia() == null) {
            Log.e("PlayButton_Provider", "✗ BLOCKED: No current media!")
            Log.e("PlayButton_Provider", "Playlist size: ${mediaList?.size}")
            Log.e("PlayButton_Provider", "Current state: $currentState")
            Log.e("PlayButton_Provider", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            return
        }

        Log.d("PlayButton_Provider", "✓ Current media exists: ${getCurrentMedia()?.title}")
        Log.d("PlayButton_Provider", "Current index: ${getCurrentIndex()}")
        Log.d("PlayButton_Provider", "Playlist size: ${mediaList?.size}")
        Log.d("PlayButton_Provider", "Current state: $currentState")
        Log.d("PlayButton_Provider", "Setting playerStart = true")

        // Both the stored and in-memory start flags are set before the request is sent.
        // sendServiceRequest therefore never takes its PLAY_INIT branch from here and goes to the
        // default branch.
        val prefs = MediaPrefs(context)
        prefs.storeAudioPlayerStart(true)
        playerStart = true

        Log.d("PlayButton_Provider", "Calling sendServiceRequest()")
        // If the current item is not in the active list, this passes -1, and sendServiceRequest
        // blocks the request.
        sendServiceRequest(context, audioIndex = getCurrentIndex())

        Log.d("PlayButton_Provider", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
    }

    fun pauseMedia(context: Context) {
        if (getCurrentMedia() == null) {
            Log.w("PlayerProvider", "Cannot pause: no current media")
            return
        }
        // Pause is broadcast whatever the current state is. Only a missing current item stops it.
        sendServiceRequest(context, pause = true)
    }

    fun stopMedia(context: Context) {
        // With no current item, stop does nothing and logs nothing.
        if (getCurrentMedia() != null) {
            sendServiceRequest(context, stop = true)
        }
    }

    /**
     * Only a list of exactly one item counts. Callers return earlier on an empty list, so 0 never
     * reaches this check.
     */
    private fun checkIfOneMediaInQueue(context: Context): Boolean {
        return if (mediaList?.size == 1) {
            NotificationProvider.showMessage(context, context.getString(R.string.toast_one_media_in_queue))
            true
        } else {
            false
        }
    }

    /**
     * The checks run in a fixed priority: pause, then stop, then rejection of index -1, then first
     * start-up, then jump, next or previous, then plain play. When several flags are set, the
     * earlier one wins and the rest are ignored.
     */
    private fun sendServiceRequest(
        context: Context,
        audioIndex: Int = -1,
        stop: Boolean = false,
        pause: Boolean = false,
        next: Boolean = false,
        previous: Boolean = false,
        jump: Boolean = false
    ) {
        Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.d("PlayButton_Broadcast", "sendServiceRequest called")
        Log.d("PlayButton_Broadcast", "audioIndex: $audioIndex, stop: $stop, pause: $pause, next: $next, previous: $previous, jump: $jump")

        val prefs = MediaPrefs(context)

        when {
            pause -> {
                Log.d("PlayButton_Broadcast", "Sending BROADCAST_ACTION_PAUSE")
                context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_PAUSE"))
                Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                return
            }
            stop -> {
                Log.d("PlayButton_Broadcast", "Sending BROADCAST_ACTION_STOP")
                context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_STOP"))
                Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                return
            }
            audioIndex == -1 -> {
                Log.e("PlayButton_Broadcast", "✗ BLOCKED: Invalid index -1")
                Log.e("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                return
            }
        }

        Log.d("PlayButton_Broadcast", "Valid index: $audioIndex")
        Log.d("PlayButton_Broadcast", "playerStart: $playerStart")
        Log.d("PlayButton_Broadcast", "currentState: $currentState")

        // First-time service initialization
        if (!playerStart) {
            Log.d("PlayButton_Broadcast", "Service NOT started yet - initiating")
            // The list and index are stored before PLAY_INIT, so they are in preferences when the
            // broadcast goes out.
            prefs.storeAudio(mediaList)
            prefs.storeAudioIndex(audioIndex)

            Log.d("PlayButton_Broadcast", "Sending BROADCAST_PLAY_INIT to start service")
            context.sendBroadcast(Intent("com.dradabex.service.player.PLAY_INIT"))
            playerStart = true

            Log.d("PlayButton_Broadcast", "Broadcast sent: BROADCAST_PLAY_INIT")
            Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            return
        }

        Log.d("PlayButton_Broadcast", "Service already active")
        // The index is stored before any action broadcast, so every branch below leaves the
        // requested position persisted.
        prefs.storeAudioIndex(audioIndex)

        when {
            jump -> {
                Log.d("PlayButton_Broadcast", "Sending BROADCAST_ACTION_JUMP")
                context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_JUMP"))
                Log.d("PlayButton_Broadcast", "Broadcast sent: BROADCAST_ACTION_JUMP")
                Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            }
            next -> {
                Log.d("PlayButton_Broadcast", "Sending BROADCAST_ACTION_NEXT")
                context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_NEXT"))
                // The nested call carries no action flag and lands in the default branch, so the
                // recursion is one level deep. Example: while paused, the next broadcast is
                // followed by PLAY_NEW_AUDIO through the offline flag. While playing, no second
                // broadcast follows.
                playMedia(context)
                Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            }
            previous -> {
                Log.d("PlayButton_Broadcast", "Sending BROADCAST_ACTION_PREVIOUS")
                context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_PREVIOUS"))
                playMedia(context)
                Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            }
            else -> {
                // The flag is cleared before broadcasting, so only the first play after a move
                // starts a new item. Later plays fall through to the state check.
                val offlineJump = prefs.loadAudioOfflineJump()
                Log.d("PlayButton_Broadcast", "offlineJump flag: $offlineJump")

                if (offlineJump) {
                    prefs.storeAudioOfflineJump(false)
                    Log.d("PlayButton_Broadcast", "Sending BROADCAST_PLAY_NEW_AUDIO (offline jump)")
                    context.sendBroadcast(Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"))
                    Log.d("PlayButton_Broadcast", "Broadcast sent: BROADCAST_PLAY_NEW_AUDIO")
                } else {
                    // PAUSED resumes with ACTION_PLAY and STOPPED starts the item with
                    // PLAY_NEW_AUDIO. PLAYING sends nothing.
                    when (currentState) {
                        PlaybackStatus.PAUSED -> {
                            Log.d("PlayButton_Broadcast", "Current state is PAUSED - Sending BROADCAST_ACTION_PLAY")
                            context.sendBroadcast(Intent("com.dradabex.service.player.ACTION_PLAY"))
                            Log.d("PlayButton_Broadcast", "Broadcast sent: BROADCAST_ACTION_PLAY")
                        }
                        PlaybackStatus.STOPPED -> {
                            Log.d("PlayButton_Broadcast", "Current state is STOPPED - Sending BROADCAST_PLAY_NEW_AUDIO")
                            context.sendBroadcast(Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"))
                            Log.d("PlayButton_Broadcast", "Broadcast sent: BROADCAST_PLAY_NEW_AUDIO")
                        }
                        else -> {
                            Log.w("PlayButton_Broadcast", "✗ Current state is $currentState - NO BROADCAST SENT!")
                            Log.w("PlayButton_Broadcast", "This might be why nothing happens!")
                        }
                    }
                }
                Log.d("PlayButton_Broadcast", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            }
        }
    }

    @Synchronized
    fun updateMetadata(context: Context): MediaEntity? {
        val prefs = MediaPrefs(context)
        // The current item is re-derived from the stored index, which the service side may have
        // changed. Stored index -1 or no list returns null and leaves the current item unchanged.
        val index = prefs.loadAudioIndex()

        if (index == -1 || mediaList.isNullOrEmpty()) {
            return null
        }

        // An out-of-range index keeps the previous current item and returns it rather than null.
        return if (index >= 0 && index < mediaList!!.size) {
            setCurrentMedia(mediaList!![index])
            val title = getCurrentMedia()?.title
            Log.d("PlayerProvider", "Metadata updated: index $index, $title")
            getCurrentMedia()
        } else {
            Log.w("PlayerProvider", "updateMetadata: invalid index $index (size: ${mediaList?.size})")
            getCurrentMedia()
        }
    }

    fun broadcastMetadataUpdate(context: Context) {
        // The clock restarts at zero played time before listeners are told the item changed.
        resetTimer()
        context.sendBroadcast(Intent("com.dradabex.service.player.METADATA_UPDATE"))
    }

    fun broadcastIsPlaying(context: Context) {
        // Adding the negative stored offset moves the base back by the time already played, so the
        // elapsed value continues where it stopped.
        timer = SystemClock.elapsedRealtime() + timeWhenStopped
        currentState = PlaybackStatus.PLAYING
        context.sendBroadcast(Intent("com.dradabex.service.player.IS_PLAYING"))
    }

    fun broadcastIsStopped(context: Context) {
        // The offset is recorded before the state changes, and broadcastIsPlaying uses it on the
        // next resume.
        timeWhenStopped = timer - SystemClock.elapsedRealtime()
        currentState = PlaybackStatus.STOPPED
        context.sendBroadcast(Intent("com.dradabex.service.player.IS_STOPPED"))
    }

    fun broadcastIsPaused(context: Context) {
        // Same capture as for a stop. A pause and a stop both keep the played time until
        // resetTimer clears it.
        timeWhenStopped = timer - SystemClock.elapsedRealtime()
        currentState = PlaybackStatus.PAUSED
        context.sendBroadcast(Intent("com.dradabex.service.player.IS_PAUSED"))
    }

    /**
     * After this, elapsedRealtime() minus timer starts at 0 and the stored offset is cleared.
     */
    private fun resetTimer() {
        timer = SystemClock.elapsedRealtime()
        timeWhenStopped = 0L
    }

    fun getCurrentMediaIfPlaying(): MediaEntity? {
        // Returns null while paused or stopped, even if a current item exists.
        return if (currentState == PlaybackStatus.PLAYING) {
            getCurrentMedia()
        } else {
            null
        }
    }
}
