/*
 * Keeps the app-wide playback queue in static fields and turns user actions into broadcasts for
 * the playback service. setPlaylist builds or reuses an original order and a shuffled copy, points
 * playlist at one of them according to the shuffle setting, picks the current media and persists
 * the list and index through MediaPreferences. playMedia and sendServiceRequest2 then choose a
 * broadcast from the request flags, the playerStarted flag and the cached PlaybackStatus: the
 * first request after a reset sends PLAY_INIT, and later ones send jump, skip, resume or new-audio
 * actions. setPlaying and updateMetadata record an elapsedRealtime-based start time, and reset
 * clears all of this state. setPlaylist locks instance, the same monitor the synchronized instance
 * methods hold when they are called through instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.player.MediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/*
    Holds the active playlist, its original and shuffled orders, the current media
    and the player state, and sends the player broadcasts to the playback service.
*/
public final class PlayerProvider {

    // use timestamp
    public static volatile long startTime;
    /**
     * Added to the clock reading in setPlaying, so the stored start time moves by this many
     * milliseconds; updateMetadata puts it back to zero.
     */
    public static volatile long positionOffset = 0;

    /**
     * Start time is taken before the state changes and the broadcast goes out, so an IS_PLAYING
     * receiver already sees PLAYING and the new timestamp.
     */
    public static void setPlaying(Context context){
        startTime = SystemClock.elapsedRealtime() + positionOffset;
        state = com.dradabex.service.player.PlaybackStatus.PLAYING;
        context.sendBroadcast(new android.content.Intent("com.dradabex.service.player.IS_PLAYING"));
    }

    /**
     * Restarts the timestamp at the current clock with no offset; the cached playback state is
     * left unchanged.
     */
    public static void updateMetadata(Context context){
        startTime = SystemClock.elapsedRealtime();
        positionOffset = 0;
        context.sendBroadcast(new android.content.Intent("com.dradabex.service.player.METADATA_UPDATE"));
    }

    // Shows a toast and returns true when the queue holds a single item
    public static boolean warnIfSingleItemQueue(Context context){
        // A null playlist counts as not a single item, so this returns false and shows nothing.
        if(PlayerProvider.playlist != null && PlayerProvider.playlist.size() == 1){
            AppNotifyHelper.showInfoSnackbar(context, context.getString(R.string.toast_one_media_in_queue));
            return true;
        }
        return false;
    }

    /**
     * Returns the first playlist position matching by file path, falling back to a content URI
     * match, or -1 when the playlist is null or empty or nothing matches. mediaEntity must not be
     * null, because getData is called on it directly.
     */
    public static int indexOfEntity(MediaEntity mediaEntity) {
        if (PlayerProvider.playlist == null || PlayerProvider.playlist.isEmpty()) {
            return -1;
        }
// Strategy 1: Match by file path
        String targetPath2 = mediaEntity.getData();
        // A null or empty path skips this pass entirely, so an entity known only by URI goes
        // straight to the URI search; areEqual compares null-safely, so null playlist slots are
        // passed over.
        if (targetPath2 != null && targetPath2.length() != 0) {
            for (int i = 0; i < PlayerProvider.playlist.size(); i++) {
                MediaEntity entity = (MediaEntity) PlayerProvider.playlist.get(i);
                if (kotlin.jvm.internal.Intrinsics.areEqual(entity != null ? entity.getData() : null, targetPath2)) {
                    return i;
                }
            }
        }

// Strategy 2: Match by content URI
        String targetUri2 = mediaEntity.getContentUri();
        // Runs only when no path match was returned. For example, if the target has an empty path
        // and its URI equals that of the entry at index 3, the result is 3.
        if (targetUri2 != null && targetUri2.length() != 0) {
            for (int i = 0; i < PlayerProvider.playlist.size(); i++) {
                MediaEntity entity = (MediaEntity) PlayerProvider.playlist.get(i);
                if (kotlin.jvm.internal.Intrinsics.areEqual(entity != null ? entity.getContentUri() : null, targetUri2)) {
                    return i;
                }
            }
        }

        // Both passes failed, or both identifiers were null or empty.
        return -1;
    }

