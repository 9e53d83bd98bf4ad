/*
 * Holds process-wide, static media state and routes playback commands either to the system
 * MediaController or, in news mode, to the stored news fields and action callbacks. Every getter
 * and command first checks isNewsMode, so the controller is ignored entirely while news mode
 * holds. Outside news mode, commands go through the controller's TransportControls and, for some
 * of them, also as a down/up media key pair through AudioManager. That key path and isOwnSession
 * both need appContext to be set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Map;

/**
 * Process-wide media state read by the notification UI. News mode is on when the newsMode flag is
 * set or SharedPlayer.category is NEWS. In news mode the system MediaController is bypassed in
 * favour of the news fields and the action callbacks.
 */
public abstract class NotificationMediaState {
    /**
     * A null controller means the non-news getters return null or false and commands fall back to
     * media keys.
     */
    public static MediaController mediaController;
    public static Context appContext;
    public static String artist = "";
    public static volatile boolean newsMode;
    public static volatile String newsTitle = "";
    public static volatile String newsArtist = "";
    public static volatile boolean newsPaused;
    /**
     * Invoked for both play and pause in news mode, so it acts as a toggle.
     */
    public static LambdaDispatcher playAction;
    public static kotlin.jvm.functions.Function0 stopAction;
    public static volatile boolean sessionActive;
    // cleared while the notification fixture is chosen, so its controls do not drive the player
    public static volatile boolean playbackEnabled = true;
    public static volatile boolean resumeEnabled = true;
    /**
     * When set, isActive and hasSession both report false, whatever the session state.
     */
    public static boolean suppressed;
    public static LambdaDispatcher skipNextAction;
    public static LambdaDispatcher skipPreviousAction;
    public static android.support.v4.media.session.MediaSessionCompat.Callback mediaSessionCallback;
    public static volatile Bitmap newsAlbumArt;

    public static boolean isActive() {
        if (suppressed) {
            return false;
        }
        return isNewsMode() || isPlaying() || isLoaded();
    }

    public static boolean isNewsMode() {
        return newsMode || SharedPlayer.category == MediaCategory.NEWS;
    }

    public static String getTitle() {
        if (isNewsMode()) {
            return newsTitle;
        }
        MediaController controller = mediaController;
        if (controller == null) return null;
        MediaMetadata metadata = controller.getMetadata();
        if (metadata == null) return null;
        return metadata.getString("android.media.metadata.TITLE");
    }

    public static String getArtist() {
        if (isNewsMode()) {
            return newsArtist;
        }
        MediaController controller = mediaController;
        if (controller == null) return null;
        MediaMetadata metadata = controller.getMetadata();
        if (metadata == null) return null;
        return metadata.getString("android.media.metadata.ARTIST");
    }

    public static Bitmap getAlbumArt() {
        if (isNewsMode()) {
            return newsAlbumArt;
        }
        MediaController controller = mediaController;
        if (controller == null) return null;
        MediaMetadata metadata = controller.getMetadata();
        if (metadata == null) return null;
        return metadata.getBitmap("android.media.metadata.ALBUM_ART");
    }

    /**
     * State 3 is PlaybackState.STATE_PLAYING; in news mode this returns newsPaused, and isLoaded
     * returns its negation, so exactly one of them is true.
     */
    public static boolean isPlaying() {
        if (isNewsMode()) {
            return newsPaused;
        }
        MediaController controller = mediaController;
        if (controller == null) return false;
        PlaybackState playbackState = controller.getPlaybackState();
        return playbackState != null && playbackState.getState() == 3;
    }

    /**
     * State 2 is PlaybackState.STATE_PAUSED.
     */
    public static boolean isLoaded() {
        if (isNewsMode()) {
            return !newsPaused;
        }
        MediaController controller = mediaController;
        if (controller == null) return false;
        PlaybackState playbackState = controller.getPlaybackState();
        return playbackState != null && playbackState.getState() == 2;
    }

    /** Whether the active media session is this app's own (its controller's package is ours). */
    public static boolean isOwnSession() {
        MediaController controller = mediaController;
        // False when either the controller or appContext is null.
        return controller != null && appContext != null && appContext.getPackageName().equals(controller.getPackageName());
    }

    public static boolean hasSession() {
        return (isNewsMode() || mediaController != null) && !suppressed;
    }

