package com.dradabex.service.radio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dradabex.R;
import com.dradabex.provider.ApplicationProvider;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import unnamed.BroadcastRouter;
import unnamed.MediaCategory;
import unnamed.PlayerTimeoutTask;
import unnamed.RadioStationManager;
import unnamed.ServiceCommand;
import unnamed.SharedPlayer;

/**
 * Plays one radio station stream through the shared player (SharedPlayer) as a foreground service.
 * Actions: com.dradabex.radio.PLAY (station extras), PAUSE (play/pause toggle), STOP. Every state
 * change goes out as com.dradabex.radio.BROADCAST_RADIO_STATE with radio_state (idle, buffering,
 * playing, error, timeout) and radio_station_id. Buffering longer than 20 s stops the service.
 */
public final class RadioPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {

    public static final int NOTIFICATION_ID = 414;
    public static final int FLAG_NONE = 0;
    public static final String CHANNEL_ID = "radio_playback_channel";
    public static final String BROADCAST_RADIO_STATE = "com.dradabex.radio.BROADCAST_RADIO_STATE";

    /** The last PlaybackStateCompat state published for the radio. */
    public static volatile int currentMode = PlaybackStateCompat.STATE_NONE;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PlayerTimeoutTask stopRunnable = new PlayerTimeoutTask(this, 0);
    public boolean pausedForTts;
    public boolean hasAudioFocus;
    public boolean isPlaying;