    /**
     * Always the same object as originalList or shuffledList once setPlaylist has run, so changes
     * made through playlist also change that list.
     */
    public volatile static ArrayList playlist;

    /**
     * Playlist in its original order and in shuffled order
     */
    public volatile static ArrayList originalList;
    /**
     * Built as a copy of the incoming list and shuffled once. It is then reused by later
     * setPlaylist calls that keep the order, so the shuffle order stays fixed until new lists are
     * generated.
     */
    public volatile static ArrayList shuffledList;

    /**
     * Decides whether sendServiceRequest2 sends PLAY_INIT. playMedia and the first request set it,
     * and reset clears it.
     */
    public volatile static boolean playerStarted = false;

    /**
     * Cached copy of the player state; the resume branch of sendServiceRequest2 reads it to choose
     * between ACTION_PLAY, PLAY_NEW_AUDIO and IS_PLAYING.
     */
    public volatile static com.dradabex.service.player.PlaybackStatus state = com.dradabex.service.player.PlaybackStatus.STOPPED;

    /**
     * Single shared object; setPlaylist locks it and calls reset and setCurrentMedia through it.
     */
    public static final PlayerProvider instance = new PlayerProvider();

    /**
     * Media currently selected for playback
     */
    public static final AtomicReference<MediaEntity> currentMedia = new AtomicReference<>(null);

    /**
     * Reads without locking; the AtomicReference makes the last value set visible to any thread.
     */
    public static MediaEntity getCurrentMedia(){
        return PlayerProvider.currentMedia.get();
    }

    /**
     * Checks run in a fixed order: pause, stop, index, first start, jump, next, previous, then
     * resume. The first one that applies sends its broadcast and returns, so pause and stop still
     * work when audioIndex is -1. The bits of validPlayRequired force arguments back to defaults:
     * 2 sets the index to -1, and 4, 8, 16, 32 and 64 clear stop, pause, next, previous and jump.
     * For example, playMedia passes 0b01111100, which clears all five booleans and keeps the
     * index.
     */
    public static void sendServiceRequest2(PlayerProvider playerProvider, Context context, int audioIndex, boolean stop, boolean pause, boolean next, boolean previous, boolean jump, int validPlayRequired) {

        // Set bits reset the matching arguments to their defaults
        if((validPlayRequired & 0b00000010) != 0) audioIndex = -1;
        if((validPlayRequired & 0b00000100) != 0) stop = false;
        if((validPlayRequired & 0b00001000) != 0) pause = false;
        if((validPlayRequired & 0b00010000) != 0) next = false;
        if((validPlayRequired & 0b00100000) != 0) previous = false;
        if((validPlayRequired & 0b01000000) != 0) jump = false;

        final String TAG = "PlayButton_Broadcast";

        Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "sendServiceRequest called");

        Log.d(TAG, "audioIndex: " + audioIndex + ", stop: " + stop + ", pause: " + pause + ", next: " + next + ", previous: " + previous + ", jump: " + jump);

        // Built before the checks but used only on paths past the index check, to store the
        // playlist and index.
        MediaPreferences preferenceHelper = new MediaPreferences(context);

