/*
 * Collects the static state and entry points behind local media playback, the library browse lists
 * and voice recordings. A playback request first finds the active fixture, which is a live
 * notification session or the stored pref_user_media_fixture_type, and stops the other fixtures.
 * It then builds a playlist from the library JSON under pref_app_audio_list_full and hands it to
 * PlayerProvider.setPlaylist. Last, it broadcasts PLAY_INIT or PLAY_NEW_AUDIO depending on
 * pref_app_audio_player_start. Browse lists are built from the same JSON into the static group
 * fields, which buildLetterAdapter later reads, so a group list must be built before its letter
 * index. Recordings are scanned from the app's files/recordings folder, kept in recordings and
 * recordingEntities, and saved under pref_app_record_list for playRecordingByFile.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.MediaLoaderService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static entry points for local media playback, the media library lists and recordings.
 */
public final class MediaProvider {

    /**
     * Set by playerConnection when the bind started in startMediaService connects. It is left in
     * place after a disconnect, so serviceBound is what tells whether it can be used.
     */
    public static MediaPlayerService playerService;
    /**
     * Set by loaderConnection when the bind from restorePlayback connects; startRecordingService
     * calls it directly only while loaderBound is true.
     */
    public static MediaLoaderService loaderService;

    public static ArrayList recordingEntities;
    /**
     * Letter entries of the list last shown, set by buildLetterAdapter from one of the group lists
     * below.
     */
    public static ArrayList letterIndex;
    /**
     * Distinct display days of the recordings as CapitalEntity items sorted with
     * EntityComparator(13), set by buildRecordingDateAdapter.
     */
    public static ArrayList recordingDateGroups;
    /**
     * Each build*Groups method stores its result in its matching field, so buildLetterAdapter can
     * derive the letter index from the last list shown without reading the library JSON again.
     */
    public static ArrayList albumGroups;
    public static ArrayList artistGroups;
    public static ArrayList genreGroups;
    public static ArrayList folderGroups;
    public static ArrayList titleGroups;
    public static ArrayList videoTitleGroups;
    /**
     * Browse list that openListOrLoad sorts in place and shows when it has entries;
     * buildDefaultList sets it to null before building a fresh group list.
     */
    public static ArrayList playlist;
    /**
     * Rows shown by openMovieList; loadRecordings fills it from scanRecordings.
     */
    public static ArrayList recordingRows;

    /**
     * True between playerConnection's connect and disconnect. While it is false, the playlist
     * entry points reset pref_app_audio_player_start to false, which makes them send PLAY_INIT
     * rather than PLAY_NEW_AUDIO.
     */
    public static boolean serviceBound;

    /**
     * Decides in startRecordingService whether the loader can be called directly or must be
     * started with an action intent.
     */
    public static boolean loaderBound;

    /**
     * Set when the notification fixture is chosen in applyFixtureMode. stopRunnable acts only
     * while it is still true; switchToLocalMedia and the other fixture branches of
     * applyFixtureMode clear it.
     */
    public static boolean stopPending;

    /** False until the first media load of this process has finished (MediaLoader then trusts the stored index). */
    public static boolean isInitialized;

    /** While true, the player bar does not start autoplay on its own (PlayerUiHelper.tryStartAutoplay). */
    public static volatile boolean autoplayBlocked;

    /**
     * Recording files found by the last scanRecordings call that found the folder, as
     * RecordFileEntity items. The list is cleared and refilled in place, so the object stays the
     * same for findRecordingsByDate and buildRecordingDateAdapter.
     */
    public static final ArrayList recordings = new ArrayList<>();
    /**
     * Main-looper handler that holds the delayed stopRunnable, so removeCallbacks on it cancels a
     * pending stop.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Posted with a 15 s delay when the notification fixture is selected. */
    public static final Runnable stopRunnable = () -> {
        // The local player still loaded when the notification fixture took over is paused.
        if (stopPending && MediaLoader.appContext != null) {
            // Clearing the flag before pausing makes any further run a no-op until
            // applyFixtureMode sets the flag again.
            stopPending = false;
            pausePlayback(MediaLoader.appContext);
        }
    };

    public static final AtomicLong playCounter = new AtomicLong(0L);

    public static final AtomicLong seekCounter = new AtomicLong(0L);

    /**
     * Counts setRetrieverSource calls whose URI-based setDataSource succeeded;
     * dataSourceFallbackCount counts those that needed the raw path and then succeeded.
     */
    public static final AtomicLong dataSourceSuccessCount = new AtomicLong(0L);
    // plays started from a file path and from a content URI (the player service counts them)
    public static final java.util.concurrent.atomic.AtomicInteger filePathPlayCount = new java.util.concurrent.atomic.AtomicInteger();
    public static final java.util.concurrent.atomic.AtomicInteger uriPlayCount = new java.util.concurrent.atomic.AtomicInteger();

    public static final AtomicLong dataSourceFallbackCount = new AtomicLong(0L);