    /** Pauses a playing session, otherwise asks it to play. */
    public static void playPause() {
        // In news mode both branches end up invoking playAction.
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * In news mode a missing playAction makes this a silent no-op, with no media-key fallback.
     */
    public static void play() {
        if (isNewsMode()) {
            LambdaDispatcher action = playAction;
            if (action != null) {
                action.invoke();
                return;
            }
            return;
        }
        MediaController controller = mediaController;
        String templateName = controller != null ? controller.getPackageName() : null;

        // The state and actions are read only for the log line below.
        Integer playbackState = null;
        if (controller != null) {
            PlaybackState playbackState2 = controller.getPlaybackState();
            if (playbackState2 != null) {
                playbackState = playbackState2.getState();
            }
        }
        Long actions = null;
        if (controller != null) {
            PlaybackState playbackState3 = controller.getPlaybackState();
            if (playbackState3 != null) {
                actions = playbackState3.getActions();
            }
        }
        Log.d("UniversalMediaManager", "play() ctrl=" + templateName + " state=" + playbackState + " actions=" + actions);

        if (controller != null) {
            MediaController.TransportControls transport = controller.getTransportControls();
            if (transport != null) {
                transport.play();
            }
        }
        // This runs even after transport.play(), so a controlled player can receive both the
        // transport command and the key; with no controller only the key is sent.
        dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public static void pause() {
        if (isNewsMode()) {
            LambdaDispatcher action = playAction;
            if (action != null) {
                action.invoke();
                return;
            }
            return;
        }
        MediaController controller = mediaController;
        String packageName = controller != null ? controller.getPackageName() : null;

        Integer playbackState = null;
        if (controller != null) {
            PlaybackState playbackState3 = controller.getPlaybackState();
            if (playbackState3 != null) {
                playbackState = playbackState3.getState();
            }
        }
        Long actions = null;
        if (controller != null) {
            PlaybackState playbackState2 = controller.getPlaybackState();
            if (playbackState2 != null) {
                actions = playbackState2.getActions();
            }
        }

        Log.d("UniversalMediaManager", "pause() ctrl=" + packageName + " state=" + playbackState + " actions=" + actions);

        if (controller != null) {
            MediaController.TransportControls transport = controller.getTransportControls();
            if (transport != null) {
                transport.pause();
            }
        }
        // As in play, the key is sent after the transport pause, not only when the controller is
        // missing.
        dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public static void skipToNext() {
        if (isNewsMode()) {
            LambdaDispatcher action = skipNextAction;
            if (action != null) {
                action.invoke();
                return;
            }
            return;
        }
        MediaController controller = mediaController;
        String templateName = controller != null ? controller.getPackageName() : null;

        Integer controlsState = null;
        if (controller != null) {
            PlaybackState playbackState = controller.getPlaybackState();
            if (playbackState != null) {
                controlsState = playbackState.getState();
            }
        }
        Log.d("UniversalMediaManager", "next() ctrl=" + templateName + " state=" + controlsState);

        // Unlike play and pause, this returns after the transport call, so the media key is
        // dispatched only when no controller is set.
        if (controller != null) {
            MediaController.TransportControls transport = controller.getTransportControls();
            transport.skipToNext();
            return;
        }
        dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void skipToPrevious() {
        if (isNewsMode()) {
            LambdaDispatcher action = skipPreviousAction;
            if (action != null) {
                action.invoke();
                return;
            }
            return;
        }
        MediaController controller = mediaController;
        String packageName = controller != null ? controller.getPackageName() : null;

        Integer playbackState = null;
        if (controller != null) {
            PlaybackState playbackState3 = controller.getPlaybackState();
            if (playbackState3 != null) {
                playbackState = playbackState3.getState();
            }
        }
        Log.d("UniversalMediaManager", "previous() ctrl=" + packageName + " state=" + playbackState);

        // Same routing as skipToNext: transport when a controller exists, media key otherwise.
        if (controller != null) {
            MediaController.TransportControls transport = controller.getTransportControls();

            transport.skipToPrevious();
            return;
        } else {
            dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            return;
        }
    }

    /**
     * Identity short-circuits first; otherwise two maps are equal when their entry sets are equal,
     * so {a=1} matches any map holding exactly a=1, and a non-Map argument yields false.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    /**
     * Does nothing when appContext is null; otherwise sends a full key press, down then up, so the
     * receiver sees a complete click.
     */
    public static void dispatchMediaKey(int keyCode) {
        // Используем audiomanager
        Context context = appContext;
        if (context == null) {
            return;
        }

        try {
            // "audio" is the Context.AUDIO_SERVICE name.
            Object audioSystemService = context.getSystemService("audio");

            AudioManager audioManager = (AudioManager) audioSystemService;

            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            audioManager.dispatchMediaKeyEvent(down);

            KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            audioManager.dispatchMediaKeyEvent(keyEventUp);

            Log.d("UniversalMediaManager", "dispatchMediaKey: keyCode=" + keyCode);
        } catch (Exception e) {
            Log.e("UniversalMediaManager", "dispatchMediaKey failed", e);
        }
    }
}