        // CASE 1: Pause requested
        if (pause) {
            Log.d(TAG, "Sending BROADCAST_ACTION_PAUSE");
            context.sendBroadcast(new Intent("com.dradabex.service.player.ACTION_PAUSE"));
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        // CASE 2: Stop requested
        if (stop) {
            Log.d(TAG, "Sending BROADCAST_ACTION_STOP");
            context.sendBroadcast(new Intent("com.dradabex.service.player.ACTION_STOP"));
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        // CASE 3: Invalid index
        if (audioIndex == -1) {
            // Reached for -1 from the caller or from bit 2 of the mask; other negative values are
            // not caught here.
            Log.e(TAG, "✗ BLOCKED: Invalid index -1");
            Log.e(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        android.util.Log.d(TAG, "Valid index: " + audioIndex);
        Log.d(TAG, "playerStart: " + PlayerProvider.playerStarted);
        Log.d(TAG, "currentState: " + PlayerProvider.state);

        // CASE 4: First time playback (player not started)
        if (!PlayerProvider.playerStarted) {
            // Save playlist
            Log.d(TAG, "Service NOT started yet - initiating");
            // On the first start the whole playlist is saved together with the index, before
            // PLAY_INIT is broadcast.
            preferenceHelper.saveAudioList(playlist);
            preferenceHelper.setAudioIndex(audioIndex);

            Log.d(TAG, "Sending BROADCAST_PLAY_INIT to start service");
            context.sendBroadcast(new android.content.Intent("com.dradabex.service.player.PLAY_INIT"));
            // Set only after the broadcast, so the next request with a valid index takes the
            // already-started path.
            PlayerProvider.playerStarted = true;
            Log.d(TAG, "Broadcast sent: BROADCAST_PLAY_INIT");
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        // Player already started - update index
        Log.d(TAG, "Service already active");
        // Stored before the jump, skip and resume branches, so each of them sees this index in
        // preferences.
        preferenceHelper.setAudioIndex(audioIndex);

        // CASE 5: Jump to specific position
        if (jump) {
            Log.d(TAG, "Sending BROADCAST_ACTION_JUMP");
            context.sendBroadcast(new Intent("com.dradabex.service.player.ACTION_JUMP"));
            Log.d(TAG, "Broadcast sent: BROADCAST_ACTION_JUMP");
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        // CASE 6: Skip to next track
        if (next) {
            Log.d(TAG, "Sending BROADCAST_ACTION_NEXT");
            // After the skip broadcast, playMedia sends a further request for the current media.
            // Because playMedia sets playerStarted and clears every flag, that request ends in the
            // resume branch below; playerProvider must therefore not be null here.
            context.sendBroadcast(new Intent("com.dradabex.service.player.ACTION_NEXT"));

            // Repeat the play request for the current media
            playerProvider.playMedia(context);

            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        // CASE 7: Skip to previous track
        if (previous) {
            Log.d(TAG, "Sending BROADCAST_ACTION_PREVIOUS");
            context.sendBroadcast(new Intent("com.dradabex.service.player.ACTION_PREVIOUS"));

            // Repeat the play request for the current media
            playerProvider.playMedia(context);

            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        // CASE 8: Resume/replay based on current state
        SharedPreferences preferences = DefaultPreferences.fallback;
        // When context is null or defaultPrefs throws, the offline-jump flag is read from the
        // fallback preferences.
        if (context != null) {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        // When this flag is set it overrides the cached state: the media is started as new, and
        // the flag is handed to setAudioOfflineJump(false) so that the jump is used only once.
        boolean offlineJump = preferences.getBoolean("pref_app_audio_offline_jump", false);
            Log.d(TAG, "offlineJump flag: " + offlineJump);
            if(offlineJump){
                preferenceHelper.setAudioOfflineJump(false);
                Log.d(TAG, "Sending BROADCAST_PLAY_NEW_AUDIO (offline jump)");
                context.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
                Log.d(TAG, "Broadcast sent: BROADCAST_PLAY_NEW_AUDIO");
            } else {
            // PAUSED resumes and STOPPED starts the media as new; any other state only sends
            // IS_PLAYING again.
            switch (PlayerProvider.state) {
                case PAUSED:
                    Log.d(TAG, "Current state is PAUSED - Sending BROADCAST_ACTION_PLAY");
                    context.sendBroadcast(new Intent("com.dradabex.service.player.ACTION_PLAY"));
                    Log.d(TAG, "Broadcast sent: BROADCAST_ACTION_PLAY");
                    break;

                case STOPPED:
                    Log.d(TAG, "Current state is STOPPED - Sending BROADCAST_PLAY_NEW_AUDIO");
                    context.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
                    Log.d(TAG, "Broadcast sent: BROADCAST_PLAY_NEW_AUDIO");
                    break;

                default:
                    // Any other state: do not send a play/pause action,
                    // re-broadcast IS_PLAYING to resync the UI instead.
                    Log.w(TAG, "Current state is " + PlayerProvider.state + " — re-broadcasting IS_PLAYING to resync UI");
                    context.sendBroadcast(new Intent("com.dradabex.service.player.IS_PLAYING"));
                    break;
            }
        }
        Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }

    /**
     * Bit 8 of pf turns off keeping the existing original and shuffled lists, and bit 16 turns off
     * playIndexDirectly. With pf of 0, existing lists are kept and playIndexDirectly is used as
     * passed.
     */
    public static void setPlaylist(Context context, ArrayList filteredPlaylist, int selectedIndex, boolean playIndexDirectly, int pf) {
        // Set bits reset the matching arguments to their defaults
        boolean preserveOrder = (pf & 0b00001000) == 0;
        if((pf & 0b00010000) != 0) playIndexDirectly = false;

        // All reads and writes of the queue fields below happen under the instance lock, and the
        // nested calls to reset and setCurrentMedia on instance take the same lock again.
        synchronized (instance) {
        final String TAG = "PlayerProvider_SetPlaylist";
        Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "setPlaylist called");
        Log.d(TAG, "Playlist size: " + (filteredPlaylist != null ? filteredPlaylist.size() : "null"));
        Log.d(TAG, "Selected index: " + selectedIndex);
        Log.d(TAG, "Preserve shuffle/original: " + preserveOrder);
        Log.d(TAG, "Use index directly: " + playIndexDirectly);

        // An empty or null list clears the whole player state, including the stored index, instead
        // of leaving an empty queue.
        if (filteredPlaylist == null || filteredPlaylist.isEmpty()) {
            Log.w(TAG, "Attempting to set empty playlist");
            PlayerProvider.instance.reset(context);
            return;
        }

        MediaPreferences helper = new MediaPreferences(context);

        // Validate index
        if (selectedIndex < 0) {
            Log.w(TAG, "Index " + selectedIndex + " < 0, defaulting to 0");
            selectedIndex = 0;
        } else if (selectedIndex >= filteredPlaylist.size()) {
            Log.w(TAG, "Index " + selectedIndex + " >= size " + filteredPlaylist.size() + ", defaulting to 0");
            // Out-of-range values go to the first item rather than being clamped to the last; for
            // example, with 5 items an index of 7 or of -2 both become 0.
            selectedIndex = 0;
        }


        // Save selected media before creating shuffle
        MediaEntity selectedMedia = null;
        // The media is picked from the incoming list before any reorder, so it can be located
        // again in the shuffled or restored list by its identifiers.
        if (!playIndexDirectly) {
            selectedMedia = (MediaEntity) filteredPlaylist.get(selectedIndex);
        }
        if (selectedMedia != null) {
            // Debug: Show selected media
            Log.d(TAG, "Selected media from input playlist:");
            Log.d(TAG, "  Title: " + selectedMedia.getTitle());
            Log.d(TAG, "  getData(): " + selectedMedia.getData());
            Log.d(TAG, "  getContentUri(): " + selectedMedia.getContentUri());
        } else {
            Log.d(TAG, "Will use index " + selectedIndex + " directly in final list (no media search)");
        }

        // When the lists are kept, the incoming list is used only to pick the selected media; the
        // active queue stays the earlier original or shuffled list, even if its contents differ.
        if (preserveOrder && PlayerProvider.originalList != null && PlayerProvider.shuffledList != null) {
            Log.d(TAG, "Using existing shuffle/original lists from memory");
        } else {
            // Try restoring from storage for persistence option
            if(helper.getUserMediaResumeList() && PlayerProvider.originalList == null && PlayerProvider.shuffledList == null){
                // Stored lists are restored only when the resume option is on and neither list is
                // in memory; if either list is still set, new lists are generated in the outer
                // else.
                ArrayList savedOriginal = helper.getAudioOriginalList();
                ArrayList savedShuffle = helper.getAudioShuffleList();
                // The only check that the stored lists still fit is an equal size: for example, 20
                // saved items against an incoming 20 are restored, but 19 against 20 causes new
                // lists to be generated.
                if (savedOriginal != null && savedShuffle != null && savedOriginal.size() == filteredPlaylist.size() && savedShuffle.size() == filteredPlaylist.size()) {
                    PlayerProvider.originalList = savedOriginal;
                    PlayerProvider.shuffledList = savedShuffle;
                    Log.d(TAG, "Restored shuffle/original lists from storage (sizes match)");
                } else {
                    // Lists don't exist or library changed - generate new
                    PlayerProvider.originalList = new ArrayList(filteredPlaylist);
                    helper.saveAudioOriginalList(PlayerProvider.originalList);

                    // Each list is a separate copy, so shuffling this one leaves originalList and
                    // the caller's list in their input order, and both are saved so a later
                    // session can restore them.
                    PlayerProvider.shuffledList = new ArrayList(filteredPlaylist);
                    Collections.shuffle(PlayerProvider.shuffledList);
                    helper.saveAudioShuffleList(PlayerProvider.shuffledList);
                    Log.d(TAG, "Generated new shuffle/original lists (library changed or not found)");
                }
            } else {
                // Generate new shuffle order
                PlayerProvider.originalList = new ArrayList(filteredPlaylist);
                helper.saveAudioOriginalList(PlayerProvider.originalList);

                PlayerProvider.shuffledList = new ArrayList(filteredPlaylist);
                Collections.shuffle(PlayerProvider.shuffledList);
                helper.saveAudioShuffleList(PlayerProvider.shuffledList);
                Log.d(TAG, "Generated new shuffle/original lists");
            }
        }

        // Use shuffled or original based on setting
        boolean useShuffle = helper.getAudioShuffle();
        // The shuffle setting is read again on every call, so changing it takes effect the next
        // time a playlist is set, even when the lists are kept.
        if (useShuffle) {
            Log.d(TAG, "Using shuffle list");
            PlayerProvider.playlist = PlayerProvider.shuffledList;
        } else {
            Log.d(TAG, "Using original list");
            PlayerProvider.playlist = PlayerProvider.originalList;
        }

        // Stays 0 when the search below finds no match.
        int finalIndex = 0;

        if (playIndexDirectly) {
            // Use index directly
            finalIndex = (selectedIndex >= 0 && selectedIndex < PlayerProvider.playlist.size()) ? selectedIndex : 0;
            // The index is checked against the active list, which can differ in size from the
            // input list when earlier lists were kept.
            Log.d(TAG, "Using index " + finalIndex + " directly in " + (useShuffle ? "shuffled" : "original") + " list");
        } else if (selectedMedia != null) {
            // Find by identifier
            for (int i = 0; i < PlayerProvider.playlist.size(); i++) {
                MediaEntity media = (MediaEntity) PlayerProvider.playlist.get(i);
                // A match on either identifier is enough, and the first one wins. For example,
                // media taken from index 2 of the input that sits at index 4 of the shuffled list
                // gives finalIndex 4.
                if ((selectedMedia.getContentUri() != null && kotlin.jvm.internal.Intrinsics.areEqual(media != null ? media.getContentUri() : null, selectedMedia.getContentUri())) ||
                        ((media != null ? media.getData() : null) != null && kotlin.jvm.internal.Intrinsics.areEqual(media.getData(), selectedMedia.getData()))) {
                    finalIndex = i;
                    Log.d(TAG, "Found selected media in " + (useShuffle ? "shuffled" : "original") + " list at index " + finalIndex);
                    break;
                }
            }
        }

        // The current media is always taken from the active list, never from the input list.
        instance.setCurrentMedia((MediaEntity) PlayerProvider.playlist.get(finalIndex));

        // Save to preferences
        helper.saveAudioList(PlayerProvider.playlist);
        // The saved list and index describe the active order, shuffled or original, so they agree
        // with the current media.
        helper.setAudioIndex(finalIndex);

        Log.d(TAG, "Final index in active list: " + finalIndex);
        Log.d(TAG, "Current media actually set to:");
        Log.d(TAG, "  Title: " + (getCurrentMedia() != null ? getCurrentMedia().getTitle() : null));
        Log.d(TAG, "  getData(): " + (getCurrentMedia() != null ? getCurrentMedia().getData() : null));
        Log.d(TAG, "  getContentUri(): " + (getCurrentMedia() != null ? getCurrentMedia().getContentUri() : null));
        Log.d(TAG, "  isVideo: " + (getCurrentMedia() != null ? getCurrentMedia().getIsVideo() : null));
        Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("PlayerProvider", "Playlist set: " + (PlayerProvider.playlist != null ? PlayerProvider.playlist.size() : null) + " items, index: " + selectedIndex + ", current: " + (getCurrentMedia() != null ? getCurrentMedia().getTitle() : null));
        }
    }

    /**
     * Locks this object while reading. indexOf compares with MediaEntity.equals and returns the
     * first equal entry.
     */
    public synchronized int getCurrentIndex() {
        // Index of the current media in the playlist, or -1
        MediaEntity media = getCurrentMedia();
        // Returns -1 when either the current media or the playlist is null, or when the current
        // media is not in the playlist.
        return (media != null && PlayerProvider.playlist != null)
                ? PlayerProvider.playlist.indexOf(media)
                : -1;
    }

    /**
     * Starts playback of the current media
     */
    public void playMedia(Context context) {
        // Needs a current media; the index sent is taken from getCurrentIndex at the time of the
        // call.
        final String TAG = "PlayButton_Provider";

        Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d(TAG, "PlayerProvider.playMedia() called");

        MediaEntity media = getCurrentMedia();
        // Without a current media nothing is stored and no broadcast is sent.
        if (media == null) {
            Log.e(TAG, "✗ BLOCKED: No current media!");
            Log.e(TAG, "Playlist size: " + (playlist != null ? playlist.size() : null));
            Log.e(TAG, "Current state: " + state);
            Log.e(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            return;
        }

        Log.d(TAG, "✓ Current media exists: " + media.getTitle());
        android.util.Log.d(TAG, "Current index: " + getCurrentIndex());
        Log.d(TAG, "Playlist size: " + (playlist != null ? playlist.size() : null));
        Log.d(TAG, "Current state: " + state);

        Log.d(TAG, "Setting playerStart = true");
        SharedPreferences preferences = DefaultPreferences.fallback;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            // keep the fallback preferences
        }
        // The started flag is written both to preferences and to the static field before the
        // request is made.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_audio_player_start", true);
        // Set first, so the request below skips the PLAY_INIT path and reaches the jump, skip and
        // resume checks, which the mask then reduces to the resume branch.
        PlayerProvider.playerStarted = true;

        Log.d(TAG, "Calling sendServiceRequest()");
        // The mask keeps the index and clears every action flag. If the current media is no longer
        // in the playlist, the index is -1 and the request stops at the index check.
        sendServiceRequest2(this, context, getCurrentIndex(), false, false, false, false, false, 0b01111100);
        Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }

    /**
     * Clears the memory state under the lock, then writes -1 as the stored audio index.
     */
    public synchronized void reset(Context context) {
        PlayerProvider.playlist = null;
        PlayerProvider.originalList = null;
        PlayerProvider.shuffledList = null;
        setCurrentMedia(null);
        PlayerProvider.playerStarted = false;
        // Sets STOPPED so that a later resume request starts the media as new instead of sending
        // ACTION_PLAY.
        PlayerProvider.state = com.dradabex.service.player.PlaybackStatus.STOPPED;
        SharedPreferences preferences = DefaultPreferences.fallback;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            // keep the fallback preferences
        }
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates the preferences in memory at once and writes them to disk in the
        // background, so a read right after this returns -1.
        editor.putInt("pref_app_audio_index", -1);
        editor.apply();
    }

    /**
     * Takes this object's lock around an atomic set, so a setPlaylist call holding instance cannot
     * overlap with this write.
     */
    public synchronized void setCurrentMedia(MediaEntity media) {
        currentMedia.set(media);
    }
}