    private final BroadcastRouter ttsReceiver = new BroadcastRouter(this, 24);
    private boolean pausedForFocusLoss;
    private String stationId = "";
    private String stationName = "";
    private String stationSubtitle = "";

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean playing) {
            setPlaying(playing);
            if (playing) {
                cancelPendingStop();
                broadcastState("playing");
                updateNotification(true);
            } else if (SharedPlayer.player != null && SharedPlayer.player.getPlaybackState() == Player.STATE_READY) {
                broadcastState("idle");
                updateNotification(false);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING) {
                // each buffering restarts the 20 s timeout
                mainHandler.removeCallbacks(stopRunnable);
                mainHandler.postDelayed(stopRunnable, 20000L);
                broadcastState("buffering");
                applyAudioMode(PlaybackStateCompat.STATE_BUFFERING);
            } else if (state == Player.STATE_READY) {
                cancelPendingStop();
                if (SharedPlayer.isPlaying()) {
                    broadcastState("playing");
                    applyAudioMode(PlaybackStateCompat.STATE_PLAYING);
                    updateNotification(true);
                }
            } else if (state == Player.STATE_ENDED) {
                Log.d("RadioPlayerService", "STATE_ENDED \u2014 live stream disconnected");
                cancelPendingStop();
                broadcastState("idle");
                mainHandler.post(new PlayerTimeoutTask(RadioPlayerService.this, 2));
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Log.e("RadioPlayerService", "Player error: " + error.getErrorCodeName() + " \u2014 " + error.getMessage());
            cancelPendingStop();
            broadcastState("error");
            stopPlayback();
            mainHandler.post(new PlayerTimeoutTask(RadioPlayerService.this, 1));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.service.player.TTS_START");
        filter.addAction("com.dradabex.service.player.TTS_FINISHED");
        filter.addAction("com.dradabex.service.player.GUIDE_TTS_START");
        filter.addAction("com.dradabex.service.player.GUIDE_TTS_FINISHED");
        ApplicationProvider.INSTANCE.registerReceiver(this, ttsReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification(false));
        String action = intent != null ? intent.getAction() : null;
        if ("com.dradabex.radio.PLAY".equals(action)) {
            play(intent);
        } else if ("com.dradabex.radio.PAUSE".equals(action)) {
            togglePlayback();
        } else if ("com.dradabex.radio.STOP".equals(action)) {
            stopPlayback();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void play(Intent intent) {
        String url = intent.getStringExtra("radio_station_stream_url");
        if (url == null || url.isEmpty()) {
            broadcastState("error");
            return;
        }
        stationId = valueOr(intent.getStringExtra("radio_station_id"));
        stationName = valueOr(intent.getStringExtra("radio_station_name"));
        stationSubtitle = valueOr(intent.getStringExtra("radio_station_subtitle"));
        Context appContext = getApplicationContext();
        hasAudioFocus = SharedPlayer.requestAudioFocus(appContext, AudioManager.AUDIOFOCUS_GAIN, this);
        ExoPlayer player = SharedPlayer.INSTANCE.attach(appContext, this, MediaCategory.RADIO, playerListener, new ServiceCommand(this, 2));
        player.setMediaItem(SharedPlayer.buildMediaItem(Uri.parse(url), stationName, stationSubtitle));
        SharedPlayer.updateMetadata(stationName, stationSubtitle);
        player.prepare();
        player.play();
        broadcastState("buffering");
        updateNotification(false);
    }

    private static String valueOr(String value) {
        return value != null ? value : "";
    }

    /** Pauses a playing station, otherwise resumes it. */
    public void togglePlayback() {
        if (!SharedPlayer.isOwnedBy(this)) return;
        // The user's choice wins over a resume pending from a transient focus loss.
        pausedForFocusLoss = false;
        if (SharedPlayer.isPlaying()) {
            SharedPlayer.pause();
            applyAudioMode(PlaybackStateCompat.STATE_PAUSED);
            broadcastState("idle");
        } else {
            if (!hasAudioFocus) {
                hasAudioFocus = SharedPlayer.requestAudioFocus(getApplicationContext(), AudioManager.AUDIOFOCUS_GAIN, this);
            }
            SharedPlayer.resume();
        }
    }

    public void stopPlayback() {
        cancelPendingStop();
        if (SharedPlayer.isOwnedBy(this)) {
            SharedPlayer.release();
        }
        SharedPlayer.abandonAudioFocus();
        hasAudioFocus = false;
        setPlaying(false);
        applyAudioMode(PlaybackStateCompat.STATE_STOPPED);
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    public void cancelPendingStop() {
        mainHandler.removeCallbacks(stopRunnable);
    }

    public void broadcastState(String state) {
        // The station's rows and bars read the state from the station manager.
        RadioStationManager.playbackState = state;
        Intent intent = new Intent(BROADCAST_RADIO_STATE);
        intent.putExtra("radio_state", state);
        intent.putExtra("radio_station_id", stationId);
        sendBroadcast(intent);
    }

    /** Publishes a PlaybackStateCompat state of the radio on the shared media session. */
    public static void applyAudioMode(int state) {
        currentMode = state;
        SharedPlayer.updateSessionState(state, SharedPlayer.getCurrentPosition());
    }

    public static void updateStatus(int state) {
        applyAudioMode(state);
    }

    public void updateNotification(boolean playing) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.notify(NOTIFICATION_ID, buildNotification(playing));
    }

    private Notification buildNotification(boolean playing) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.media_bar_radio), NotificationManager.IMPORTANCE_LOW));
        }
        int immutable = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        Intent toggle = new Intent(this, RadioPlayerService.class).setAction("com.dradabex.radio.PAUSE");
        Intent stop = new Intent(this, RadioPlayerService.class).setAction("com.dradabex.radio.STOP");
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_radio_filter_local)
                .setContentTitle(stationName)
                .setContentText(stationSubtitle)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play, "",
                        PendingIntent.getService(this, 1, toggle, immutable))
                .addAction(R.drawable.ic_close, "", PendingIntent.getService(this, 2, stop, immutable))
                .build();
    }

    @Override
    public void onAudioFocusChange(int change) {
        if (!SharedPlayer.isOwnedBy(this)) return;
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            hasAudioFocus = false;
            pausedForFocusLoss = false;
            SharedPlayer.pause();
            broadcastState("idle");
        } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            SharedPlayer.setVolume(0.2f);
        } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (SharedPlayer.isPlaying()) pausedForFocusLoss = true;
            SharedPlayer.pause();
        } else if (change == AudioManager.AUDIOFOCUS_GAIN) {
            hasAudioFocus = true;
            SharedPlayer.setVolume(1.0f);
            if (pausedForFocusLoss) {
                pausedForFocusLoss = false;
                SharedPlayer.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(ttsReceiver);
        } catch (IllegalArgumentException ignored) {
            // never registered
        }
        stopPlayback();
        broadcastState("idle");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