    /**
     * Takes the loader service from its local binder on connect; a disconnect only clears
     * loaderBound and keeps the reference.
     */
    public static final android.content.ServiceConnection loaderConnection = new android.content.ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, android.os.IBinder service) {
            loaderService = ((MediaLoaderService.LocalBinder) service).getService();
            loaderBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            loaderBound = false;
        }
    };

    /**
     * Same pattern for the player service bound in startMediaService. The binder is cast to
     * ServiceBinder, so the service must return that type from onBind.
     */
    public static final android.content.ServiceConnection playerConnection = new android.content.ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, android.os.IBinder service) {
            playerService = ((ServiceBinder) service).getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    /**
     * Cleared by resetPlayer and buildDefaultList whenever the library is reloaded or the browse
     * list is rebuilt.
     */
    public static final HashMap menuCache = new HashMap<>();

    /**
     * Returns half of the given value, scaled by 1000.
     */
    public static long halfDurationMillis(long durationMs) {
        // Divides before multiplying, so an odd value loses its remainder: 5 gives 2 * 1000 =
        // 2000, the same as 4.
        return durationMs / 2L * 1000L;
    }

    /**
     * Sends transport commands to the active fixture. Bits 0x02, 0x04, 0x08 and 0x10
     * suppress play, next, previous and stop; 0 allows everything.
     */
    public static void applyPlaybackControls(Context ctx, int flags) {
        // Each clear bit allows its action, and every allowed action is sent in the order play,
        // next, previous, stop. 0x1C sends only play; 0x1A (0x02 + 0x08 + 0x10) sends only next.
        boolean allowPlay = (flags & 2) == 0;
        boolean allowNext = (flags & 4) == 0;
        boolean allowPrev = (flags & 8) == 0;
        boolean allowStop = (flags & 0x10) == 0;

        // A live notification session takes the commands unless the source was picked explicitly;
        // in that case the stored fixture type is not read at all.
        if (NotificationMediaState.hasSession() && !PlayerSource.isExplicit()) {
            if (allowPlay) NotificationMediaState.playPause();
            if (allowNext) NotificationMediaState.skipToNext();
            if (allowPrev) NotificationMediaState.skipToPrevious();
            if (allowStop) NotificationMediaState.pause();
            return;
        }

        // When defaultPrefs throws, DefaultPreferences.fallback is read instead. The same
        // try-and-fallback pattern recurs in nearly every method below.
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // Stored codes 1 to 4 select Spotify, notification, news and radio; 0 and any other value
        // keep local media.
        int fixtureType = prefs.getInt("pref_user_media_fixture_type", 0);
        com.dradabex.ui.activity.content.MediaType dispatchFixture = com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA;
        if (fixtureType == 1) {
            dispatchFixture = com.dradabex.ui.activity.content.MediaType.SPOTIFY;
        } else if (fixtureType == 2) {
            dispatchFixture = com.dradabex.ui.activity.content.MediaType.NOTIFICATION;
        } else if (fixtureType == 3) {
            dispatchFixture = com.dradabex.ui.activity.content.MediaType.NEWS;
        } else if (fixtureType == 4) {
            dispatchFixture = com.dradabex.ui.activity.content.MediaType.RADIO;
        }

        // Branches on the ordinal of the chosen MediaType; the default branch throws
        // NoWhenBranchMatchedException, as an exhaustive Kotlin when does.
        switch (dispatchFixture.ordinal()) {
            case 0:
                if (allowPlay) PlayerProvider.instance.playMedia(ctx);
                if (allowNext) playNext(ctx);
                if (allowPrev) playPrevious(ctx);
                if (allowStop) pausePlayback(ctx);
                break;
            case 1:
                if (allowPlay) com.dradabex.service.player.spotify.SpotifyService.INSTANCE.startSpotify(ctx);
                if (allowNext) com.dradabex.service.player.spotify.SpotifyService.INSTANCE.skipNext();
                if (allowPrev) com.dradabex.service.player.spotify.SpotifyService.INSTANCE.skipPrevious();
                if (allowStop) com.dradabex.service.player.spotify.SpotifyService.INSTANCE.pause();
                break;
            case 2:
                if (allowPlay) NotificationMediaState.playPause();
                if (allowNext) NotificationMediaState.skipToNext();
                if (allowPrev) NotificationMediaState.skipToPrevious();
                if (allowStop) NotificationMediaState.pause();
                break;
            case 3:
                // The news branch has no separate stop. Play and stop both map to playPause, and
                // when both are allowed it still toggles only once.
                if (allowPlay || allowStop) NotificationMediaState.playPause();
                if (allowNext) NotificationMediaState.skipToNext();
                if (allowPrev) NotificationMediaState.skipToPrevious();
                break;
            case 4:
                // Radio likewise maps play and stop to a single PAUSE service action; next and
                // previous move one station forward (1) or back (-1).
                if (allowPlay || allowStop)
                    RadioStationManager.sendServiceAction(ctx, "com.dradabex.radio.PAUSE");
                if (allowNext)
                    RadioStationManager.INSTANCE.playAdjacentStation(ctx, 1);
                if (allowPrev)
                    RadioStationManager.INSTANCE.playAdjacentStation(ctx, -1);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Moves the playback clock after a seek of ms milliseconds from the position saved at the seek
     * (MediaPrefs.loadMediaPositionWhenSeek); a backward seek stops at 0.
     */
    public static void updateSeekOffset(int ms, Context context, boolean forward) {
        // The saved position is read through MediaPrefs.loadMediaPositionWhenSeek, whereas
        // updateSeekBase reads pref_app_media_seek_position directly.
        long position = new com.dradabex.extension.preference.MediaPrefs(context).loadMediaPositionWhenSeek();
        long target = forward ? position + ms : Math.max(0L, position - ms);
        // startTime is the elapsedRealtime at which playback would have begun, so now minus
        // startTime is the position. For example, saved 40000 ms and back 10000 gives a target of
        // 30000; from 5000 back 10000 gives 0.
        PlayerProvider.startTime = SystemClock.elapsedRealtime() - target;
    }

    /**
     * Send a swipe gesture (next = true, previous = false) to the active player.
     */
    public static void sendSwipe(MainActivity ctx, boolean next) {
        // Same routing as applyPlaybackControls: a notification session takes the gesture unless
        // the source is explicit.
        if (NotificationMediaState.hasSession() && !PlayerSource.isExplicit()) {
            if (next) NotificationMediaState.skipToNext();
            else      NotificationMediaState.skipToPrevious();
            return;
        }

        SharedPreferences swipePrefs;
        try {
            swipePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            swipePrefs = DefaultPreferences.fallback;
        }
        int fixtureType = swipePrefs.getInt("pref_user_media_fixture_type", 0);
        com.dradabex.ui.activity.content.MediaType swipeFixture = com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA;
        if (fixtureType == 1) {
            swipeFixture = com.dradabex.ui.activity.content.MediaType.SPOTIFY;
        } else if (fixtureType == 2) {
            swipeFixture = com.dradabex.ui.activity.content.MediaType.NOTIFICATION;
        } else if (fixtureType == 3) {
            swipeFixture = com.dradabex.ui.activity.content.MediaType.NEWS;
        } else if (fixtureType == 4) {
            swipeFixture = com.dradabex.ui.activity.content.MediaType.RADIO;
        }

        // Local and Spotify fixtures get a broadcast for their own service to handle;
        // notification, news and radio are driven directly.
        switch (swipeFixture.ordinal()) {
            case 0:
                Intent action = next ? new Intent("com.dradabex.service.player.ACTION_SWIPE_NEXT") : new Intent("com.dradabex.service.player.ACTION_SWIPE_PREVIOUS");
                ctx.sendBroadcast(action);
                break;
            case 1:
                Intent spotifyAction = next
                        ? new Intent("com.dradabex.service.spotify.SWIPE_NEXT")
                        : new Intent("com.dradabex.service.spotify.SWIPE_PREVIOUS");
                ctx.sendBroadcast(spotifyAction);
                break;
            case 2:
                if (next) NotificationMediaState.skipToNext();
                else      NotificationMediaState.skipToPrevious();
                break;
            case 3:
                if (next) NotificationMediaState.skipToNext();
                else      NotificationMediaState.skipToPrevious();
                break;
            case 4:
                if (next) RadioStationManager.INSTANCE.playAdjacentStation(ctx, 1);
                else      RadioStationManager.INSTANCE.playAdjacentStation(ctx, -1);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Initialises the media loader once per process, starts and binds the loader and
     * player services and restores the saved player state.
     */
    public static void restorePlayback(MainActivity ctx) {
        // cacheReady makes the loader setup run once per process: the app context, media index,
        // storage receiver and first background load are created only on the first call.
        if (!MediaLoader.cacheReady) {
            Context appCtx = ctx.getApplicationContext();
            MediaLoader.appContext  = appCtx;
            MediaLoader.mediaIndex  = new MediaPreferences(appCtx);

            // Scanner-finished and mount/unmount broadcasts carry a file: data URI. An intent with
            // data matches a filter only when the filter names the scheme, hence addDataScheme
            // with file.
            IntentFilter mediaFilter = new IntentFilter();
            mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            mediaFilter.addDataScheme("file");
            Context loadCtx = MediaLoader.appContext;
            if (loadCtx == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext"); throw null; }
            // MediaLoader.loadGate is registered on the application context, so it outlives the
            // activity passed in.
            com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(loadCtx, MediaLoader.loadGate, mediaFilter);

            // loadMedia(false, true) runs on MediaLoader.scope. The launch returns at once, so the
            // state restore below goes ahead before the library load finishes.
            kotlinx.coroutines.BuildersKt.launch(MediaLoader.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> {
                MediaLoader.loadMedia(false, true);
                return kotlin.Unit.INSTANCE;
            });

            // The flag is set after launching, not after loading, so a second call during the
            // first load skips setup instead of starting another load.
            MediaLoader.cacheReady = true;
        }

        // The loader service is only started while the app is at least in the STARTED state.
        if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            // Starting a service while the app is in the background throws IllegalStateException
            // on Android 8 and later. The lifecycle check avoids most such calls and the catch
            // handles the rest; binding is still tried after a rejected start.
            Intent loaderIntent = new Intent(ctx, MediaLoaderService.class);
            try {
                ctx.startService(loaderIntent);
            } catch (IllegalStateException e) {
                android.util.Log.w("MediaProvider", "startService rejected (app in background): " + e.getMessage());
            }
            try {
                ctx.bindService(loaderIntent, loaderConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                android.util.Log.e("MediaProvider", "Failed to bind MediaLoaderService: " + e.getMessage());
            }
        } else {
            Log.w("MediaProvider", "App went to background before recording service could start \u2014 aborting bindRecordingService.");
        }

        // The player service is started and bound whether or not the loader check above passed.
        startMediaService(ctx);
        PlayerProvider player = PlayerProvider.instance;
        // Restoring under the PlayerProvider lock keeps playNext, playPrevious, setShuffle and
        // refreshMetadata, which lock the same object, from seeing half-restored lists.
        synchronized (player) {
            MediaPreferences prefs = new MediaPreferences(ctx);
            // Restore player state if it was saved
            if (prefs.getAudioList() != null) {
                try {
                    PlayerProvider.playlist = prefs.getAudioList();
                    PlayerProvider.originalList = prefs.getAudioOriginalList();
                    PlayerProvider.shuffledList = prefs.getAudioShuffleList();

                    int savedIndex = prefs.getAudioIndex();
                    // A saved index outside the restored playlist leaves no current track, so the
                    // branch below runs. With 3 items, index 3 or -1 restores the lists but no
                    // track.
                    if (PlayerProvider.playlist != null && savedIndex >= 0 && savedIndex < PlayerProvider.playlist.size()) {
                        player.setCurrentMedia((MediaEntity) PlayerProvider.playlist.get(savedIndex));
                        PlayerProvider.playerStarted = prefs.getAudioPlayerStart();

                        ArrayList restored = PlayerProvider.playlist;
                        Log.d("PlayerProvider", "Restored playlist: " +
                            (restored != null ? restored.size() : null) + " items, index: " + savedIndex);
                        ArrayList original = PlayerProvider.originalList;
                        Log.d("PlayerProvider", "Restored original list: " +
                            (original != null ? original.size() : null) + " items");
                        ArrayList shuffled = PlayerProvider.shuffledList;
                        Log.d("PlayerProvider", "Restored shuffle list: " +
                            (shuffled != null ? shuffled.size() : null) + " items");
                        Log.d("PlayerProvider", "Shuffle mode: " + prefs.getAudioShuffle());
                    }
                } catch (Exception e) {
                    // Any failure while reading the saved lists resets the player instead of
                    // keeping a partial state.
                    Log.e("PlayerProvider", "Failed to restore player state", e);
                    player.reset(ctx);
                }
            }
        }

        // A restored current track keeps its saved state.
        if (PlayerProvider.getCurrentMedia() != null) {
            // With a restored track nothing below runs, so the saved lists and session id stay as
            // they were.
            return;
        }

        SharedPreferences prefs0 = DefaultPreferences.fallback;
        try {
            prefs0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception ignored) {}
        // Resume defaults to true. When it is off, the saved index and all four saved lists are
        // cleared so that the next start restores nothing.
        boolean autoResume = prefs0.getBoolean("pref_user_media_resume_list", true);

        if (!autoResume) {
            SharedPreferences prefs1 = DefaultPreferences.fallback;
            try {
                prefs1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception ignored) {}
            // Index -1 is the value that refreshMetadata treats as no saved track.
            SharedPreferences.Editor editor0 = prefs1.edit();
            editor0.putInt("pref_app_audio_index", -1);
            editor0.apply();
            SharedPreferences.Editor editor1 = prefs1.edit();
            editor1.putString("pref_app_audio_list", null);
            editor1.apply();
            SharedPreferences.Editor editor2 = prefs1.edit();
            editor2.putString("pref_app_audio_list_full", null);
            editor2.apply();
            SharedPreferences.Editor editor3 = prefs1.edit();
            editor3.putString("pref_app_audio_shuffle_list", null);
            editor3.apply();
            SharedPreferences.Editor editor4 = prefs1.edit();
            editor4.putString("pref_app_audio_original_list", null);
            editor4.apply();
        }

        SharedPreferences sessionPrefs = DefaultPreferences.fallback;
        try {
            sessionPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception ignored) {}
        // Session id -1 is written whenever no track was restored, whether or not resume is
        // enabled.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sessionPrefs, "pref_app_audio_session_id", -1);
    }

    /**
     * refreshMetadata would load the saved index as the current track even when none is set; this
     * guard limits the refresh to a player that already has a track.
     */
    public static void refreshMetadataIfActive(Context ctx) {
        if (PlayerProvider.getCurrentMedia() != null) {
            refreshMetadata(ctx);
        }
    }

    /**
     * Moves to the next playlist entry under the PlayerProvider lock, wrapping from the last entry
     * to the first, and asks the player service to load it.
     */
    public static void playNext(Context ctx) {
        PlayerProvider player = PlayerProvider.instance;
        synchronized (player) {
            // Without a current track or with an empty playlist nothing changes.
            // warnIfSingleItemQueue then handles a queue of one item and returns true when it did.
            if (PlayerProvider.getCurrentMedia() == null || PlayerProvider.playlist == null || PlayerProvider.playlist.isEmpty()) {
                Log.w("PlayerProvider", "Cannot skip next: no current media or empty playlist");
                return;
            }
            if (PlayerProvider.warnIfSingleItemQueue(ctx)) return;

            MediaPreferences prefs = new MediaPreferences(ctx);
            int currentIndex = player.getCurrentIndex();

            // When not playing, the offline-jump flag is set and the index being left is saved;
            // while playing, the flag is cleared.
            if (PlayerProvider.state != com.dradabex.service.player.PlaybackStatus.PLAYING) {
                prefs.setAudioOfflineJump(true);
                prefs.setAudioIndex(currentIndex);
            } else {
                prefs.setAudioOfflineJump(false);
            }

            // Wraps to the first entry: with 5 items, index 4 gives 0 and index 2 gives 3. A
            // current index of -1 gives 0.
            int nextIndex = currentIndex >= PlayerProvider.playlist.size() - 1
                    ? 0 : currentIndex + 1;

            player.setCurrentMedia((MediaEntity) PlayerProvider.playlist.get(nextIndex));

            // If the player was never started, the offline-start flag is set, the new index is
            // saved and the request gets a different argument set than for a running player. The
            // values go unchanged to sendServiceRequest2.
            if (!prefs.getAudioPlayerStart()) {
                prefs.setAudioOfflineStart(true);
                prefs.setAudioIndex(nextIndex);
                PlayerProvider.sendServiceRequest2(player, ctx, nextIndex, false, false, false, false, false, 124);
            } else {
                prefs.setAudioOfflineStart(false);
                PlayerProvider.sendServiceRequest2(player, ctx, nextIndex, false, false, true, false, false, 108);
            }
            MediaEntity current = PlayerProvider.getCurrentMedia();
            Log.d("PlayerProvider", "Next: index " + currentIndex + " -> " + nextIndex + ": " + (current != null ? current.getTitle() : null));
        }
    }

    /**
     * Pause the currently loaded track; does nothing without a current track.
     */
    public static void pausePlayback(Context ctx) {
        // Unlike the skip methods it takes no lock and leaves the current track and the saved
        // index untouched.
        PlayerProvider player = PlayerProvider.instance;
        if (PlayerProvider.getCurrentMedia() == null) {
            Log.w("PlayerProvider", "Cannot pause: no current media");
            return;
        }
        PlayerProvider.sendServiceRequest2(player, ctx, 0, false, true, false, false, false, 118);
    }

    /**
     * Builds a playlist from shared (URI, MIME type) pairs in their given order and plays it from
     * the first entry.
     */
    public static void playSharedUris(androidx.appcompat.app.AppCompatActivity host, ArrayList uriMimeTypes) {
        try {
            Log.d("MediaProvider", "Playing multiple shared URIs: " + uriMimeTypes.size() + " files");
            stopOtherFixtures(host);
            startMediaService(host);

            ArrayList mediaList = new ArrayList<>();

            // One video among the pairs marks the whole batch as a movie session in
            // pref_app_media_last_play_movies; the scan stops at the first video.
            boolean containsVideo = false;
            Iterator iter = uriMimeTypes.iterator();
            if (!uriMimeTypes.isEmpty()) {
                while (iter.hasNext()) {
                    kotlin.Pair pair = (kotlin.Pair) iter.next();
                    if (kotlin.text.StringsKt.startsWith((String) pair.getSecond(), "video", true)) {
                        containsVideo = true;
                        break;
                    }
                }
            }

            MediaPreferences p0 = new MediaPreferences(host);
            p0.setMediaLastPlayMovies(containsVideo);

            // index is pre-incremented, so the n-th URI (counting from 1) gets id -n and the
            // fallback title Media File n: the first gets -1, the third -3.
            int index = 0;
            Iterator iter1 = uriMimeTypes.iterator();
            while (iter1.hasNext()) {
                final int currentIndex = ++index;
                kotlin.Pair pair = (kotlin.Pair) iter1.next();

                Uri uri = (Uri) pair.getFirst();
                boolean isVideo = kotlin.text.StringsKt.startsWith((String) pair.getSecond(), "video", true);

                // The last path segment becomes the title; a URI without path segments, or one
                // that throws, gets the numbered name.
                String media_title;
                try {
                    media_title = uri.getLastPathSegment();
                    if (media_title == null) {
                        media_title = "Media File " + currentIndex;
                    }
                } catch (Exception e) {
                    media_title = "Media File " + currentIndex;
                }

                // Audio entries get -1L in the slot that video entries leave null. The data path
                // argument is null, so only the content URI set next locates the file.
                MediaEntity mediaEntity = new MediaEntity(
                    Integer.valueOf(-currentIndex), null, media_title, null, null, null,
                    isVideo ? null : Long.valueOf(-1L), null, false, isVideo, -1L
                );
                mediaEntity.setContentUri(uri.toString());
                mediaEntity.setMediaKind(isVideo ? "VIDEO" : "AUDIO");

                // takePersistableUriPermission throws SecurityException when the grant is not
                // persistable. The error is ignored and the URI is still used under whatever grant
                // it came with.
                try {
                    host.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Throwable ignored) {}

                mediaList.add(mediaEntity);
            }

            Log.d("MediaProvider", "Created playlist with " + mediaList.size() + " items");

            // Starts at index 0 with no fallback flag; the last argument is passed to setPlaylist
            // as given.
            PlayerProvider.setPlaylist(host, mediaList, 0, false, 24);

            // pref_app_audio_player_start picks PLAY_INIT for a player not yet started and
            // PLAY_NEW_AUDIO for a running one. The flag is set first, so the next request takes
            // the second path.
            if (!p0.getAudioPlayerStart()) {
                p0.setAudioPlayerStart(true);
                host.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_INIT"));
            } else {
                host.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
            }

            Log.d("MediaProvider", "Multiple shared URIs playback initiated successfully");

        } catch (Exception e) {
            // The failure is logged and rethrown to the caller.
            Log.e("MediaProvider", "Failed to play multiple shared URIs", e);
            throw e;
        }
    }

    /**
     * Plays one shared URI as a single-item playlist, titled by its last path segment or by the
     * generic video or audio string.
     */
    public static void playSharedUri(Context ctx, Uri uri, String mimeType) {
        boolean containsVideo = kotlin.text.StringsKt.startsWith(mimeType, "video", true);
        String title = uri.getLastPathSegment();
        if (title == null) {
            title = ctx.getString(containsVideo ? R.string.media_video : R.string.media_bar_audio);
        }
        MediaEntity mediaEntity = new MediaEntity(
                Integer.valueOf(-1), null, title, null, null, null,
                containsVideo ? null : Long.valueOf(-1L), null, false, containsVideo, -1L
        );
        mediaEntity.setContentUri(uri.toString());
        mediaEntity.setMediaKind(containsVideo ? "VIDEO" : "AUDIO");
        try {
            ctx.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Throwable ignored) {}
        // Other fixtures are stopped only after the entity is complete and the permission attempt
        // is done.
        stopOtherFixtures(ctx);
        startMediaService(ctx);
        ArrayList mediaList = new ArrayList<>();
        mediaList.add(mediaEntity);
        MediaPreferences p = new MediaPreferences(ctx);
        p.setMediaLastPlayMovies(containsVideo);
        PlayerProvider.setPlaylist(ctx, mediaList, 0, false, 24);
        if (!p.getAudioPlayerStart()) {
            p.setAudioPlayerStart(true);
            ctx.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_INIT"));
        } else {
            ctx.sendBroadcast(new android.content.Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
        }
    }

    /**
     * Plays a shared file; when allowed, the library items of the same folder and kind
     * form the playlist, otherwise the file is played on its own.
     */
    public static void playFromUri(Context ctx, Uri uri,
                                   String mimeType, boolean tryLibraryFirst) {
        // The single-file path is used when the caller does not want the library or when the
        // library may not be read.
        if (!tryLibraryFirst || !hasReadPermission(ctx)) {
            playSharedUri(ctx, uri, mimeType);
            return;
        }

        boolean isVideo = kotlin.text.StringsKt.startsWith(mimeType, "video", true);
        SharedPreferences fallback = DefaultPreferences.fallback;
        ArrayList fullList;
        SharedPreferences listPrefs;
        try {
            listPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            listPrefs = fallback;
        }
        // The whole library is read from JSON and narrowed to the shared file's kind. With no
        // library, or none of that kind, the file plays alone.
        String json = listPrefs.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList library = (ArrayList) JsonHelper.fromJson(json, type);
        if (library != null) {
            fullList = new ArrayList<>();
            for (int i = 0; i < library.size(); i++) {
                Object item = library.get(i);
                MediaEntity entity = (MediaEntity) item;
                if (entity != null && entity.getIsVideo() == isVideo) {
                    fullList.add(item);
                }
            }
        } else {
            fullList = null;
        }
        if (fullList == null || fullList.isEmpty()) {
            playSharedUri(ctx, uri, mimeType);
            return;
        }

        String sharedPath = uri.getPath();

        ArrayList folderItems = new ArrayList<>();
        if (sharedPath != null) {
            String sharedParent = parentPath(sharedPath);
            if (sharedParent != null) {
                for (int i = 0; i < fullList.size(); i++) {
                    MediaEntity e = (MediaEntity) fullList.get(i);
                    String dataPath = (e != null) ? e.getData() : null;
                    if (dataPath != null && kotlin.jvm.internal.Intrinsics.areEqual(parentPath(dataPath), sharedParent)) {
                        folderItems.add(e);
                    }
                }
            }
        }

        if (folderItems.isEmpty()) {
            playSharedUri(ctx, uri, mimeType);
            return;
        }

        // Other fixtures are stopped only once it is clear that a folder playlist will play.
        stopOtherFixtures(ctx);
        startMediaService(ctx);

        SharedPreferences p0;
        try {
            p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p0 = fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(p0, "pref_app_media_last_play_movies", isVideo);

        // When the player service is not bound, the start flag is reset so that the check at the
        // end sends PLAY_INIT.
        if (!serviceBound) {
            SharedPreferences pref0;
            try {
                pref0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {
                pref0 = fallback;
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(pref0, "pref_app_audio_player_start", false);
        }

        ArrayList audioList = new ArrayList<>();
        Iterator iter = folderItems.iterator();
        while (iter.hasNext()) {
            audioList.add((MediaEntity) iter.next());
        }
        // The kind filter runs again on items already of that kind and returns a new list.
        ArrayList playlist = isVideo
                ? filterVideoOnly(audioList)
                : filterAudioOnly(audioList);

        // Searches the playlist for the item whose data path equals the shared path and starts
        // there; running out of indices leaves 0. With folder items [a, b, c] and b shared, the
        // start is 1; a null playlist gives an empty range and 0.
        Iterator indices = (playlist != null
                ? (Iterable) new kotlin.ranges.IntRange(0, playlist.size() - 1)
                : (Iterable) kotlin.collections.CollectionsKt.emptyList()).iterator();
        int mediaIndex;
        MediaEntity e0;
        do {
            if (!indices.hasNext()) {
                mediaIndex = 0;
                break;
            }
            mediaIndex = ((Number) indices.next()).intValue();
            e0 = (playlist != null) ? (MediaEntity) playlist.get(mediaIndex) : null;
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(e0 != null ? e0.getData() : null, sharedPath));

        PlayerProvider.setPlaylist(ctx, playlist, mediaIndex, false, 24);

        SharedPreferences pref;
        try {
            pref = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            pref = fallback;
        }
        // Same start-or-new decision as the other entry points, with the flag written through an
        // editor directly.
        boolean playerStart = pref.getBoolean("pref_app_audio_player_start", false);
        if (!playerStart) {
            SharedPreferences startPrefs = fallback;
            try {
                startPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {}
            SharedPreferences.Editor edit = startPrefs.edit();
            edit.putBoolean("pref_app_audio_player_start", true);
            edit.apply();
            ctx.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_INIT"));
            return;
        }
        ctx.sendBroadcast(new android.content.Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
    }

    /**
     * Plays the audio library, narrowed by album id and by the value of the current
     * list filter. Flag bit 0x02 ignores the album id, bit 0x04 the filter value.
     */
    public static void playFilteredList(Context ctx, long pinnedAlbumId, String filterValue, int flags) {
        // Bit 0x02 sets the album restriction to -1 (none) and bit 0x04 drops the filter value;
        // flags 6 plays every audio item starting at index 0.
        long albumId = (flags & 2) != 0 ? -1L : pinnedAlbumId;
        String filterValue2 = (flags & 4) != 0 ? null : filterValue;
        SharedPreferences fallback = DefaultPreferences.fallback;

        // Without permission nothing happens, not even stopping other fixtures.
        if (!hasReadPermission(ctx)) return;
        stopOtherFixtures(ctx);

        SharedPreferences p0;
        try {
            p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p0 = fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(p0, "pref_app_media_last_play_movies", false);

        SharedPreferences p1;
        try {
            p1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p1 = fallback;
        }
        String json = p1.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList fullList = (ArrayList) JsonHelper.fromJson(json, type);
        // A missing or empty library ends the call after other fixtures were stopped and the movie
        // flag was cleared.
        if (fullList == null || fullList.isEmpty()) return;

        // The when-branch number of each MediaAudioFilter ordinal (ALBUM 0, ARTIST 1, GENRE 2, FOLDER 3, TRACK 4).
        int[] switchMap = {0, 1, 2, 3, 4};

        SharedPreferences p2;
        try {
            p2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p2 = fallback;
        }
        // The current filter is read four times, once per boolean, with the same key and mapping.
        // Because switchMap is the identity and each test compares with a different branch number,
        // at most one of the four booleans is true.
        int filterPos = p2.getInt("pref_app_media_current_list_filter", 0);
        com.dradabex.service.player.MediaAudioFilter p5 = filterPos == 0 ? com.dradabex.service.player.MediaAudioFilter.ALBUM :
                        (filterPos == 1) ? com.dradabex.service.player.MediaAudioFilter.ARTIST :
                        (filterPos == 2) ? com.dradabex.service.player.MediaAudioFilter.GENRE :
                        (filterPos == 3) ? com.dradabex.service.player.MediaAudioFilter.TRACK :
                        (filterPos != 4) ? com.dradabex.service.player.MediaAudioFilter.ALBUM : com.dradabex.service.player.MediaAudioFilter.FOLDER;
        boolean filterByArtist = switchMap[p5.ordinal()] == 1;

        SharedPreferences prefContext;
        try {
            prefContext = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            prefContext = fallback;
        }
        int ctxPos = prefContext.getInt("pref_app_media_current_list_filter", 0);
        com.dradabex.service.player.MediaAudioFilter ctxFilter = ctxPos == 0 ? com.dradabex.service.player.MediaAudioFilter.ALBUM :
                               (ctxPos == 1) ? com.dradabex.service.player.MediaAudioFilter.ARTIST :
                               (ctxPos == 2) ? com.dradabex.service.player.MediaAudioFilter.GENRE :
                               (ctxPos == 3) ? com.dradabex.service.player.MediaAudioFilter.TRACK :
                               (ctxPos != 4) ? com.dradabex.service.player.MediaAudioFilter.ALBUM : com.dradabex.service.player.MediaAudioFilter.FOLDER;
        boolean filterByGenre = switchMap[ctxFilter.ordinal()] == 2;

        SharedPreferences prefFolder;
        try {
            prefFolder = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            prefFolder = fallback;
        }
        int folderPos = prefFolder.getInt("pref_app_media_current_list_filter", 0);
        com.dradabex.service.player.MediaAudioFilter folderFilter = folderPos == 0 ? com.dradabex.service.player.MediaAudioFilter.ALBUM :
                                  (folderPos == 1) ? com.dradabex.service.player.MediaAudioFilter.ARTIST :
                                  (folderPos == 2) ? com.dradabex.service.player.MediaAudioFilter.GENRE :
                                  (folderPos == 3) ? com.dradabex.service.player.MediaAudioFilter.TRACK :
                                  (folderPos != 4) ? com.dradabex.service.player.MediaAudioFilter.ALBUM : com.dradabex.service.player.MediaAudioFilter.FOLDER;
        boolean filterByFolder = switchMap[folderFilter.ordinal()] == 3;

        SharedPreferences prefList;
        try {
            prefList = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            prefList = fallback;
        }
        int listPos = prefList.getInt("pref_app_media_current_list_filter", 0);
        com.dradabex.service.player.MediaAudioFilter listFilter = listPos == 0 ? com.dradabex.service.player.MediaAudioFilter.ALBUM :
                                (listPos == 1) ? com.dradabex.service.player.MediaAudioFilter.ARTIST :
                                (listPos == 2) ? com.dradabex.service.player.MediaAudioFilter.GENRE :
                                (listPos == 3) ? com.dradabex.service.player.MediaAudioFilter.TRACK :
                                (listPos != 4) ? com.dradabex.service.player.MediaAudioFilter.ALBUM : com.dradabex.service.player.MediaAudioFilter.FOLDER;
        boolean matchTrack = switchMap[listFilter.ordinal()] == 4;

        if (!serviceBound) {
            SharedPreferences p6;
            try {
                p6 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {
                p6 = fallback;
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(p6, "pref_app_audio_player_start", false);
        }
        ArrayList audioList = new ArrayList<>();
        Iterator iter = fullList.iterator();
        while (iter.hasNext()) {
            MediaEntity item = (MediaEntity) iter.next();
            // A real album id keeps only items carrying that id; a null item, or one without an
            // album id, is dropped.
            if (albumId != -1L) {
                if (item == null) {
                    continue;
                }
                Long itemAlbumId = item.getAlbumId();
                if (itemAlbumId == null || itemAlbumId.longValue() != albumId) {
                    continue;
                }
            }
            // With a filter value, the active artist, genre or folder filter drops items whose
            // field differs; a null item compares as null and is dropped too. Without a value no
            // item is dropped here.
            if (filterByArtist && filterValue2 != null && !filterValue2.equals(item != null ? item.getArtist() : null)
                    || filterByGenre && filterValue2 != null && !filterValue2.equals(item != null ? item.getGenre() : null)
                    || filterByFolder && filterValue2 != null && !filterValue2.equals(parentPath(item != null ? item.getData() : null))) {
                continue;
            }
            audioList.add(item);
        }

        // Kind filtering runs after the field filters. Every element must be non-null here, since
        // filterAudioOnly calls getIsVideo directly.
        ArrayList validList = filterAudioOnly(audioList);
        int mediaIndex = -1;

        // For the track filter the value is a data path or content URI, and the first item equal
        // to either one is the start.
        if (matchTrack && filterValue2 != null) {
            Log.d("MediaProvider", "playlistAudio: Searching in filtered audio list (size: " +
                (validList != null ? validList.size() : null) + ")");
            if (validList != null) {
                Iterator iter0 = validList.iterator();
                int index0 = 0;
                while (true) {
                    if (!iter0.hasNext()) {
                        index0 = -1;
                        break;
                    }
                    MediaEntity item = (MediaEntity) iter0.next();
                    String dataPath = item != null ? item.getData() : null;
                    String contentUri = item != null ? item.getContentUri() : null;
                    if (filterValue2.equals(dataPath) || filterValue2.equals(contentUri)) {
                        Log.d("MediaProvider", "playlistAudio: Found match at index " + index0 + " for query: " + filterValue2);
                        break;
                    }
                    index0++;
                }
                mediaIndex = index0;
                if (mediaIndex == -1) {
                    Log.w("MediaProvider", "playlistAudio: No match found for query: ".concat(filterValue2));
                }
            }
        }

        // didFallback is true whenever no track was matched, which includes every filter other
        // than track; playback then starts at index 0.
        boolean didFallback = (mediaIndex == -1);
        PlayerProvider.setPlaylist(ctx, validList, (mediaIndex == -1) ? 0 : mediaIndex, didFallback, 8);

        SharedPreferences p7;
        try {
            p7 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p7 = fallback;
        }
        // Same start-or-new decision as the other entry points.
        if (!p7.getBoolean("pref_app_audio_player_start", false)) {
            SharedPreferences p8 = fallback;
            try {
                p8 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {}
            SharedPreferences.Editor edit = p8.edit();
            edit.putBoolean("pref_app_audio_player_start", true);
            edit.apply();
            ctx.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_INIT"));
        } else {
            ctx.sendBroadcast(new android.content.Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
        }
    }

    /**
     * Plays the saved recording list, starting at the given file when it is found.
     *
     * @param ctx       The current Context
     * @param fileName  Optional file name to start from. If null, starts from index 0.
     */
    public static void playRecordingByFile(Context ctx, String fileName) {
        SharedPreferences fallback = DefaultPreferences.fallback;

        Log.d("MediaProvider", "playlistRecords called with file: " + fileName);

        if (!hasReadPermission(ctx)) {
            Log.d("MediaProvider", "No read storage permission");
            return;
        }
        stopOtherFixtures(ctx);

        SharedPreferences listPrefs;
        try {
            listPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            listPrefs = fallback;
        }
        // The list comes from pref_app_record_list as last written by scanRecordings, not from
        // reading the folder now.
        String json = listPrefs.getString("pref_app_record_list", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList recordList = (ArrayList) JsonHelper.fromJson(json, type);
        Log.d("MediaProvider", "Loaded record list size: " + (recordList != null ? recordList.size() : null));

        if (recordList == null || recordList.isEmpty()) {
            Log.d("MediaProvider", "Record list is empty!");
            return;
        }

        // Same start-flag reset as the library entry points.
        if (!serviceBound) {
            Log.d("MediaProvider", "Service not bound, setting player start to false");
            SharedPreferences p0;
            try {
                p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {
                p0 = fallback;
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(p0, "pref_app_audio_player_start", false);
        }
        ArrayList mediaList = new ArrayList<>();
        Iterator iter = recordList.iterator();
        while (iter.hasNext()) {
            mediaList.add((MediaEntity) iter.next());
        }
        android.util.Log.d("MediaProvider", "Media list populated with " + mediaList.size() + " recordings");

        int mediaIndex;

        if (fileName != null) {
            // The expected path is files/recordings/<name>. scanRecordings stores exactly this as
            // data and Uri.fromFile of it as content URI, which is why both forms are compared.
            String dataPath = (String.valueOf(new File(ctx.getFilesDir(), "recordings").getAbsolutePath()) + "/" + fileName);
            Log.d("MediaProvider", "Looking for recording with data path: ".concat(dataPath));

            Log.d("MediaProvider", "Searching in recording list (size: " + mediaList.size() + ")");
            Iterator iter0 = mediaList.iterator();
            mediaIndex = 0;
            while (true) {
                if (!iter0.hasNext()) {
                    mediaIndex = -1;
                    break;
                }
                MediaEntity recording = (MediaEntity) iter0.next();
                Log.d("MediaProvider", "Checking index " + mediaIndex + ", media data: " + (recording != null ? recording.getData() : null));

                if (!kotlin.jvm.internal.Intrinsics.areEqual(recording != null ? recording.getData() : null, dataPath)
                        && !kotlin.jvm.internal.Intrinsics.areEqual(recording != null ? recording.getContentUri() : null, "file://".concat(dataPath))) {
                    mediaIndex++;
                    continue;
                }
                Log.d("MediaProvider", "Found matching recording at index: " + mediaIndex);
                String title = recording.getTitle();
                String data = recording.getData();
                String contentUri = recording.getContentUri();
                Log.d("MediaProvider",
                        new StringBuilder().append("Recording details - Title: ").append(title).append(", Data: ").append(data).append(", ContentUri: ")
                        .append(contentUri).toString());
                break;
            }

            if (mediaIndex == -1) {
                Log.w("MediaProvider", "Could not find recording with path: " + dataPath + " in media list!");
            }
        } else {
            mediaIndex = -1;
        }

        // A null file name or no match starts at index 0 with the fallback flag set.
        boolean didFallback = mediaIndex == -1;
        PlayerProvider.setPlaylist(ctx, mediaList, didFallback ? 0 : mediaIndex, didFallback, 8);
        MediaEntity current = PlayerProvider.getCurrentMedia();
        android.util.Log.d("MediaProvider", "Current media after setPlaylist: " + (current != null ? current.getTitle() : null));

        SharedPreferences p5;
        try {
            p5 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p5 = fallback;
        }
        boolean playerStarted = p5.getBoolean("pref_app_audio_player_start", false);
        if (!playerStarted) {
            SharedPreferences p6 = fallback;
            try {
                p6 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {}
            SharedPreferences.Editor edit = p6.edit();
            edit.putBoolean("pref_app_audio_player_start", true);
            edit.apply();
            Intent intent = new Intent("com.dradabex.service.player.PLAY_INIT");
            Log.d("MediaProvider", "Sending BROADCAST_PLAY_INIT");
            ctx.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.dradabex.service.player.PLAY_NEW_AUDIO");
            Log.d("MediaProvider", "Sending BROADCAST_PLAY_NEW_AUDIO");
            ctx.sendBroadcast(intent);
        }
    }

    /**
     * Plays all library videos, starting at the item whose data path or content URI
     * equals the query; falls back to index 0 when nothing matches.
     *
     * @param ctx   Context of the invoker
     * @param query data path or content URI of the starting video; null starts from index 0
     */
    public static void playVideosByQuery(Context ctx, String query) {
        SharedPreferences fallback = DefaultPreferences.fallback;

        Log.d("MediaProvider_PlaylistVideos", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.d("MediaProvider_PlaylistVideos", "playlistVideos called");
        Log.d("MediaProvider_PlaylistVideos", "Query parameter: " + query);

        if (!hasReadPermission(ctx)) {
            Log.w("MediaProvider_PlaylistVideos", "No read storage permission");
            return;
        }

        stopOtherFixtures(ctx);

        SharedPreferences p2;
        try {
            p2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            p2 = fallback;
        }
        // The movie flag is set before the library is read, so it stays set even when the library
        // turns out to be empty.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(p2, "pref_app_media_last_play_movies", true);

        SharedPreferences listPrefs;
        try {
            listPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception e) {
            listPrefs = fallback;
        }
        String json = listPrefs.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList fullList = (ArrayList) JsonHelper.fromJson(json, type);

        if (fullList != null && !fullList.isEmpty()) {
            android.util.Log.d("MediaProvider_PlaylistVideos", "Full media library size: " + fullList.size());

            if (!serviceBound) {
                SharedPreferences p0;
                try {
                    p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                } catch (Exception e) {
                    p0 = fallback;
                }
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(p0, "pref_app_audio_player_start", false);
            }

            ArrayList mediaList = new ArrayList<>();
            Iterator iter = fullList.iterator();
            while (iter.hasNext()) {
                mediaList.add((MediaEntity) iter.next());
            }
            // Only video items are kept; the query is then compared with each item's data path and
            // content URI.
            ArrayList videoEntries = filterVideoOnly(mediaList);

            Log.d("MediaProvider_PlaylistVideos", "Filtered video list size: " +
                (videoEntries != null ? videoEntries.size() : null));
            int mediaIndex;

            if (query != null) {
                Log.d("MediaProvider_PlaylistVideos", "Searching for match with query: ".concat(query));
                Log.d("MediaProvider_PlaylistVideos", "Searching in filtered video list (size: " +
                    (videoEntries != null ? videoEntries.size() : null) + ")");
                if (videoEntries != null) {
                    Iterator iter0 = videoEntries.iterator();
                    mediaIndex = 0;
                    while (true) {
                        if (!iter0.hasNext()) {
                            mediaIndex = -1;
                            break;
                        }
                        MediaEntity item = (MediaEntity) iter0.next();

                        String itemData = item != null ? item.getData() : null;
                        String itemContentUri = item != null ? item.getContentUri() : null;

                        Log.d("MediaProvider_PlaylistVideos",
                            "Checking index " + mediaIndex + ": title='" + (item != null ? item.getTitle() : null) + "'");
                        Log.d("MediaProvider_PlaylistVideos", "  getData(): " + itemData);
                        Log.d("MediaProvider_PlaylistVideos", "  getContentUri(): " + itemContentUri);

                        if (query.equals(itemData) || query.equals(itemContentUri)) {
                            android.util.Log.d("MediaProvider_PlaylistVideos", "\u2713\u2713\u2713 MATCH FOUND at index " + mediaIndex + "");
                            Log.d("MediaProvider_PlaylistVideos",
                                "Matched against: ".concat(query.equals(itemData) ? "getData()" : "getContentUri()"));
                            break;
                        }
                        mediaIndex++;
                    }
                    if (mediaIndex == -1) {
                        Log.w("MediaProvider_PlaylistVideos", "");
                        Log.w("MediaProvider_PlaylistVideos", "Query was: ".concat(query));
                        Log.w("MediaProvider_PlaylistVideos", "Will default to index 0");
                    }
                } else {
                    Log.w("MediaProvider_PlaylistVideos", "Filtered list is null!");
                    mediaIndex = -1;
                }
            } else {
                Log.d("MediaProvider_PlaylistVideos", "No query provided, will use index 0");
                mediaIndex = -1;
            }

            // No query, no match or a null filtered list all start at index 0 with the fallback
            // flag.
            int selectedIndex = mediaIndex == -1 ? 0 : mediaIndex;
            android.util.Log.d("MediaProvider_PlaylistVideos", "Final selected index: " + selectedIndex);
            Log.d("MediaProvider_PlaylistVideos", "Setting playlist with " +
                (videoEntries != null ? videoEntries.size() : null) + " videos");
            Log.d("MediaProvider_PlaylistVideos", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

            boolean didFallback = (mediaIndex == -1);
            PlayerProvider.setPlaylist(ctx, videoEntries, selectedIndex, didFallback, 8);

            SharedPreferences p6;
            try {
                p6 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception e) {
                p6 = fallback;
            }
            if (!p6.getBoolean("pref_app_audio_player_start", false)) {
                SharedPreferences p7 = fallback;
                try {
                    p7 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
                } catch (Exception e) {}
                SharedPreferences.Editor edit = p7.edit();
                edit.putBoolean("pref_app_audio_player_start", true);
                edit.apply();
                ctx.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_INIT"));
            } else {
                ctx.sendBroadcast(new android.content.Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
            }

        } else {
            Log.w("MediaProvider_PlaylistVideos", "Full audio list is empty");
        }
    }

    /**
     * Collects the distinct upper-cased first letters of the items' titles and returns one
     * LetterEntity per letter, sorted with EntityComparator(14). Titles abba, Air and Beck give A
     * and B.
     */
    public static ArrayList buildLetterIndex(ArrayList sourceList) {
        ArrayList letterItems = new ArrayList<>();

        HashSet letterSet = new HashSet<>();
        Iterator iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            Character letter;
            com.dradabex.service.player.CategoryEntity item = (com.dradabex.service.player.CategoryEntity) iterator.next();
            String itemName;
            if (item != null && (itemName = item.getTitle()) != null) {
                letter = Character.toUpperCase(kotlin.text.StringsKt.first(itemName));
            } else {
                letter = null;
            }
            // Every item must be non-null with a non-empty title: a null item or title makes
            // requireNonNull throw, and an empty title makes first throw.
            letterSet.add(Objects.requireNonNull(letter));
        }

        // HashSet order is arbitrary, which is why the letters are sorted before they are
        // returned.
        Iterator iterator2 = letterSet.iterator();
        while (iterator2.hasNext()) {
            char charValue = (Character) iterator2.next();
            letterItems.add(new com.dradabex.extension.toc.LetterEntity(charValue));
        }

        return new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(letterItems, new EntityComparator(14)));
    }

    /**
     * Mirror of playNext that steps back under the same lock and wraps from the first entry to the
     * last.
     */
    public static void playPrevious(Context ctx) {
        PlayerProvider player = PlayerProvider.instance;
        synchronized (player) {
            if (PlayerProvider.getCurrentMedia() == null || PlayerProvider.playlist == null || PlayerProvider.playlist.isEmpty()) {
                Log.w("PlayerProvider", "Cannot skip previous: no current media or empty playlist");
                return;
            }
            if (PlayerProvider.warnIfSingleItemQueue(ctx)) return;

            MediaPreferences prefs = new MediaPreferences(ctx);
            int currentIndex = player.getCurrentIndex();
            if (PlayerProvider.state != com.dradabex.service.player.PlaybackStatus.PLAYING) {
                prefs.setAudioOfflineJump(true);
                prefs.setAudioIndex(currentIndex);
            } else {
                prefs.setAudioOfflineJump(false);
            }

            // Index 0 or -1 wraps to the last entry: with 5 items, 0 gives 4 and 3 gives 2.
            int prevIndex = currentIndex <= 0 ? (PlayerProvider.playlist.size() - 1)
                    : currentIndex - 1;

            player.setCurrentMedia((MediaEntity) PlayerProvider.playlist.get(prevIndex));

            // Same two request forms as playNext, with different argument values for a running
            // player.
            if (!prefs.getAudioPlayerStart()) {
                prefs.setAudioOfflineStart(true);
                prefs.setAudioIndex(prevIndex);
                PlayerProvider.sendServiceRequest2(player, ctx, prevIndex, false, false, false, false, false, 124);
            } else {
                prefs.setAudioOfflineStart(false);
                PlayerProvider.sendServiceRequest2(player, ctx, prevIndex, false, false, false, true, false, 92);
            }
            MediaEntity cur = PlayerProvider.getCurrentMedia();
            Log.d("PlayerProvider", "Previous: index " + currentIndex + " -> " + prevIndex + ": " + (cur != null ? cur.getTitle() : null));
        }
    }

    /**
     * Stops a loaded track, clears menuCache and reloads the library in the background with
     * loadMedia(true, true), where restorePlayback's first load passes false.
     */
    public static void resetPlayer(MainActivity activity) {
        PlayerProvider player = PlayerProvider.instance;
        if (PlayerProvider.getCurrentMedia() != null) {
            PlayerProvider.sendServiceRequest2(player, activity, 0, true, false, false, false, false, 122);
        }
        menuCache.clear();
        // The launch returns at once, before the reload has finished.
        kotlinx.coroutines.BuildersKt.launch(MediaLoader.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> {
            MediaLoader.loadMedia(true, true);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Activate the local-media fixture and announce the change.
     */
    public static void switchToLocalMedia(Context context) {
        NotificationMediaState.playbackEnabled = true;
        NotificationMediaState.resumeEnabled = false;
        stopPending = false;
        // Cancels a pending notification-fixture stop so it cannot pause local playback after this
        // switch.
        mainHandler.removeCallbacks(stopRunnable);

        PlayerSource.setSource(context, com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA);

        context.sendBroadcast(new Intent("com.dradabex.fixture.MEDIA_UPDATE"));
    }

    /**
     * Searches the local library for the query and plays the hits.
     * An exact pass runs first, then a pass with a bounded edit distance per word.
     */
    public static boolean searchAndPlay(Context context, String rawQuery) {
        // A blank query or missing read permission returns false before the library is read.
        List empty = kotlin.collections.CollectionsKt.emptyList();
        if (!kotlin.text.StringsKt.isBlank(rawQuery) && hasReadPermission(context)) {
            MediaPreferences prefs = new MediaPreferences(context);
            Collection library = prefs.getAudioListFull();
            // The query is normalized and split on single spaces; empty pieces, such as the one
            // between two spaces, are dropped.
            Iterable rawWords = kotlin.collections.ArraysKt.asList(SearchText.normalize(rawQuery).split(" "));
            ArrayList queryWords = new ArrayList<>();
            for (Object word : rawWords) {
                if (((String) word).length() > 0) {
                    queryWords.add(word);
                }
            }

            List hits;
            search: {
                if (!queryWords.isEmpty() && library != null && !library.isEmpty()) {
                    List allItems = kotlin.collections.CollectionsKt.toList(library);
                    ArrayList candidates = new ArrayList<>();
                    for (int i = 0; i < allItems.size(); i++) {
                        Object item = allItems.get(i);
                        // Recordings are left out of the candidates.
                        if (!((MediaEntity) item).getIsRecording()) {
                            candidates.add(item);
                        }
                    }

                    // Two passes run, exact then fuzzy. Within a pass the SearchField entries are
                    // tried in declared order, and the first field with any match ends the search.
                    // A fuzzy match in an earlier field is tried only after every field failed the
                    // exact pass.
                    passes:
                    for (Boolean isFuzzy_ : (List<Boolean>) kotlin.collections.CollectionsKt.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE})) {
                        boolean isFuzzy = isFuzzy_;
                        kotlin.enums.EnumEntries entries = SearchField.getEntries();
                        java.util.Iterator fields = entries.iterator();
                        List fieldMatches;
                        do {
                            // When every field came up empty, continue passes moves on to the
                            // fuzzy pass; after the fuzzy pass the loop ends and hits is set to
                            // empty.
                            if (!fields.hasNext()) {
                                continue passes;
                            }
                            SearchField field = (SearchField) fields.next();
                            scan: {
                                ArrayList matches;
                                // Exact pass: an item matches when its normalized field value
                                // contains every query word as a substring, in any order; beat
                                // matches the beatles.
                                if (!isFuzzy) {
                                    matches = new ArrayList<>();
                                    for (int i = 0; i < candidates.size(); i++) {
                                        Object candidate = candidates.get(i);
                                        String value = SearchText.normalize(SearchText.fieldValue((MediaEntity) candidate, field));
                                        // An empty field value never matches in the exact pass.
                                        if (value.length() == 0) continue;
                                        boolean allWordsMatch = true;
                                        for (int w = 0; w < queryWords.size(); w++) {
                                            if (!kotlin.text.StringsKt.contains(value, (String) queryWords.get(w), false)) {
                                                allWordsMatch = false;
                                                break;
                                            }
                                        }
                                        if (allWordsMatch) {
                                            matches.add(candidate);
                                        }
                                    }
                                } else {
                                    // Fuzzy pass: each query word must be within its threshold of
                                    // some word of the field, and the item's score is the sum of
                                    // those best distances.
                                    ArrayList scored = new ArrayList<>();
                                    for (int i = 0; i < candidates.size(); i++) {
                                        MediaEntity entity = (MediaEntity) candidates.get(i);
                                        Iterable rawItemWords = kotlin.collections.ArraysKt.asList(SearchText.normalize(SearchText.fieldValue(entity, field)).split(" "));
                                        ArrayList itemWords = new ArrayList<>();
                                        for (Object w : rawItemWords) {
                                            if (((String) w).length() > 0) {
                                                itemWords.add(w);
                                            }
                                        }
                                        Integer totalDist = null;
                                        if (!itemWords.isEmpty()) {
                                            int sum = 0;
                                            boolean allOk = true;
                                            for (int q = 0; q < queryWords.size(); q++) {
                                                String qWord = (String) queryWords.get(q);
                                                int length = qWord.length();
                                                // Threshold by query word length: up to 3 letters 0,
                                                // 4 to 7 letters 1, 8 or more 2. So abc must be a
                                                // prefix, beatls may be one edit away and symphonyy
                                                // two.
                                                int threshold = length <= 3 ? 0 : (length <= 7 ? 1 : 2);
                                                int minDist = Integer.MAX_VALUE;
                                                for (int w = 0; w < itemWords.size(); w++) {
                                                    String iWord = (String) itemWords.get(w);
                                                    int dist;
                                                    levenshtein: {
                                                        // A prefix counts as distance 0, so beat fits
                                                        // beatles. A length gap larger than the threshold
                                                        // cannot be closed within it, so threshold + 1 marks
                                                        // the word as too far without computing the
                                                        // distance.
                                                        if (kotlin.text.StringsKt.startsWith(iWord, qWord, false)) {
                                                            dist = 0;
                                                        } else if (Math.abs(qWord.length() - iWord.length()) > threshold) {
                                                            dist = threshold + 1;
                                                        } else {
                                                            // Row-by-row edit distance that stops once a row exceeds the threshold.
                                                            int[] prevRow = new int[iWord.length() + 1];
                                                            for (int ci = 0; ci < prevRow.length; ci++) prevRow[ci] = ci;
                                                            // Two-row edit distance: each cell is the cheapest
                                                            // of deletion, insertion and substitution, where
                                                            // substitution costs 0 for equal letters.
                                                            for (int qi = 1; qi <= qWord.length(); qi++) {
                                                                int[] currRow = new int[iWord.length() + 1];
                                                                currRow[0] = qi;
                                                                int rowMin = qi;
                                                                for (int ci2 = 1; ci2 <= iWord.length(); ci2++) {
                                                                    int cost = qWord.charAt(qi - 1) == iWord.charAt(ci2 - 1) ? 0 : 1;
                                                                    int cell = Math.min(prevRow[ci2] + 1,
                                                                            Math.min(currRow[ci2 - 1] + 1, prevRow[ci2 - 1] + cost));
                                                                    currRow[ci2] = cell;
                                                                    if (cell < rowMin) rowMin = cell;
                                                                }
                                                                // A row's minimum never falls in later rows, so once
                                                                // a whole row exceeds the threshold the final
                                                                // distance will too, and the rest is skipped.
                                                                if (rowMin > threshold) {
                                                                    dist = threshold + 1;
                                                                    break levenshtein;
                                                                }
                                                                prevRow = currRow;
                                                            }
                                                            // For beatls against beatles, the lengths differ by
                                                            // 1 and the distance is 1 (one inserted e), which is
                                                            // within the threshold of 1.
                                                            dist = prevRow[iWord.length()];
                                                        }
                                                    }
                                                    if (dist < minDist) minDist = dist;
                                                    // A zero distance cannot be beaten, so the remaining
                                                    // item words are skipped.
                                                    if (minDist == 0) break;
                                                }
                                                // One query word without a close enough item word
                                                // rejects the item; totalDist stays null and the
                                                // item is not scored.
                                                if (minDist > threshold) {
                                                    allOk = false;
                                                    break;
                                                }
                                                sum += minDist;
                                            }
                                            if (allOk) totalDist = sum;
                                        }
                                        kotlin.Pair entry = totalDist != null ? new kotlin.Pair(entity, totalDist.intValue()) : null;
                                        if (entry != null) scored.add(entry);
                                    }
                                    // The lowest total among the scored items is found, and only
                                    // items with exactly that total are kept: scores 1, 0, 0 keep
                                    // the two items with 0.
                                    Iterator scoredIterator = scored.iterator();
                                    Integer minDist_0;
                                    if (!scoredIterator.hasNext()) {
                                        minDist_0 = null;
                                    } else {
                                        minDist_0 = ((Number) ((kotlin.Pair) scoredIterator.next()).getSecond()).intValue();
                                        while (scoredIterator.hasNext()) {
                                            Integer candidateDist = ((Number) ((kotlin.Pair) scoredIterator.next()).getSecond()).intValue();
                                            if (((Comparable) minDist_0).compareTo(candidateDist) > 0) {
                                                minDist_0 = candidateDist;
                                            }
                                        }
                                    }
                                    // With no scored item this field has no fuzzy match, and the
                                    // field loop moves to the next field.
                                    if (minDist_0 == null) {
                                        break scan;
                                    }
                                    int bestDist = minDist_0;
                                    ArrayList best_0 = new ArrayList<>();
                                    for (int i = 0; i < scored.size(); i++) {
                                        Object pair = scored.get(i);
                                        if (((Number) ((kotlin.Pair) pair).getSecond()).intValue() == bestDist) best_0.add(pair);
                                    }
                                    matches = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(best_0, 10));
                                    for (int i = 0; i < best_0.size(); i++) {
                                        matches.add((MediaEntity) ((kotlin.Pair) best_0.get(i)).getFirst());
                                    }
                                }
                                fieldMatches = matches;
                                // A non-empty result for the album field is first narrowed to one
                                // album; then the loop ends because fieldMatches is not empty.
                                if (!fieldMatches.isEmpty()) {
                                    // An album hit keeps only the tracks of one album, preferring the full phrase.
                                    if (field == SearchField.ALBUM) {
                                        // The query words joined with spaces are compared with
                                        // each normalized album name. The first exact one is the
                                        // pivot; otherwise the first match is.
                                        String fullPhrase = kotlin.collections.CollectionsKt.joinToString(queryWords, " ", "", "", -1, "...", null);
                                        Object exactAlbumHit = null;
                                        for (int i = 0; i < matches.size(); i++) {
                                            Object candidate = matches.get(i);
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(SearchText.normalize(((MediaEntity) candidate).getAlbum()), fullPhrase)) {
                                                exactAlbumHit = candidate;
                                                break;
                                            }
                                        }
                                        MediaEntity pivot = (MediaEntity) exactAlbumHit;
                                        if (pivot == null) {
                                            pivot = (MediaEntity) kotlin.collections.CollectionsKt.first(fieldMatches);
                                        }
                                        // Matches are grouped by album id together with the
                                        // normalized album name, so two albums that share a name
                                        // but not an id stay apart.
                                        kotlin.Pair pivotKey = new kotlin.Pair(pivot.getAlbumId(), SearchText.normalize(pivot.getAlbum()));
                                        ArrayList albumPassed = new ArrayList<>();
                                        for (int i = 0; i < matches.size(); i++) {
                                            Object candidate = matches.get(i);
                                            MediaEntity entity6 = (MediaEntity) candidate;
                                            if (new kotlin.Pair(entity6.getAlbumId(), SearchText.normalize(entity6.getAlbum())).equals(pivotKey)) {
                                                albumPassed.add(candidate);
                                            }
                                        }
                                        fieldMatches = albumPassed;
                                    }
                                    // continue jumps to the while test, which sees a non-empty
                                    // list and leaves the field loop.
                                    continue;
                                }
                            }
                            // Reached through break scan when the fuzzy pass scored nothing for
                            // this field.
                            fieldMatches = empty;
                        } while (fieldMatches.isEmpty());

                        // Mixed results are cut to the kind of the first hit, so the queue built
                        // below holds a single kind.
                        MediaEntity first = (MediaEntity) kotlin.collections.CollectionsKt.firstOrNull(fieldMatches);
                        if (first != null) {
                            // Keep only hits of the same kind (video or audio) as the first one.
                            boolean isVideo = first.getIsVideo();
                            ArrayList categoryFiltered = new ArrayList<>();
                            hits = categoryFiltered;
                            Iterator iterator_3 = fieldMatches.iterator();
                            while (iterator_3.hasNext()) {
                                Object candidate = iterator_3.next();
                                if (((MediaEntity) candidate).getIsVideo() == isVideo) {
                                    categoryFiltered.add(candidate);
                                }
                            }
                            break search;
                        }
                        break;
                    }
                }
                // Reached when there are no query words, the library is empty, or both passes
                // found nothing.
                hits = empty;
            }

            if (hits.isEmpty()) {
                Log.w("MediaProvider", "searchAndPlay: no local match for \"" + rawQuery + "\"");
                return false;
            }
            boolean isVideo = ((MediaEntity) kotlin.collections.CollectionsKt.first(hits)).getIsVideo();
            Log.i("MediaProvider",
                    new StringBuilder("searchAndPlay: \"").append(rawQuery).append("\" ").append(hits.size()).append(" hit(s), video=").append(isVideo).toString());
            stopOtherFixtures(context);
            prefs.setMediaLastPlayMovies(isVideo);
            if (!serviceBound) {
                prefs.setAudioPlayerStart(false);
            }
            // The new queue keeps the current playlist's items of the same kind, minus recordings,
            // in their order, and appends each hit whose track key is not yet present. Queue [A,
            // B] with hits [B, C] gives [A, B, C].
            ArrayList currentPlaylist = PlayerProvider.playlist;
            ArrayList currentCopy = currentPlaylist != null ? new ArrayList<>(currentPlaylist) : null;
            Collection sameKindQueue;
            if (currentCopy != null) {
                ArrayList filteredQueue = new ArrayList<>();
                sameKindQueue = filteredQueue;
                for (int i = 0; i < currentCopy.size(); i++) {
                    Object item = currentCopy.get(i);
                    MediaEntity entity = (MediaEntity) item;
                    if (entity != null && entity.getIsVideo() == isVideo && !entity.getIsRecording()) {
                        filteredQueue.add(item);
                    }
                }
            } else {
                sameKindQueue = empty;
            }
            ArrayList queue = new ArrayList<>(sameKindQueue);
            ArrayList queueKeys = new ArrayList<>();
            Iterator queueIterator = sameKindQueue.iterator();
            while (queueIterator.hasNext()) {
                String key = getTrackKey((MediaEntity) queueIterator.next());
                if (key != null) {
                    queueKeys.add(key);
                }
            }
            HashSet seenKeys = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(queueKeys, 12)));
            kotlin.collections.CollectionsKt.toCollection(queueKeys, seenKeys);
            for (MediaEntity entity : (List<MediaEntity>) hits) {
                String key = getTrackKey(entity);
                // A hit without a key is appended without a duplicate check. HashSet.add returning
                // false means the key is already in the queue.
                if (key != null && !seenKeys.add(key)) {
                    continue;
                }
                queue.add(entity);
            }
            // Playback starts at the first position holding the first hit's key, which can lie in
            // the kept part: in the example above it is index 1, B's earlier position.
            String firstKey = getTrackKey((MediaEntity) kotlin.collections.CollectionsKt.first(hits));
            int matchIndex = -1;
            for (int i = 0; i < queue.size(); i++) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(getTrackKey((MediaEntity) queue.get(i)), firstKey)) {
                    matchIndex = i;
                    break;
                }
            }
            int startIndex = matchIndex < 0 ? 0 : matchIndex;
            PlayerProvider.setPlaylist(context, queue, startIndex, false, 8);
            if (!prefs.getAudioPlayerStart()) {
                prefs.setAudioPlayerStart(true);
                context.sendBroadcast(new Intent("com.dradabex.service.player.PLAY_INIT"));
                return true;
            }
            context.sendBroadcast(new android.content.Intent("com.dradabex.service.player.PLAY_NEW_AUDIO"));
            return true;
        }
        return false;
    }

    /**
     * Identity key for dedup and index lookup: the content URI when not blank,
     * otherwise the data path.
     */
    public static final String getTrackKey(MediaEntity item) {
        String uri = item != null ? item.getContentUri() : null;
        if (uri != null) {
            // A blank URI such as a few spaces falls through to the data path; a null item gives
            // null.
            String v = kotlin.text.StringsKt.isBlank(uri) ? null : uri;
            if (v != null) return v;
        }
        return item != null ? item.getData() : null;
    }

    public static void seekBackward(MainActivity activity, boolean isLong) {
        PlayerProvider player = PlayerProvider.instance;
        // When nothing plays locally or through a notification session, and the shared player is
        // not in news mode, playback is started before the seek broadcast.
        if (PlayerProvider.state != com.dradabex.service.player.PlaybackStatus.PLAYING && !NotificationMediaState.isPlaying() && SharedPlayer.category != MediaCategory.NEWS) {
            player.playMedia(activity);
        }
        // A long press seeks 30 s and a short one 10 s; the final else mirrors an exhaustive
        // Kotlin when.
        if (isLong) {
            Intent p0 = new Intent("com.dradabex.service.player.ACTION_SEEK_30_BACKWARD");
            activity.sendBroadcast(p0);
        } else if (!isLong) {
            Intent p1 = new Intent("com.dradabex.service.player.ACTION_SEEK_10_BACKWARD");
            activity.sendBroadcast(p1);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static void seekForward(MainActivity activity, boolean isLong) {
        // Forward seeking needs the bound player service; without it the call does nothing, not
        // even starting playback.
        if (!serviceBound) return;
        PlayerProvider player = PlayerProvider.instance;
        if (PlayerProvider.state != com.dradabex.service.player.PlaybackStatus.PLAYING && !NotificationMediaState.isPlaying() && SharedPlayer.category != MediaCategory.NEWS) {
            player.playMedia(activity);
        }
        if (isLong) {
            Intent p0 = new Intent("com.dradabex.service.player.ACTION_SEEK_30_FORWARD");
            activity.sendBroadcast(p0);
        } else if (!isLong) {
            Intent p1 = new Intent("com.dradabex.service.player.ACTION_SEEK_10_FORWARD");
            activity.sendBroadcast(p1);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Moves the player's start time by the given offset from the saved seek position,
     * never before position 0.
     */
    public static void updateSeekBase(int ms, Context ctx, boolean isForward) {
        SharedPreferences p0 = DefaultPreferences.fallback;
        try {
            p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
        } catch (Exception unused) {}

        // The seek position is stored as an int of milliseconds and widened to long: saved 20000
        // and forward 30000 gives 50000.
        long currentPos = p0.getInt("pref_app_media_seek_position", 0);
        long newPos = isForward ? currentPos + ms : Math.max(currentPos - ms, 0L);

        PlayerProvider.startTime = SystemClock.elapsedRealtime() - newPos;
    }

    /**
     * Shows the forward or backward 10 s or 30 s label on textView and hides it after one second.
     */
    public static void showSeekHint(MainActivity activity, TextView textView, boolean isForward, boolean isLong) {
        CharSequence label;
        if (isForward) {
            label = isLong ? activity.getText(R.string.forward_30) : activity.getText(R.string.forward_10);
        } else {
            if (isForward) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            label = isLong ? activity.getText(R.string.backward_30) : activity.getText(R.string.backward_10);
        }
        textView.setText(label);
        textView.setVisibility(View.VISIBLE);

        // Each call posts its own hide on a new main-looper handler; earlier posts are not
        // cancelled.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> textView.setVisibility(View.GONE), 1000L);
    }

    public static void showSeekHintFromFlags(MainActivity activity,
                                             TextView textView, int flags) {
        // Bit 0x04 set means forward and bit 0x08 clear means the 30 s hint: 0 gives backward 30
        // s, 4 forward 30 s and 12 forward 10 s.
        boolean isForward = (flags & 4) != 0;
        boolean isLong    = (flags & 8) == 0;
        showSeekHint(activity, textView, isForward, isLong);
    }

    public static void seekTo(MainActivity activity, long posMs) {
        // A notification session seeks through its transport controls and leaves the local clock
        // alone; a null controller or transport makes the call a no-op.
        if (NotificationMediaState.hasSession()) {
            MediaController controller = NotificationMediaState.mediaController;
            if (controller != null) {
                MediaController.TransportControls transport = controller.getTransportControls();
                if (transport != null) {
                    transport.seekTo(posMs);
                }
            }
            return;
        }

        SharedPlayer.seekTo(posMs);
        // The local clock follows the seek: seeking to 60000 sets startTime to now minus 60000.
        PlayerProvider.startTime = SystemClock.elapsedRealtime() - posMs;
    }

    public static void setRepeat(MainActivity activity, boolean repeatOne) {
        SharedPreferences p1;
        try {
            p1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            p1 = DefaultPreferences.fallback;
        }
        // apply updates the in-memory preferences at once, so a receiver in this process that
        // reads pref_app_audio_repeat on ACTION_REPEAT already sees the new value.
        SharedPreferences.Editor editor = p1.edit();
        editor.putBoolean("pref_app_audio_repeat", repeatOne);
        editor.apply();

        Intent p3 = new Intent("com.dradabex.service.player.ACTION_REPEAT");
        activity.sendBroadcast(p3);
    }

    /**
     * Configures the thumbnail {@link ImageDecoder} with a fixed 96x96 target size.
     */
    public static void configureThumbDecoder(
            ImageDecoder decoder,
            ImageDecoder.ImageInfo info,
            ImageDecoder.Source source) {
        // Same 96 x 96 target as the ImageDecoder path in loadAlbumArt.
        decoder.setTargetSize(96, 96);
    }

    public static void setShuffle(MainActivity activity, boolean shouldShuffle) {
        // Runs under the PlayerProvider lock. Without a current track it only logs, and the
        // preference is not written.
        synchronized (PlayerProvider.instance) {
            MediaEntity currentMedia = PlayerProvider.getCurrentMedia();
            if (currentMedia != null) {
                MediaPreferences prefs = new MediaPreferences(activity);

                SharedPreferences p1 = DefaultPreferences.fallback;
                try {
                    p1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                } catch (Exception unused) {}
                SharedPreferences.Editor editor = p1.edit();
                editor.putBoolean("pref_app_audio_shuffle", shouldShuffle);
                editor.apply();

                ArrayList activePlaylist;
                // Turning shuffle on reuses a stored shuffled order. Only when there is none is
                // originalList copied, shuffled and saved, so switching off and on again keeps the
                // same order.
                if (shouldShuffle) {
                    activePlaylist = PlayerProvider.shuffledList;
                    if (activePlaylist == null) {
                        ArrayList originalList = PlayerProvider.originalList;
                        if (originalList != null) {
                            ArrayList shuffledCopy = new ArrayList<>(originalList);
                            Collections.shuffle(shuffledCopy);
                            activePlaylist = shuffledCopy;
                            PlayerProvider.shuffledList = shuffledCopy;
                            prefs.saveAudioShuffleList(shuffledCopy);
                        } else {
                            activePlaylist = null;
                        }
                    }
                } else {
                    // Turning shuffle off restores originalList, which may be null; the playlist
                    // is then null too.
                    activePlaylist = PlayerProvider.originalList;
                }

                PlayerProvider.playlist = activePlaylist;

                // The current track's index in the new order is saved with the list. If the track
                // is not found, neither is saved, and the broadcast is still sent.
                int currentIndex = PlayerProvider.indexOfEntity(currentMedia);
                if (currentIndex != -1) {
                    prefs.saveAudioList(PlayerProvider.playlist);
                    prefs.setAudioIndex(currentIndex);
                    Log.d("PlayerProvider", "Shuffle " + (shouldShuffle ? "enabled" : "disabled") + ", new index: " + currentIndex);
                }

                Intent p3 = new Intent("com.dradabex.service.player.ACTION_SHUFFLE");
                activity.sendBroadcast(p3);
                return;
            }
            Log.w("PlayerProvider", "Cannot shuffle: no current media");
        }
    }

    /**
     * Groups the audio library by album id, one CategoryEntity per id with its track count, in the
     * order each id first appears. letter keeps only albums whose name starts with it, ignoring
     * case. Ids [7, 7, 9] give (7, 2) and (9, 1); tracks without an id form a group of their own
     * when no letter is given.
     */
    public static ArrayList buildAlbumGroups(MainActivity activity, Character letter) {
        ArrayList alreadyAdded = new ArrayList<>();
        ArrayList songCounts = new ArrayList<>();
        ArrayList result = new ArrayList<>();

        SharedPreferences p0;
        try {
            p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            p0 = DefaultPreferences.fallback;
        }
        String json = p0.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList audioItems = filterAudioOnly((ArrayList) JsonHelper.fromJson(json, type));
        if (audioItems != null) {
            Iterator iterator = audioItems.iterator();
            while (iterator.hasNext()) {
                MediaEntity next = (MediaEntity) iterator.next();
                // songCounts holds every track's album id, and each new group counts by scanning
                // all of it, so the work grows with the square of the library size.
                songCounts.add(next != null ? next.getAlbumId() : null);
            }

            Iterator iterator2 = audioItems.iterator();
            while (iterator2.hasNext()) {
                MediaEntity next0 = (MediaEntity) iterator2.next();
                if (!alreadyAdded.contains(next0 != null ? next0.getAlbumId() : null)) {
                    Long albumId = next0 != null ? next0.getAlbumId() : null;
                    Iterator iteratorCount = songCounts.iterator();
                    int count = 0;
                    while (iteratorCount.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Long) iteratorCount.next(), albumId)) {
                            count++;
                        }
                    }
                    // A null album name is skipped by the letter test; an empty one makes first
                    // throw.
                    if (letter != null) {
                        if (next0 == null) {
                            continue;
                        }
                        String album = next0.getAlbum();
                        if (album == null
                                || Character.toLowerCase(kotlin.text.StringsKt.first(album)) != Character.toLowerCase(letter.charValue())) {
                            continue;
                        }
                    }
                    result.add(new com.dradabex.service.player.CategoryEntity(next0 != null ? next0.getAlbum() : null, next0 != null ? next0.getAlbumId() : null, Integer.valueOf(count), null, null, null));
                    // Only added ids are marked, so a later track of a filtered-out album runs the
                    // same test with the same result.
                    alreadyAdded.add(next0 != null ? next0.getAlbumId() : null);
                }
            }
        }

        // Kept for buildLetterAdapter.
        albumGroups = result;
        return result;
    }

    /**
     * Sets the retriever's source from a content/file URI or a plain path, falling back
     * to the raw path when the URI cannot be opened.
     */
    public static void setRetrieverSource(MediaMetadataRetriever retriever, Context ctx, String mediaPath) {
        if (mediaPath != null && mediaPath.length() != 0) {
            String path = kotlin.text.StringsKt.trim((CharSequence) mediaPath).toString();
            Uri sourceUri;
            if (!kotlin.text.StringsKt.startsWith(path, "content://", true)
                    && !kotlin.text.StringsKt.startsWith(path, "file://", true)) {
                sourceUri = Uri.fromFile(new File(path));
            } else {
                Object parsedUri;
                try {
                    parsedUri = Uri.parse(path);
                } catch (Throwable th) {
                    parsedUri = kotlin.ResultKt.createFailure(th);
                }
                // If parsing throws, the string is treated as a file path instead.
                sourceUri = (Uri) (parsedUri instanceof kotlin.Result.Failure ? Uri.fromFile(new File(path)) : parsedUri);
            }

            Object setResult;
            try {
                retriever.setDataSource(ctx, sourceUri);
                setResult = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                setResult = kotlin.ResultKt.createFailure(th);
            }

            // The raw path is tried only after the URI attempt failed. If that fails too, the
            // error is swallowed and the retriever is left without a source.
            if (!(setResult instanceof kotlin.Result.Failure)) {
                dataSourceSuccessCount.incrementAndGet();
                return;
            }
            try {
                retriever.setDataSource(path);
                // The fallback counter rises only when the raw-path call returned normally.
                dataSourceFallbackCount.incrementAndGet();
            } catch (Throwable th) {}
        }
    }

    /**
     * Same grouping as buildAlbumGroups but keyed by artist name. Each group carries the album id
     * of the artist's first track, and tracks without an artist form one group when no letter is
     * given.
     */
    public static ArrayList buildArtistGroups(MainActivity activity, Character letter) {
        ArrayList alreadyAdded = new ArrayList<>();
        ArrayList songCounts = new ArrayList<>();
        ArrayList result = new ArrayList<>();

        SharedPreferences p0;
        try {
            p0 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            p0 = DefaultPreferences.fallback;
        }
        String json = p0.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList audioItems = filterAudioOnly((ArrayList) JsonHelper.fromJson(json, type));
        if (audioItems != null) {
            Iterator iterator = audioItems.iterator();
            while (iterator.hasNext()) {
                MediaEntity next = (MediaEntity) iterator.next();
                songCounts.add(next != null ? next.getArtist() : null);
            }

            Iterator iterator2 = audioItems.iterator();
            while (iterator2.hasNext()) {
                MediaEntity next0 = (MediaEntity) iterator2.next();
                if (!alreadyAdded.contains(next0 != null ? next0.getArtist() : null)) {
                    String artist = next0 != null ? next0.getArtist() : null;
                    Iterator iteratorCount = songCounts.iterator();
                    int count = 0;
                    while (iteratorCount.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((String) iteratorCount.next(), artist)) {
                            count++;
                        }
                    }
                    if (letter != null) {
                        if (next0 == null) {
                            continue;
                        }
                        String artistName = next0.getArtist();
                        if (artistName == null
                                || Character.toLowerCase(kotlin.text.StringsKt.first(artistName)) != Character.toLowerCase(letter.charValue())) {
                            continue;
                        }
                    }
                    result.add(new com.dradabex.service.player.CategoryEntity(next0 != null ? next0.getArtist() : null, next0 != null ? next0.getAlbumId() : null, Integer.valueOf(count), null, null, null));
                    alreadyAdded.add(next0 != null ? next0.getArtist() : null);
                }
            }
        }

        artistGroups = result;
        return result;
    }

    /**
     * Sets the view's ConstraintLayout dimension ratio to the reduced width:height of the current
     * video from SharedPlayer.getVideoSize.
     */
    public static void updateAspectRatio(View view) {
        kotlin.Pair dims = SharedPlayer.getVideoSize();
        int width = ((Number) dims.getFirst()).intValue();
        int height = ((Number) dims.getSecond()).intValue();
        // While either dimension is 0 the layout is left as it is, which also keeps the divisions
        // below from dividing by zero.
        if (width == 0 || height == 0) return;

        // Greatest common divisor (Euclid) to reduce the ratio.
        int a = width, b = height;
        // 1920 x 1080 has a greatest common divisor of 120, giving the ratio 16:9.
        while (b != 0) { int t = a % b; a = b; b = t; }
        String ratio = (width / a) + ":" + (height / a);

        ViewGroup.LayoutParams pLayout = view.getLayoutParams();
        // The view must sit in a ConstraintLayout; other layout params fail this cast.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams p1 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) pLayout;
        p1.dimensionRatio = ratio;

        view.setLayoutParams(p1);
    }

    /**
     * Groups the audio library by parent folder path. Each entry shows the folder's own name,
     * carries the full parent path in its fourth field and counts the tracks directly inside.
     * /music/rock/a.mp3 and /music/rock/b.mp3 give (rock, 2, /music/rock).
     */
    public static ArrayList buildFolderGroups(MainActivity activity, Character letter) {
        ArrayList alreadyAdded = new ArrayList<>();
        ArrayList songCounts = new ArrayList<>();
        ArrayList result = new ArrayList<>();

        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            prefs = DefaultPreferences.fallback;
        }
        String json = prefs.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList audios = filterAudioOnly((ArrayList) JsonHelper.fromJson(json, type));
        if (audios != null) {
            Iterator itParentsHelper = audios.iterator();
            while (itParentsHelper.hasNext()) {
                MediaEntity entity = (MediaEntity) itParentsHelper.next();
                songCounts.add(parentPath(entity != null ? entity.getData() : null));
            }

            Iterator itParentsIter = audios.iterator();
            while (itParentsIter.hasNext()) {
                MediaEntity currentEntity = (MediaEntity) itParentsIter.next();
                String parent = parentPath(currentEntity != null ? currentEntity.getData() : null);
                // Items without a parent path, such as a null data path or a bare file name, are
                // left out.
                if (!alreadyAdded.contains(parent) && parent != null) {
                    Iterator itCounts = songCounts.iterator();
                    int count = 0;
                    while (itCounts.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((String) itCounts.next(), parent)) {
                            count++;
                        }
                    }

                    // The letter test uses the folder's own name, not the full path.
                    if (letter != null) {
                        String dataPath = currentEntity != null ? currentEntity.getData() : null;
                        File parentFile = new File(Objects.requireNonNull(dataPath)).getParentFile();
                        String folderName = parentFile != null ? parentFile.getName() : null;
                        if (folderName == null
                                || Character.toLowerCase(kotlin.text.StringsKt.first(folderName)) != Character.toLowerCase(letter.charValue())) {
                            continue;
                        }
                    }

                    String dVal = currentEntity != null ? currentEntity.getData() : null;
                    File parentFile = new File(Objects.requireNonNull(dVal)).getParentFile();
                    String pathName = parentFile != null ? parentFile.getName() : null;
                    Long albumId = currentEntity != null ? currentEntity.getAlbumId() : null;
                    result.add(new com.dradabex.service.player.CategoryEntity(pathName, albumId, Integer.valueOf(count), parent, null, null));
                    alreadyAdded.add(parent);
                }
            }
        }

        folderGroups = result;
        return result;
    }

    /**
     * Sorts in place with EntityComparator(16). For a descending list, a second stable sort with
     * EntityComparator(15) sets the order, and the first sort then decides only among entries the
     * second ranks equal.
     */
    public static void sortList(ArrayList items, boolean isDescending) {
        Collections.sort(items, new EntityComparator(16));
        if (isDescending && items.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(items, new EntityComparator(15));
        }
    }

    /**
     * Same grouping as buildArtistGroups keyed by genre, including one group for tracks without a
     * genre when no letter is given.
     */
    public static ArrayList buildGenreGroups(MainActivity activity, Character letter) {
        ArrayList alreadyAdded = new ArrayList<>();
        ArrayList songCounts = new ArrayList<>();
        ArrayList result = new ArrayList<>();
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            prefs = DefaultPreferences.fallback;
        }
        String json = prefs.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList audios = filterAudioOnly((ArrayList) JsonHelper.fromJson(json, type));
        if (audios != null) {
            Iterator iter = audios.iterator();
            while (iter.hasNext()) {
                MediaEntity next = (MediaEntity) iter.next();
                songCounts.add(next != null ? next.getGenre() : null);
            }
            Iterator iterator2 = audios.iterator();
            while (iterator2.hasNext()) {
                MediaEntity next0 = (MediaEntity) iterator2.next();
                if (!alreadyAdded.contains(next0 != null ? next0.getGenre() : null)) {
                    String genre = next0 != null ? next0.getGenre() : null;
                    Iterator iteratorCount = songCounts.iterator();
                    int count = 0;
                    while (iteratorCount.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((String) iteratorCount.next(), genre)) {
                            count++;
                        }
                    }
                    if (letter != null) {
                        if (next0 == null) {
                            continue;
                        }
                        String genreValue = next0.getGenre();
                        if (genreValue == null
                                || Character.toLowerCase(kotlin.text.StringsKt.first(genreValue)) != Character.toLowerCase(letter.charValue())) {
                            continue;
                        }
                    }
                    result.add(new com.dradabex.service.player.CategoryEntity(next0 != null ? next0.getGenre() : null, next0 != null ? next0.getAlbumId() : null, Integer.valueOf(count), null, null, null));
                    alreadyAdded.add(next0 != null ? next0.getGenre() : null);
                }
            }
        }
        genreGroups = result;
        return result;
    }

    /**
     * Reuses the playlist field when it has entries, sorting it in place with
     * EntityComparator(16), or (17) for descending; otherwise builds a fresh group list through
     * buildDefaultList.
     */
    public static MediaListAdapter openListOrLoad(MainActivity activity, boolean isDescending) {
        ArrayList showAudioList = playlist;
        if (showAudioList != null && !showAudioList.isEmpty()) {
            if (!isDescending) {
                ArrayList mediaListSort = playlist;
                if (mediaListSort != null && mediaListSort.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(mediaListSort, new EntityComparator(16));
                }
            } else {
                ArrayList descSort = playlist;
                if (descSort != null && descSort.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(descSort, new EntityComparator(17));
                }
            }
            return new MediaListAdapter(activity, playlist, 0);
        }
        return buildDefaultList(activity);
    }

    /**
     * One CategoryEntity per audio track, with count 1 and the data path in the fourth field,
     * optionally limited to titles starting with letter.
     */
    public static ArrayList buildTitleGroups(MainActivity activity, Character letter) {
        ArrayList dataPaths = new ArrayList<>();
        ArrayList result = new ArrayList<>();

        SharedPreferences p1;
        try {
            p1 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            p1 = DefaultPreferences.fallback;
        }
        String json = p1.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList audios = filterAudioOnly((ArrayList) JsonHelper.fromJson(json, type));
        if (audios != null) {
            Iterator iterator = audios.iterator();
            while (iterator.hasNext()) {
                MediaEntity next = (MediaEntity) iterator.next();
                dataPaths.add(next != null ? next.getData() : null);
            }

            Iterator iterator2 = audios.iterator();
            while (iterator2.hasNext()) {
                MediaEntity next0 = (MediaEntity) iterator2.next();
                if (letter != null) {
                    if (next0 == null) {
                        continue;
                    }
                    String title = next0.getTitle();
                    if (title == null
                            || Character.toLowerCase(kotlin.text.StringsKt.first(title)) != Character.toLowerCase(letter.charValue())) {
                        continue;
                    }
                }
                result.add(new com.dradabex.service.player.CategoryEntity(next0 != null ? next0.getTitle() : null, next0 != null ? next0.getAlbumId() : null, Integer.valueOf(1), next0 != null ? next0.getData() : null, null, null));
            }
        }

        titleGroups = result;
        return result;
    }

    /**
     * Shows recordingRows when it has entries, sorted in place with EntityComparator(18), or (19)
     * for descending, in adapter mode 1; otherwise scans the folder through loadRecordings.
     */
    public static MediaListAdapter openMovieList(MainActivity activity, boolean isDescending) {
        Collection movieItemsList = recordingRows;

        if (movieItemsList != null && !movieItemsList.isEmpty()) {
            if (!isDescending) {
                List list = recordingRows;
                if (list != null && list.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(list, new EntityComparator(18));
                }
            } else {
                List list0 = recordingRows;
                if (list0 != null && list0.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(list0, new EntityComparator(19));
                }
            }
            return new MediaListAdapter(activity, recordingRows, 1);
        }
        return loadRecordings(activity);
    }

    /**
     * One entry per video with album id -1 and count 1, carrying the content URI (or else the data
     * path) in the fourth field, plus size and duration.
     */
    public static ArrayList buildVideoTitleGroups(MainActivity activity, Character letter) {
        ArrayList dataPaths = new ArrayList<>();
        ArrayList result = new ArrayList<>();
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception unused) {
            prefs = DefaultPreferences.fallback;
        }
        String json = prefs.getString("pref_app_audio_list_full", null);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MediaEntity>>() {}.getType();
        ArrayList videos = filterVideoOnly((ArrayList) JsonHelper.fromJson(json, type));
        if (videos != null) {
            Iterator iter = videos.iterator();
            while (iter.hasNext()) {
                MediaEntity next = (MediaEntity) iter.next();
                dataPaths.add(next != null ? next.getData() : null);
            }
            Iterator iterator2 = videos.iterator();
            while (iterator2.hasNext()) {
                MediaEntity next0 = (MediaEntity) iterator2.next();
                if (letter != null) {
                    if (next0 == null) {
                        continue;
                    }
                    String title = next0.getTitle();
                    if (title == null
                            || Character.toLowerCase(kotlin.text.StringsKt.first(title)) != Character.toLowerCase(letter.charValue())) {
                        continue;
                    }
                }
                String artUri;
                // A null content URI falls back to the data path; a blank one is kept as it is,
                // unlike in getTrackKey.
                if (next0 == null || (artUri = next0.getContentUri()) == null) {
                    if (next0 != null) {
                        artUri = next0.getData();
                    } else {
                        artUri = null;
                    }
                }

                result.add(new com.dradabex.service.player.CategoryEntity(next0 != null ? next0.getTitle() : null, Long.valueOf(-1L), Integer.valueOf(1), artUri, next0 != null ? next0.getSize() : null, next0 != null ? next0.getDuration() : null));
            }
        }
        videoTitleGroups = result;
        return result;
    }

    /**
     * Starts the player service in the foreground and binds it; each step is tried even when the
     * other fails.
     */
    public static void startMediaService(Context ctx) {
        Intent intent = new Intent(ctx, MediaPlayerService.class);
        try {
            // startForegroundService can be rejected by the system. The failure is logged and
            // reported to Crashlytics (a failure of the report itself is ignored), and binding is
            // tried anyway.
            androidx.core.content.ContextCompat.startForegroundService(ctx, intent);
        } catch (Exception e) {
            ComponentName cn = intent.getComponent();
            Log.w("ForegroundServiceCompat", "startForegroundService rejected for " + (cn != null ? cn.getShortClassName() : null), e);
            try {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Throwable ignored) {}
        }
        // BIND_AUTO_CREATE creates the service if needed; playerConnection then sets playerService
        // and serviceBound.
        try {
            ctx.bindService(intent, playerConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            android.util.Log.e("MediaProvider", "Failed to bind MediaPlayerService: " + e.getMessage());
        }
    }

    public static boolean hasReadPermission(Context context) {
        // From API 33 the audio media permission is checked, for video playlists as well; earlier
        // versions check READ_EXTERNAL_STORAGE. 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33) {
            return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
        } else {
            return androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        }
    }

    public static final void startRecordingService(Context ctx) {
        Log.d("MediaProvider", "startRecording() invoked. loaderBound=" + loaderBound);
        // A bound loader is called directly. An exception there falls through to the intent path
        // below, as an unbound loader does.
        if (loaderBound && loaderService != null) {
            try {
                Log.d("MediaProvider", "Calling loader.startRecordingDirect()");
                MediaLoaderService loader = loaderService;
                if (loader != null) {
                    Log.d("MediaLoaderService", "startRecordingDirect() invoked");
                    loader.startRecordingDirect();
                }
                Log.d("MediaProvider", "Direct call succeeded");
                return;
            } catch (Throwable e) {
                Log.w("MediaProvider", "Direct startRecording failed, fallback to service-start: " + e.getMessage(), e);
            }
        } else {
            Log.d("MediaProvider", "Loader not bound, using service-start fallback");
        }

        // The fallback starts the loader service with the START_RECORDING action; a background
        // start that throws IllegalStateException is only logged.
        Intent intent = new Intent(ctx, MediaLoaderService.class);
        intent.setAction("com.dradabex.service.player.action.START_RECORDING");
        try {
            ctx.startService(intent);
            Log.d("MediaProvider", "Service ACTION_START_RECORDING sent (fallback)");
        } catch (IllegalStateException e) {
            android.util.Log.w("MediaProvider", "startRecording fallback rejected (app in background): " + e.getMessage());
        }
    }

    public static boolean hasRecordPermission(Context context) {
        // Context.checkSelfPermission needs API 23; 0 is PERMISSION_GRANTED.
        return context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
    }

    /**
     * Stops the currently active fixture, records the given one and wakes it.
     */
    public static void applyFixtureMode(Context context, com.dradabex.ui.activity.content.MediaType fixture) {
        com.dradabex.ui.activity.content.MediaType activePlayer = com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA;
        // Spotify and notification fixtures need notification access; without it the call returns
        // with nothing changed. The other fixtures always pass this test.
        if (fixture != com.dradabex.ui.activity.content.MediaType.SPOTIFY && fixture != com.dradabex.ui.activity.content.MediaType.NOTIFICATION || com.dradabex.service.media.UniversalMediaManager.INSTANCE.isNotificationAccessGranted(context)) {
            // Stop whatever is currently active.
            if (NotificationMediaState.isNewsMode()) {
                // News mode is stopped through its registered callback; a null callback skips the
                // stop.
                if (NotificationMediaState.isNewsMode()) {
                    kotlin.jvm.functions.Function0 cb = NotificationMediaState.stopAction;
                    if (cb != null) cb.invoke();
                }
            } else {
                // Otherwise the fixture to stop is a live notification session or, for a non-local
                // source, the stored fixture type. A local source stays LOCAL_MEDIA and is paused
                // only while playing.
                if (!NotificationMediaState.hasSession()) {
                    if (!PlayerSource.isLocal()) {
                        SharedPreferences stopPrefs = DefaultPreferences.fallback;
                        try {
                            stopPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                        } catch (Exception e) {}
                        int fixtureType = stopPrefs.getInt("pref_user_media_fixture_type", 0);
                        if (fixtureType == 1) {
                            activePlayer = com.dradabex.ui.activity.content.MediaType.SPOTIFY;
                        } else if (fixtureType == 2) {
                            activePlayer = com.dradabex.ui.activity.content.MediaType.NOTIFICATION;
                        } else if (fixtureType == 3) {
                            activePlayer = com.dradabex.ui.activity.content.MediaType.NEWS;
                        } else if (fixtureType == 4) {
                            activePlayer = com.dradabex.ui.activity.content.MediaType.RADIO;
                        }
                    }
                } else {
                    activePlayer = com.dradabex.ui.activity.content.MediaType.NOTIFICATION;
                }
                switch (activePlayer.ordinal()) {
                    case 0:
                        if (PlayerProvider.state == com.dradabex.service.player.PlaybackStatus.PLAYING) {
                            pausePlayback(context);
                        }
                        break;
                    case 1:
                        if (com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentState() == com.dradabex.service.player.spotify.PlayingState.PLAYING) {
                            com.dradabex.service.player.spotify.SpotifyService.INSTANCE.pause();
                        }
                        break;
                    case 2:
                        NotificationMediaState.pause();
                        break;
                    // The news branch has nothing to stop here, since news mode was handled above.
                    case 3:
                        break;
                    case 4:
                        RadioStationManager.sendServiceAction(context, "com.dradabex.radio.STOP");
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }

            // Seed the notification-media flags for the new fixture.
            switch (fixture.ordinal()) {
                case 0:
                case 1:
                case 3:
                case 4:
                    NotificationMediaState.playbackEnabled = true;
                    NotificationMediaState.resumeEnabled = true;
                    stopPending = false;
                    mainHandler.removeCallbacks(stopRunnable);
                    break;
                case 2:
                    // Choosing the notification fixture turns notification playback and resume off
                    // and schedules stopRunnable 15 s later, replacing any earlier schedule; every
                    // other choice cancels it.
                    NotificationMediaState.playbackEnabled = false;
                    NotificationMediaState.resumeEnabled = false;
                    stopPending = true;
                    mainHandler.removeCallbacks(stopRunnable);
                    mainHandler.postDelayed(stopRunnable, 15000L);
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // The new source is recorded after the old fixture is stopped and before the new one
            // is woken.
            PlayerSource.setSource(context, fixture);

            // Wake the target.
            switch (fixture.ordinal()) {
                // Only local media and Spotify are started here; notification, news and radio are
                // not.
                case 0:
                    PlayerProvider.instance.playMedia(context);
                    break;
                case 1:
                    com.dradabex.service.player.spotify.SpotifyService.INSTANCE.startSpotify(context);
                    break;
                case 2:
                case 3:
                case 4:
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            // Sent after every switch that passes the access check, as switchToLocalMedia and
            // stopOtherFixtures also do.
            context.sendBroadcast(new android.content.Intent("com.dradabex.fixture.MEDIA_UPDATE"));
        }
    }

    /**
     * Formats milliseconds as h:m:ss or m:ss. Minutes are not zero-padded, except that 0 becomes
     * 00: 3723000 gives 1:2:03, 65000 gives 1:05 and 5000 gives 00:05.
     */
    public static String formatDuration(MainActivity activity, Long milliseconds) {
        long hours;
        try {
            // A null value fails while unboxing; the error is saved as a notification and null is
            // returned.
            hours = milliseconds / 3600000L;
        } catch (Exception exception) {
            AppNotifyHelper.saveErrorNotification(1099, activity, exception.getLocalizedMessage());
            return null;
        }
        long totalMs = milliseconds;
        long hoursMs = 3600000L * hours;
        long minutes = (totalMs - hoursMs) / 60000L;
        String minutesString = String.valueOf(minutes);
        if (Integer.parseInt(minutesString) == 0) {
            minutesString = "00";
        }
        // For non-negative input the seconds are 0 to 59, and a single digit is padded to two.
        String seconds0 = String.valueOf((milliseconds.longValue() - hoursMs - minutes * 60000L) / 1000L);

        String seconds;
        if (seconds0.length() < 2) {
            seconds = "0".concat(seconds0);
        } else {
            seconds = kotlin.text.StringsKt.take(seconds0, 2);
        }

        if (hours > 0L) {
            return hours + ":" + minutesString + ":" + seconds;
        }
        return (String.valueOf(minutesString) + ":" + seconds);
    }

    /**
     * Moves the player to the saved audio index and returns the current track.
     */
    public static MediaEntity refreshMetadata(Context ctx) {
        PlayerProvider player = PlayerProvider.instance;
        MediaEntity result;
        synchronized (player) {
            SharedPreferences prefs = DefaultPreferences.fallback;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(ctx);
            } catch (Exception unused) {}
            // -1 is the default and also the value restorePlayback writes when resume is off; it
            // means no saved track, and the method returns null.
            int audioIndex = prefs.getInt("pref_app_audio_index", -1);
            result = null;

            if (audioIndex != -1) {
                Collection list = PlayerProvider.playlist;
                if (list != null && !list.isEmpty()) {
                    // An index outside the playlist keeps the current track and only logs; either
                    // way the current track is returned.
                    if (audioIndex >= 0 && audioIndex < PlayerProvider.playlist.size()) {
                        player.setCurrentMedia((MediaEntity) PlayerProvider.playlist.get(audioIndex));
                        MediaEntity currentMedia = PlayerProvider.getCurrentMedia();
                        String nowTitle = currentMedia != null ? currentMedia.getTitle() : null;
                        Log.d("PlayerProvider", "Metadata updated: index " + audioIndex + ", " + nowTitle);
                    } else {
                        ArrayList current = PlayerProvider.playlist;
                        Object size = current != null ? Integer.valueOf(current.size()) : null;
                        Log.w("PlayerProvider", "updateMetadata: invalid index " + audioIndex + " (size: " + size + ")");
                    }
                    result = PlayerProvider.getCurrentMedia();
                }
            }
        }
        return result;
    }

    /**
     * Stops any non-local fixture and switches back to local media.
     */
    public static void stopOtherFixtures(Context context) {
        com.dradabex.ui.activity.content.MediaType active;
        // A live notification session counts as the active fixture, whatever PlayerSource holds.
        if (NotificationMediaState.hasSession()) {
            active = com.dradabex.ui.activity.content.MediaType.NOTIFICATION;
        } else {
            active = PlayerSource.current;
        }
        // With local media already active nothing is stopped and no broadcast is sent.
        if (active == com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA) {
            return;
        }
        switch (active.ordinal()) {
            case 1:
                if (com.dradabex.service.player.spotify.SpotifyService.INSTANCE.getCurrentState() == com.dradabex.service.player.spotify.PlayingState.PLAYING) {
                    com.dradabex.service.player.spotify.SpotifyService.INSTANCE.pause();
                }
                break;
            // After pausing, notification playback and resume are turned back on for a later
            // switch back.
            case 2:
                NotificationMediaState.pause();
                NotificationMediaState.playbackEnabled = true;
                NotificationMediaState.resumeEnabled = true;
                break;
            case 3:
                if (NotificationMediaState.isNewsMode()) {
                    kotlin.jvm.functions.Function0 cb = NotificationMediaState.stopAction;
                    if (cb != null) {
                        cb.invoke();
                    }
                }
                break;
            case 4:
                RadioStationManager.sendServiceAction(context, "com.dradabex.radio.STOP");
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        PlayerSource.setSource(context, com.dradabex.ui.activity.content.MediaType.LOCAL_MEDIA);
        context.sendBroadcast(new Intent("com.dradabex.fixture.MEDIA_UPDATE"));
    }

    /** The list with its videos first, then its audio, each in the list's order. */
    public static ArrayList sortVideosFirst(ArrayList list) {
        ArrayList sorted = new ArrayList(list);
        // Collections.sort is stable, which keeps the list order within each kind: [a1, v1, a2,
        // v2] gives [v1, v2, a1, a2].
        Collections.sort(sorted, (a, b) -> Boolean.compare(!((MediaEntity) a).getIsVideo(), !((MediaEntity) b).getIsVideo()));
        return sorted;
    }

    /** The list with its audio first, then its videos, each in the list's order. */
    public static ArrayList sortAudioFirst(ArrayList list) {
        ArrayList sorted = new ArrayList(list);
        Collections.sort(sorted, (a, b) -> Boolean.compare(((MediaEntity) a).getIsVideo(), ((MediaEntity) b).getIsVideo()));
        return sorted;
    }

    /**
     * Returns a new list of the non-video items. A null or empty list is returned as the same
     * object, so callers must handle null; elements must be non-null.
     */
    public static ArrayList filterAudioOnly(ArrayList list) {
        if (list != null && !list.isEmpty()) {
            ArrayList audioOnly = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                MediaEntity entity = (MediaEntity) iterator.next();
                if (!entity.getIsVideo()) {
                    audioOnly.add(entity);
                }
            }
            return audioOnly;
        }
        return list;
    }

    /**
     * Picks the recordings whose display day starts with the given three letters, ignoring case,
     * and returns them sorted with EntityComparator(10) and then reversed.
     */
    public static ArrayList findRecordingsByDate(String prefix) {
        ArrayList list = new ArrayList<>();
        Iterator iterator = recordings.iterator();
        while (iterator.hasNext()) {
            com.dradabex.service.player.RecordFileEntity item = (com.dradabex.service.player.RecordFileEntity) iterator.next();
            String date;
            String datePrefix;
            if (item != null && (date = item.getGetDisplayDay()) != null) {
                // A display day shorter than three characters makes substring throw.
                datePrefix = date.substring(0, 3);
            } else {
                datePrefix = null;
            }
            if (kotlin.text.StringsKt.equals(datePrefix, prefix, true)) {
                list.add(item);
            }
        }
        if (list.size() > 1) {
            return (ArrayList) kotlin.collections.CollectionsKt.reversed(new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(list, new EntityComparator(10))));
        }
        return list;
    }

    /**
     * Same contract as filterAudioOnly, keeping the video items.
     */
    public static ArrayList filterVideoOnly(ArrayList list) {
        if (list != null && !list.isEmpty()) {
            ArrayList videoOnly = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                MediaEntity entity = (MediaEntity) iterator.next();
                if (entity.getIsVideo()) {
                    videoOnly.add(entity);
                }
            }
            return videoOnly;
        }
        return list;
    }

    /**
     * Turns the last scan time into text. 0 means never; elapsed times under a minute, an hour, a
     * day, two days and a week give just now, minutes, hours, yesterday and days, and older scans
     * give a date. 90 minutes gives 1 hour, and 30 hours gives yesterday.
     */
    public static String formatLastScan(long timestamp, Context context) {
        if (timestamp == 0L) {
            return context.getString(R.string.setting_scan_never);
        }
        // A timestamp in the future gives a negative elapsed time, which reads as just now.
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed < 60000L) {
            return context.getString(R.string.setting_scan_just_now);
        }
        if (elapsed < 3600000L) {
            return context.getString(R.string.setting_scan_minutes_ago, Integer.valueOf((int) (elapsed / 60000L)));
        }
        if (elapsed < 86400000L) {
            return context.getString(R.string.setting_scan_hours_ago, Integer.valueOf((int) (elapsed / 3600000L)));
        }
        if (elapsed < 172800000L) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(timestamp);
            return context.getString(R.string.setting_scan_yesterday_at,
                    new SimpleDateFormat("", Locale.getDefault()).format(instance.getTime()));
        }
        if (elapsed < 604800000L) {
            return context.getString(R.string.setting_scan_days_ago, Integer.valueOf((int) (elapsed / 86400000L)));
        }
        DateFormat format = new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault());
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        return context.getString(R.string.scan_on_date, format.format(instance.getTime()));
    }

    /**
     * Returns the album's art from the media store's albumart URI, scaled to 96 x 96. When
     * useDefault is set, the default thumbnail is returned for id -1 or a failed load; otherwise
     * those cases give null, as a null id always does.
     */
    public static Bitmap loadAlbumArt(Context context, Long albumId, boolean isRecording, boolean useDefault) {
        Bitmap bitmap = null;
        if (albumId != null) {
            if (albumId.longValue() != -1L) {
                long id = albumId;
                Uri baseUri = Uri.parse("content://media/external/audio/albumart");
                Uri artUri = ContentUris.withAppendedId(baseUri, id);
                try {
                    // ImageDecoder needs API 28; earlier versions decode the full bitmap and then
                    // scale it.
                    if (Build.VERSION.SDK_INT >= 28) {
                        ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), artUri);
                        return ImageDecoder.decodeBitmap(source, (decoder, info, src) -> decoder.setTargetSize(96, 96));
                    }
                    Bitmap fullBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), artUri);
                    return Bitmap.createScaledBitmap(fullBitmap, 96, 96, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (useDefault) {
                        bitmap = defaultThumbnail(context, isRecording);
                    } else if (useDefault) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return bitmap;
                }
            }
            // For id -1 without useDefault, null is returned.
            if (useDefault) {
                return defaultThumbnail(context, isRecording);
            }
            if (useDefault) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return null;
    }

    /**
     * Decodes the picture embedded in the media file. There is no picture, the path is empty, or
     * reading fails: each gives null.
     */
    public static Bitmap loadEmbeddedArt(Context context, String mediaPath) {
        Bitmap bitmap = null;
        if (mediaPath != null && mediaPath.length() != 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                setRetrieverSource(retriever, context, mediaPath);
                byte[] embeddedPicture = retriever.getEmbeddedPicture();
                try {
                    // The retriever is released before decoding, since only the byte array is
                    // still needed.
                    retriever.release();
                } catch (Throwable e) {}
                if (embeddedPicture != null) {
                    bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                }
            } catch (Throwable e) {
                try {
                    retriever.release();
                } catch (Throwable e1) {}
            }
        }
        return bitmap;
    }

    public static Bitmap loadAlbumArtWithDefaults(Context context, Long albumId, boolean useDefault, int mask) {
        // Bit 0x04 clear marks a recording and bit 0x08 set forces the default thumbnail: mask 0
        // means a recording with the given useDefault, and mask 12 means a track with defaults on.
        return loadAlbumArt(context, albumId, (mask & 4) == 0, (mask & 8) != 0 ? true : useDefault);
    }

    /**
     * Draws the default recording or track drawable into a new bitmap.
     */
    public static Bitmap defaultThumbnail(Context context, boolean isRecording) {
        Drawable drawable = context.getDrawable(isRecording ? R.drawable.thumb_default_recording : R.drawable.thumb_default_track);
        // Without the drawable, a 1 x 1 transparent bitmap is returned, so callers don't have to
        // handle null.
        if (drawable == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // The bitmap takes the drawable's intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String parentPath(String path) {
        if (path != null && path.length() != 0) {
            try {
                // /music/rock/a.mp3 gives /music/rock. A bare name like a.mp3 has no parent and
                // gives null, as null and empty input do.
                return new File(path).getParent();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Rebuilds the browse list from the library according to movies mode, the current filter and
     * the sort direction.
     */
    public static MediaListAdapter buildDefaultList(MainActivity activity) {
        // Clearing playlist makes later openListOrLoad calls rebuild too, until something fills it
        // again.
        menuCache.clear();
        playlist = null;
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            prefs = fallback;
        }
        boolean isDescending;
        // Movies mode reads its own descending preference and lists videos by title; audio mode
        // builds the group list of the current filter.
        if (prefs.getBoolean("pref_app_media_is_movies", false)) {
            SharedPreferences videoPrefs;
            try {
                videoPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception e) {
                videoPrefs = fallback;
            }
            isDescending = videoPrefs.getBoolean("pref_user_video_list_desc", false);
        } else {
            SharedPreferences mediaPrefs;
            try {
                mediaPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception e) {
                mediaPrefs = fallback;
            }
            isDescending = mediaPrefs.getBoolean("pref_user_media_list_desc", false);
        }
        SharedPreferences moviePrefs;
        try {
            moviePrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            moviePrefs = fallback;
        }
        if (moviePrefs.getBoolean("pref_app_media_is_movies", false)) {
            ArrayList list = buildVideoTitleGroups(activity, null);
            sortList(list, isDescending);
            return new MediaListAdapter(activity, list, 0);
        }
        SharedPreferences filterPrefs = fallback;
        try {
            filterPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {}
        // Positions 1 to 4 select artist, genre, track and folder; 0 and unknown values keep
        // album.
        int filterPos = filterPrefs.getInt("pref_app_media_current_list_filter", 0);
        com.dradabex.service.player.MediaAudioFilter filter = com.dradabex.service.player.MediaAudioFilter.ALBUM;
        if (filterPos == 1) {
            filter = com.dradabex.service.player.MediaAudioFilter.ARTIST;
        } else if (filterPos == 2) {
            filter = com.dradabex.service.player.MediaAudioFilter.GENRE;
        } else if (filterPos == 3) {
            filter = com.dradabex.service.player.MediaAudioFilter.TRACK;
        } else if (filterPos == 4) {
            filter = com.dradabex.service.player.MediaAudioFilter.FOLDER;
        }
        ArrayList list;
        switch (filter.ordinal()) {
            case 1:
                list = buildArtistGroups(activity, null);
                break;
            case 2:
                list = buildGenreGroups(activity, null);
                break;
            case 3:
                list = buildFolderGroups(activity, null);
                break;
            case 4:
                list = buildTitleGroups(activity, null);
                break;
            default:
                list = buildAlbumGroups(activity, null);
                break;
        }
        sortList(list, isDescending);
        return new MediaListAdapter(activity, list, 0);
    }

    /**
     * Builds the letter index adapter for the current browse list and stores the letters in
     * letterIndex.
     */
    public static com.dradabex.service.player.TocMediaAdapter buildLetterAdapter(MainActivity activity) {
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            prefs = fallback;
        }
        ArrayList list;
        // The letters come from the group list stored by the last build call, so this must run
        // after buildDefaultList or the matching build*Groups call; a null list fails in
        // buildLetterIndex.
        if (prefs.getBoolean("pref_app_media_is_movies", false)) {
            list = buildLetterIndex(videoTitleGroups);
        } else {
            SharedPreferences filterPrefs = fallback;
            try {
                filterPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception e) {}
            int filterPos = filterPrefs.getInt("pref_app_media_current_list_filter", 0);
            com.dradabex.service.player.MediaAudioFilter filter = com.dradabex.service.player.MediaAudioFilter.ALBUM;
            if (filterPos == 1) {
                filter = com.dradabex.service.player.MediaAudioFilter.ARTIST;
            } else if (filterPos == 2) {
                filter = com.dradabex.service.player.MediaAudioFilter.GENRE;
            } else if (filterPos == 3) {
                filter = com.dradabex.service.player.MediaAudioFilter.TRACK;
            } else if (filterPos == 4) {
                filter = com.dradabex.service.player.MediaAudioFilter.FOLDER;
            }
            switch (filter.ordinal()) {
                case 1:
                    list = buildLetterIndex(artistGroups);
                    break;
                case 2:
                    list = buildLetterIndex(genreGroups);
                    break;
                case 3:
                    list = buildLetterIndex(folderGroups);
                    break;
                case 4:
                    list = buildLetterIndex(titleGroups);
                    break;
                default:
                    list = buildLetterIndex(albumGroups);
                    break;
            }
        }
        letterIndex = list;
        com.dradabex.service.player.TocMediaAdapter adapter = new com.dradabex.service.player.TocMediaAdapter(activity, letterIndex);
        return adapter;
    }

    /**
     * Scans the recordings, stores them for openMovieList and returns a sorted adapter in mode 1.
     */
    public static MediaListAdapter loadRecordings(MainActivity activity) {
        // The folder is scanned twice, once for recordingRows and once for the list returned here.
        recordingRows = scanRecordings(activity);
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        boolean isDescending = prefs.getBoolean("pref_user_media_record_desc", false);
        ArrayList list = scanRecordings(activity);
        // Sorted with EntityComparator(10); for a descending preference it is then re-sorted with
        // EntityComparator(12).
        Collections.sort(list, new EntityComparator(10));
        if (isDescending && list.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(list, new EntityComparator(12));
        }
        return new MediaListAdapter(activity, list, 1);
    }

    /**
     * Reads the recordings folder, refreshes the recording lists and stores the
     * recording entities as JSON.
     */
    public static ArrayList scanRecordings(MainActivity activity) {
        ArrayList found = new ArrayList<>();
        File recordingsDir = new File(activity.getFilesDir(), "recordings");
        // A missing folder is created and an empty list returned, without clearing recordings or
        // the saved list.
        if (!recordingsDir.exists()) {
            recordingsDir.mkdirs();
            android.util.Log.d("MediaProvider", "Created recordings directory: " + recordingsDir.getAbsolutePath());
            return found;
        }
        Log.d("MediaProvider", "Reading recordings from: " + recordingsDir.getAbsolutePath());
        kotlin.io.FileTreeWalk tree = kotlin.io.FilesKt.walk(recordingsDir, kotlin.io.FileWalkDirection.TOP_DOWN);
        // Only regular .m4a files count, including those in subfolders.
        kotlin.jvm.functions.Function1<File, Boolean> filter = f -> f.isFile() && f.toString().endsWith(".m4a");
        kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.filter(tree, filter);
        java.util.Iterator files = sequence.iterator();
        while (files.hasNext()) {
            File file = (File) files.next();
            try {
                String name = file.getName();
                // The name before the last dot must be a millisecond timestamp. 12345.m4a gives
                // 12345, while clip.m4a throws NumberFormatException and is skipped with a
                // warning.
                long timestamp = Long.parseLong(kotlin.text.StringsKt.substringBeforeLast(name, ".", ""));
                String fileName = file.getName();
                String time = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getFormattedDate(activity, timestamp, false);
                String date = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getTimeFromMillis(activity, timestamp);
                String day = com.dradabex.provider.LocationProvider.INSTANCE.getLogDay(activity, com.dradabex.extension.calendar.CalendarDate.INSTANCE.getDayFromMillis(timestamp));
                String size = com.dradabex.provider.LocationProvider.INSTANCE.humanReadableByteCountSI(file.length());
                int dayIndex = com.dradabex.provider.LocationProvider.INSTANCE.checkLogDay(com.dradabex.extension.calendar.CalendarDate.INSTANCE.getDayFromMillis(timestamp));
                found.add(new com.dradabex.service.player.RecordFileEntity(fileName, timestamp, time, date, day, size, dayIndex));
            } catch (NumberFormatException e) {
                Log.w("MediaProvider", "Skipping M4A file with invalid name format: " + file.getName() + ".", e);
            } catch (Exception e) {
                android.util.Log.e("MediaProvider", "Error processing M4A file: " + file.getName(), e);
            }
        }
        // recordings is refilled in place, so its readers keep the same list object.
        ArrayList items = recordings;
        items.clear();
        items.addAll(found);
        Log.d("MediaProvider", "Found " + found.size() + " recording(s)");
        // When no recordings are found, recordingEntities and pref_app_record_list keep their
        // previous contents.
        if (!items.isEmpty()) {
            ArrayList entities = recordingEntities;
            if (entities == null) {
                recordingEntities = new ArrayList<>();
            } else {
                entities.clear();
            }
            String album = activity.getText(R.string.sound_record).toString();
            File dir = new File(activity.getFilesDir(), "recordings");
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                com.dradabex.service.player.RecordFileEntity item = (com.dradabex.service.player.RecordFileEntity) iterator.next();
                // The data path is built the same way playRecordingByFile builds the path it looks
                // up.
                String dataPath = String.valueOf(dir.getAbsolutePath()) + "/" + (item != null ? item.getGetFileName() : null);
                Log.d("MediaProvider", "Creating recording entry for: ".concat(dataPath));
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                long duration = 0L;
                try {
                    setRetrieverSource(retriever, activity, dataPath);
                    // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, in milliseconds; any
                    // failure leaves the duration at 0.
                    String durationText = retriever.extractMetadata(9);
                    if (durationText != null) {
                        duration = Long.parseLong(durationText);
                    }
                } catch (Throwable e) {}
                try {
                    retriever.release();
                } catch (Throwable e) {}
                // Title and artist are both the timestamp as text.
                String title = String.valueOf(item != null ? Long.valueOf(item.getGetSysTime()) : null);
                String artist = String.valueOf(item != null ? Long.valueOf(item.getGetSysTime()) : null);
                MediaEntity entity = new MediaEntity(null, dataPath, title, artist, album, null, null, Long.valueOf(duration), true, false, 0L);
                try {
                    String contentUri = Uri.fromFile(new File(dataPath)).toString();
                    entity.setContentUri(contentUri);
                    Log.d("MediaProvider", "Set contentUri: " + contentUri);
                } catch (Throwable e) {}
                ArrayList current = recordingEntities;
                if (current != null) {
                    current.add(entity);
                }
            }
            ArrayList populated = recordingEntities;
            Log.d("MediaProvider",
                    "Populated " + String.valueOf(populated != null ? Integer.valueOf(populated.size()) : null) + " recordings");
            ArrayList toSave = recordingEntities;
            SharedPreferences prefs;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }
            String json = null;
            try {
                // A serialization error, or a StackOverflowError from a cyclic graph, skips the
                // write and leaves the old JSON in place.
                json = JsonHelper.gson.toJson(toSave);
            } catch (Exception e) {
                android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
            } catch (StackOverflowError e) {
                Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
            }
            if (json != null) {
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_record_list", json);
            }
        }
        // With more than one recording a new list is returned, sorted with EntityComparator(11)
        // and reversed; otherwise recordings itself is returned.
        if (items.size() > 1) {
            List sorted = kotlin.collections.CollectionsKt.sortedWith(items, new EntityComparator(11));
            return (ArrayList) kotlin.collections.CollectionsKt.reversed(new ArrayList<>(sorted));
        }
        return items;
    }

    /**
     * Builds the date index adapter from the recordings of the last scan.
     */
    public static com.dradabex.service.player.TocRecordAdapter buildRecordingDateAdapter(MainActivity activity) {
        ArrayList groups = new ArrayList<>();
        HashSet dates = new HashSet<>();
        Iterator iterator = recordings.iterator();
        while (iterator.hasNext()) {
            com.dradabex.service.player.RecordFileEntity item = (com.dradabex.service.player.RecordFileEntity) iterator.next();
            String date = item != null ? item.getGetDisplayDay() : null;
            // Every recording needs a display day; a null one makes requireNonNull throw.
            dates.add(Objects.requireNonNull(date));
        }
        Iterator iterator1 = dates.iterator();
        while (iterator1.hasNext()) {
            String date = (String) iterator1.next();
            // Each distinct day gets its sort key from checkLogDay; sorting with
            // EntityComparator(13) replaces the set's arbitrary order.
            int sortKey = com.dradabex.provider.LocationProvider.INSTANCE.checkLogDay(date);
            com.dradabex.extension.toc.CapitalEntity group = new com.dradabex.extension.toc.CapitalEntity(date, sortKey);
            groups.add(group);
        }
        List sorted = kotlin.collections.CollectionsKt.sortedWith(groups, new EntityComparator(13));
        recordingDateGroups = new ArrayList<>(sorted);
        com.dradabex.service.player.TocRecordAdapter adapter = new com.dradabex.service.player.TocRecordAdapter(activity, recordingDateGroups);
        return adapter;
    }

    /**
     * Reads a video's duration in milliseconds from its URI.
     */
    public static long getVideoDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0L;
        try {
            retriever.setDataSource(context, uri);
            // Key 9 is the duration in milliseconds. Unparseable text or any failure gives 0, and
            // the retriever is released in every case.
            String durationText = retriever.extractMetadata(9);
            if (durationText != null) {
                Long parsed = kotlin.text.StringsKt.toLongOrNull(durationText);
                if (parsed != null) {
                    duration = parsed;
                }
            }
        } catch (Exception e) {
            Log.w("MediaProvider", "Failed to extract video duration from URI: " + uri, e);
            duration = 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w("MediaProvider", "Error releasing MediaMetadataRetriever", e);
            }
        }
        return duration;
    }
}
