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
 * set or TimeState.currentType is NEWS. In news mode the system MediaController is bypassed in
 * favour of the news fields and the action callbacks.
 */
public abstract class NotificationMediaState {
    public static MediaController mediaController;
    public static Context appContext;
    public static String artist = "";
    public static volatile boolean newsMode;
    public static volatile String newsTitle = "";
    public static volatile String newsArtist = "";
    public static volatile boolean newsPaused;
    public static LambdaDispatcher playAction;
    public static Callback2 stopAction;
    public static volatile boolean sessionActive;
    // cleared while the notification fixture is chosen, so its controls do not drive the player
    public static volatile boolean playbackEnabled = true;
    public static volatile boolean resumeEnabled = true;
    public static boolean suppressed;
    public static LambdaDispatcher skipNextAction;
    public static LambdaDispatcher skipPreviousAction;
    public static MediaSessionCallback mediaSessionCallback;
    public static final ServiceRegistry iconLock;
    public static VectorIcon cachedMapIcon;
    public static volatile Bitmap newsAlbumArt;

    static {
        iconLock = new ServiceRegistry(19);
    }

    /**
     * Resolves a color resource against the current context's theme, then converts the packed ARGB
     * int into the long color form.
     */
    public static final long resolveColor(ComposeNode node, int colorId) {
        ComposerState composer = (ComposerState) node;
        Context context = (Context) composer.consume(LocalContext.context);
        Resources resources = (Resources) composer.consume(LocalContext.resources);
        Resources.Theme theme = context.getTheme();
        ThreadLocal threadLocal = FontProvider.threadLocal;

        return ColorConverter.toColor(resources.getColor(colorId, theme));
    }

    public static final VectorIcon getMapIcon() {
        // The icon is built lazily and cached in a plain static without locking. Two first callers
        // may each build one, and the last assignment wins.
        VectorIcon cachedIcon = cachedMapIcon;
        if (cachedIcon != null) {
            return cachedIcon;
        }

        // The viewport is 24x24, and all path coordinates below are in that space.
        VectorIconBuilder builder = new VectorIconBuilder("Rounded.Map", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

        int i = BlendModeDefaults.defaultMode;

        SolidBrush solidColor = new SolidBrush(Colors.Black);
        PathBuilder2 pathBuilder = new PathBuilder2(3);
        pathBuilder.relativeMoveTo(14.65f, 4.98f);
        pathBuilder.lineTo(-5.0f, -1.75f);
        pathBuilder.cubicToRelative(-0.42f, -0.15f, -0.88f, -0.15f, -1.3f, -0.01f);
        pathBuilder.moveTo(4.36f, 4.56f);
        pathBuilder.cubicTo(3.55f, 4.84f, 3.0f, 5.6f, 3.0f, 6.46f);
        pathBuilder.smoothCurveTo(11.85f);
        pathBuilder.cubicToRelative(0.0f, 1.41f, 1.41f, 2.37f, 2.72f, 1.86f);
        pathBuilder.lineTo(2.93f, -1.14f);
        pathBuilder.cubicToRelative(0.22f, -0.09f, 0.47f, -0.09f, 0.69f, -0.01f);
        pathBuilder.lineTo(5.0f, 1.75f);
        pathBuilder.cubicToRelative(0.42f, 0.15f, 0.88f, 0.15f, 1.3f, 0.01f);
        pathBuilder.lineTo(3.99f, -1.34f);
        pathBuilder.cubicToRelative(0.81f, -0.27f, 1.36f, -1.04f, 1.36f, -1.9f);
        PathCommand cmd;
        cmd = new PathCommand(5.69f);
        // These commands are added straight to the builder's node list so they stay in order with
        // the builder calls around them.
        ArrayList nodes = pathBuilder.nodes;
        nodes.add(cmd);

        pathBuilder.cubicToRelative(0.0f, -1.41f, -1.41f, -2.37f, -2.72f, -1.86f);
        pathBuilder.lineTo(-2.93f, 1.14f);
        pathBuilder.cubicToRelative(-0.22f, 0.08f, -0.46f, 0.09f, -0.69f, 0.01f);
        pathBuilder.close();

        pathBuilder.relativeMoveTo(15.0f, 18.89f);

        pathBuilder.lineTo(-6.0f, -2.11f);

        cmd = new PathCommand(5.11f);
        nodes.add(cmd);
        pathBuilder.lineTo(6.0f, 2.11f);

        pathBuilder.smoothCurveTo(11.67f);

        pathBuilder.close();

        VectorIconBuilder.addPath(builder, nodes, solidColor);
        VectorIcon newIcon = builder.build();
        cachedMapIcon = newIcon;
        return newIcon;
    }

    public static boolean isActive() {
        // suppressed overrides every other signal, including news mode.
        if (suppressed) {
            return false;
        }
        return isNewsMode() || isPlaying() || isLoaded();
    }

    public static boolean isNewsMode() {
        return newsMode || TimeState.currentType == ContentType.NEWS;
    }

    public static String getTitle() {
        if (isNewsMode()) {
            return newsTitle;
        }
        // Outside news mode, null means there is no controller or no metadata yet. In news mode
        // newsTitle is returned instead, and it starts as an empty string.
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

    public static boolean isPlaying() {
        if (isNewsMode()) {
            return newsPaused;
        }
        MediaController controller = mediaController;
        if (controller == null) return false;
        PlaybackState playbackState = controller.getPlaybackState();
        // 3 is PlaybackState.STATE_PLAYING. A missing controller or state counts as not playing.
        return playbackState != null && playbackState.getState() == 3;
    }

    public static boolean isLoaded() {
        if (isNewsMode()) {
            return !newsPaused;
        }
        MediaController controller = mediaController;
        if (controller == null) return false;
        PlaybackState playbackState = controller.getPlaybackState();
        // 2 is PlaybackState.STATE_PAUSED.
        return playbackState != null && playbackState.getState() == 2;
    }

    public static boolean hasSession() {
        // In news mode a session counts as present even without a controller, but never while
        // suppressed.
        return (isNewsMode() || mediaController != null) && !suppressed;
    }

    /** Pauses a playing session, otherwise asks it to play. */
    public static void playPause() {
        if (isPlaying()) {
            pause2();
        } else {
            play2();
        }
    }

    public static void play2() {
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

        Integer playbackState = null;
        if (controller != null) {
            PlaybackState playbackState2 = controller.getPlaybackState();
            if (playbackState2 != null) {
                playbackState = playbackState2.getState();
            }
        }
        // State and actions are fetched separately and used only for the log line below.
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
        // The media key is sent as well as the transport command, so a player may get play twice.
        // dispatchMediaKey does nothing until appContext is set.
        dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public static void pause2() {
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
        dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public static void skipToNext2() {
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

        // Unlike play and pause, skip sends a media key only when there is no controller.
        if (controller != null) {
            MediaController.TransportControls transport = controller.getTransportControls();
            transport.skipToNext();
            return;
        }
        dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void skipToPrevious2() {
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
     * Returns true at once when both are the same reference. Otherwise other must be a Map with an
     * equal entry set, so a null other gives false unless map is also null.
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

    public static void dispatchMediaKey(int keyCode) {
        // Используем audiomanager
        Context context = appContext;
        if (context == null) {
            return;
        }

        // Any exception here, including a null audio service, is logged and not rethrown, so
        // callers never see a failure.
        try {
            Object audioSystemService = context.getSystemService("audio");

            AudioManager audioManager = (AudioManager) audioSystemService;

            // DOWN is sent before UP so the key arrives as one complete press.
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
