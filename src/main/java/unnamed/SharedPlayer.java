package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import kotlin.Pair;

/**
 * The one player of the app, shared by the media player service and the news reader. The service
 * that attached last owns it; the others check isOwnedBy before they touch it. It also holds the
 * media session that shows what plays and the audio focus request.
 */
public final class SharedPlayer {

    public static final SharedPlayer INSTANCE = new SharedPlayer();

    public static volatile ExoPlayer player;
    public static volatile Surface surface;
    public static volatile Context appContext;
    public static volatile MediaCategory category = MediaCategory.LOCAL_MEDIA;

    private static volatile Object owner;
    private static Player.Listener listener;
    private static MediaSessionCompat session;
    private static AudioFocusRequest focusRequest;
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    private SharedPlayer() {
    }

    /**
     * Makes newOwner the owner of a fresh player for the given category; the previous owner's
     * player is released. The listener hears the player's events, the callback the session's.
     */
    public synchronized ExoPlayer attach(Context context, Object newOwner, MediaCategory newCategory,
                                         Player.Listener playerListener, MediaSessionCompat.Callback sessionCallback) {
        // The owner attaching again for its next item keeps its player, and with it play or pause.
        if (player != null && owner == newOwner && category == newCategory) {
            return player;
        }
        release();
        appContext = context.getApplicationContext();
        owner = newOwner;
        category = newCategory;
        ExoPlayer created = new ExoPlayer.Builder(appContext).build();
        if (playerListener != null) {
            created.addListener(playerListener);
        }
        listener = playerListener;
        if (surface != null) {
            created.setVideoSurface(surface);
        }
        session = new MediaSessionCompat(appContext, "DradaBexPlayer");
        if (sessionCallback != null) {
            session.setCallback(sessionCallback);
        }
        session.setActive(true);
        player = created;
        return created;
    }

    public ExoPlayer acquirePlayer(Context context, Object newOwner, MediaCategory newCategory,
                                   Player.Listener playerListener, MediaSessionCompat.Callback sessionCallback) {
        return attach(context, newOwner, newCategory, playerListener, sessionCallback);
    }

    /** The media session of the player, made on first use. */
    public static synchronized MediaSessionCompat getSession(Context context) {
        if (session == null) {
            session = new MediaSessionCompat(context.getApplicationContext(), "DradaBexPlayer");
            session.setActive(true);
        }
        return session;
    }

    /** The candidate gives up ownership; the player keeps playing until someone else attaches. */
    public static synchronized void detach(Object candidate) {
        if (owner == candidate) {
            owner = null;
        }
    }

    public static boolean isOwnedBy(Object candidate) {
        return player != null && owner == candidate;
    }

    /** Stops and frees the player and the session; nobody owns the player afterwards. */
    public static synchronized void release() {
        ExoPlayer old = player;
        player = null;
        owner = null;
        if (old != null) {
            if (listener != null) {
                old.removeListener(listener);
            }
            old.release();
        }
        listener = null;
        if (session != null) {
            session.setActive(false);
            session.release();
            session = null;
        }
    }

    public static boolean isPlaying() {
        ExoPlayer p = player;
        return p != null && p.isPlaying();
    }

    public static void start() {
        ExoPlayer p = player;
        if (p != null) p.play();
    }

    public static void resume() {
        start();
    }

    public static void pause() {
        ExoPlayer p = player;
        if (p != null) p.pause();
    }

    public static void seekTo(long positionMs) {
        ExoPlayer p = player;
        if (p != null) p.seekTo(positionMs);
    }

    /** Position in ms; 0 without a player. */
    public static long getCurrentPosition() {
        ExoPlayer p = player;
        return p != null ? p.getCurrentPosition() : 0L;
    }

    public static long getPosition() {
        return getCurrentPosition();
    }

    public static long currentPosition() {
        return getCurrentPosition();
    }

    /** Duration in ms; 0 while unknown or without a player. */
    public static long getDuration() {
        ExoPlayer p = player;
        if (p == null) return 0L;
        long duration = p.getDuration();
        return duration < 0 ? 0L : duration;
    }

    /** Width and height of the video in pixels; 0 and 0 when nothing is shown. */
    public static Pair<Integer, Integer> getVideoSize() {
        ExoPlayer p = player;
        VideoSize size = p != null ? p.getVideoSize() : VideoSize.UNKNOWN;
        return new Pair<>(size.width, size.height);
    }

    public static void setVolume(float volume) {
        ExoPlayer p = player;
        if (p != null) p.setVolume(volume);
    }

    public static void setSpeed(float speed) {
        ExoPlayer p = player;
        if (p != null) p.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /** Media item of a stream or file with the title and artist the session shows. */
    public static MediaItem buildMediaItem(Uri uri, String title, String artist) {
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle(title).setArtist(artist).build();
        return new MediaItem.Builder().setUri(uri).setMediaMetadata(metadata).build();
    }

    /**
     * Gives the player the content URI, or the file path when there is no URI. False when there is
     * no player or neither is given.
     */
    public static boolean setDataSource(String uriString, String filePath, String title, String artist) {
        ExoPlayer p = player;
        Uri uri = uriString != null && !uriString.isEmpty() ? Uri.parse(uriString)
                : filePath != null && !filePath.isEmpty() ? Uri.fromFile(new java.io.File(filePath)) : null;
        if (p == null || uri == null) return false;
        p.setMediaItem(buildMediaItem(uri, title, artist));
        updateMetadata(title, artist);
        return true;
    }

    public static void prepare() {
        ExoPlayer p = player;
        if (p != null) p.prepare();
    }

    /**
     * Asks for audio focus (gain as AudioManager.AUDIOFOCUS_GAIN*) for media playback; true when
     * granted.
     */
    public static boolean requestAudioFocus(Context context, int gain, AudioManager.OnAudioFocusChangeListener changeListener) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return false;
        focusListener = changeListener;
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(category == MediaCategory.NEWS ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            focusRequest = new AudioFocusRequest.Builder(gain).setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(changeListener).build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(changeListener, AudioManager.STREAM_MUSIC, gain);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public static void abandonAudioFocus() {
        Context context = appContext;
        if (context == null) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
        } else if (focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        focusRequest = null;
        focusListener = null;
    }

    /** Publishes a PlaybackStateCompat.STATE_* and the position on the media session. */
    public static void updateSessionState(int state, long positionMs) {
        MediaSessionCompat s = session;
        if (s == null) return;
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_SEEK_TO;
        float speed = state == PlaybackStateCompat.STATE_PLAYING ? 1.0f : 0.0f;
        s.setPlaybackState(new PlaybackStateCompat.Builder().setActions(actions)
                .setState(state, positionMs, speed).build());
    }

    public static void updatePlaybackState(int state, long positionMs) {
        updateSessionState(state, positionMs);
    }

    public static void updateMetadata(String title, String artist) {
        MediaSessionCompat s = session;
        if (s == null) return;
        s.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDuration())
                .build());
    }
}
