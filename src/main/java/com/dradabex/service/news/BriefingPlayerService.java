package com.dradabex.service.news;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.SharedPlayer;
import unnamed.MediaCategory;
import unnamed.ServiceNotifications;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import unnamed.ServiceCommand;
import unnamed.NotificationMediaState;
import unnamed.LambdaDispatcher;
import unnamed.NewsPlaybackManager;
import unnamed.DefaultPreferences;

public final class BriefingPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {
    public static final int STABILITY;
    private static final String CHANNEL_ID = "briefing_playback_ch";
    private static final int NOTIF_ID = 511;
    private static final String TAG = "BriefingPlayer";

    public String entityId = "";
    public String title = "";
    public String source = "";
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** While this service plays, the session's position is refreshed every second. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (SharedPlayer.isOwnedBy(BriefingPlayerService.this) && SharedPlayer.isPlaying()) {
                setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /** The player's events: state broadcasts, the notification, and the next item at the end. */
    public final Player.Listener playbackListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                updateNotification(true);
                broadcastState("playing");
                cancelProgressUpdates();
                handler.post(progressRunnable);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_BUFFERING) {
                broadcastState("buffering");
            } else if (playbackState == Player.STATE_ENDED) {
                cancelProgressUpdates();
                skipToNext(BriefingPlayerService.this);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Log.w(TAG, "Briefing playback failed: " + error.getMessage());
            cancelProgressUpdates();
            broadcastState("error");
        }
    };
    public final ServiceCommand sessionCallback = new ServiceCommand(this, 0);

    public String tempFilePath = null;
    public boolean hasAudioFocus = false;
    public boolean ttsPending = false;

    public BroadcastReceiver ttsReceiver = null;

    static {
        STABILITY = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "News Briefing", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("News briefing audio playback controls");
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.enableVibration(false);
            ((NotificationManager) getSystemService("notification")).createNotificationChannel(channel);
        }
        if (this.ttsReceiver == null) {
            // Spoken guidance ducks the briefing while it talks and restores it afterwards.
            this.ttsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!SharedPlayer.isOwnedBy(BriefingPlayerService.this)) {
                        return;
                    }
                    if ("com.dradabex.service.player.TTS_START".equals(intent.getAction())) {
                        SharedPlayer.setVolume(0.1f);
                    } else if ("com.dradabex.service.player.TTS_FINISHED".equals(intent.getAction())) {
                        SharedPlayer.setVolume(1.0f);
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dradabex.service.player.TTS_START");
            intentFilter.addAction("com.dradabex.service.player.TTS_FINISHED");
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(this.ttsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(this.ttsReceiver, intentFilter);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        Log.d(TAG, "onStartCommand: " + (intent != null ? intent.getAction() : null));
        ServiceNotifications.startForeground(this, NOTIF_ID, buildNotification(false), Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0);
        if (intent != null && (action = intent.getAction()) != null) {
            int hashCode = action.hashCode();
            if (hashCode != -2049687572) {
                if (hashCode != 1180816990) {
                    if (hashCode == 1180914476 && action.equals("com.dradabex.briefing.STOP")) {
                        stopPlayback();
                        stopSelf();
                    }
                } else if (action.equals("com.dradabex.briefing.PLAY")) {
                    String audioUrl = intent.getStringExtra("briefing_audio_url");
                    if (audioUrl != null && !kotlin.text.StringsKt.isBlank(audioUrl)) {
                        String entityIdExtra = intent.getStringExtra("briefing_entity_id");
                        if (entityIdExtra == null) {
                            entityIdExtra = "";
                        }
                        this.entityId = entityIdExtra;
                        String titleExtra = intent.getStringExtra("briefing_title");
                        if (titleExtra == null) {
                            titleExtra = "";
                        }
                        this.title = titleExtra;
                        String sourceExtra = intent.getStringExtra("briefing_source");
                        if (sourceExtra == null) {
                            sourceExtra = "";
                        }
                        this.source = sourceExtra;
                        this.tempFilePath = intent.getStringExtra("briefing_temp_file_path");
                        startPlayback(audioUrl);
                    } else {
                        stopForegroundCompat();
                        stopSelf();
                    }
                }
            } else if (action.equals("com.dradabex.briefing.PAUSE")) {
                togglePauseResume();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        try {
            if (this.ttsReceiver != null) {
                unregisterReceiver(this.ttsReceiver);
            }
        } catch (Exception e) {
        }
        this.ttsReceiver = null;
        stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d(TAG, "Audio focus change: " + focusChange);
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        if (SharedPlayer.isOwnedBy(this)) {
                            SharedPlayer.setVolume(1.0f);
                            if (!SharedPlayer.isPlaying()) {
                                ExoPlayer player = SharedPlayer.player;
                                if ((player != null ? player.getPlaybackState() : Player.STATE_IDLE) == Player.STATE_READY) {
                                    SharedPlayer.resume();
                                }
                            }
                        }
                    }
                    return;
                }
                stopPlayback();
                stopSelf();
                return;
            }
        }
        if (SharedPlayer.isOwnedBy(this)) {
            SharedPlayer.pause();
        }
        broadcastState("idle");
        updateNotification(false);
    }

    public final void startPlayback(String url) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities;
        if (activeNetwork == null || (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            Log.w(TAG, "No network connection — aborting playback");
            broadcastState("no_connection");
            stopForegroundCompat();
            stopSelf();
            return;
        }
        sendBroadcast(new Intent("com.dradabex.service.player.ACTION_PAUSE"));
        if (!requestAudioFocus()) {
            Log.w(TAG, "Could not get audio focus — aborting");
            broadcastState("error");
            stopForegroundCompat();
            stopSelf();
            return;
        }
        ExoPlayer player = SharedPlayer.INSTANCE.acquirePlayer(getApplicationContext(), this, MediaCategory.NEWS, this.playbackListener, this.sessionCallback);
        ExoPlayer previousPlayer = SharedPlayer.player;
        if (previousPlayer != null) {
            previousPlayer.stop();
        }
        ExoPlayer targetPlayer = SharedPlayer.player;
        if (targetPlayer != null) {
            Uri uri = Uri.parse(url);
            targetPlayer.setMediaItem(SharedPlayer.buildMediaItem(uri, this.title, this.source));
        }
        // Prepared once the item is set: an empty player ends at once, which skips to the next.
        ExoPlayer preparingPlayer = SharedPlayer.player;
        if (preparingPlayer != null) {
            preparingPlayer.prepare();
        }
        Context prefsContext = getApplicationContext();
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (prefsContext != null) {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
            } catch (Exception e) {
            }
        }
        int speechRate = preferences.getInt("pref_user_news_speech_rate", 0);
        SharedPlayer.setSpeed(speechRate != 1 ? speechRate != 2 ? 1.0f : 1.5f : 1.2f);
        player.setPlayWhenReady(true);
        SharedPlayer.start();
        SharedPlayer.updateMetadata(this.title, this.source);
        String trimmedSource = kotlin.text.StringsKt.trim((CharSequence) this.source).toString();
        int thumbnailRes = R.drawable.thumb_news_default;
        if (kotlin.text.StringsKt.contains(trimmedSource, "BBC", true)) {
            thumbnailRes = R.drawable.thumb_news_bbc;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "NPR", true)) {
            thumbnailRes = R.drawable.thumb_news_npr;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "ABC", true)) {
            thumbnailRes = R.drawable.thumb_news_abc;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "CBS", true)) {
            thumbnailRes = R.drawable.thumb_news_cbs;
        } else if (kotlin.text.StringsKt.contains(trimmedSource, "Jazeera", true) || kotlin.text.StringsKt.contains(trimmedSource, "Al Jazeera", true)) {
            thumbnailRes = R.drawable.thumb_news_aljazeera;
        }
        Drawable drawable = getApplicationContext().getDrawable(thumbnailRes);
        Bitmap artwork = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(artwork);
        drawable.setBounds(0, 0, 192, 192);
        drawable.draw(canvas);
        LambdaDispatcher playPauseAction = new LambdaDispatcher(0, this, BriefingPlayerService.class, "togglePauseResume", "togglePauseResume()V", 0, 1);
        kotlin.jvm.functions.Function0<kotlin.Unit> stopCallback = () -> {
            stopPlayback();
            stopSelf();
            return kotlin.Unit.INSTANCE;
        };
        LambdaDispatcher nextAction = new LambdaDispatcher(0, this, BriefingPlayerService.class, "skipToNext", "skipToNext()V", 0, 2);
        LambdaDispatcher previousAction = new LambdaDispatcher(0, this, BriefingPlayerService.class, "skipToPrevious", "skipToPrevious()V", 0, 3);
        NotificationMediaState.appContext = getApplicationContext();
        NotificationMediaState.newsMode = true;
        NotificationMediaState.newsTitle = this.title;
        NotificationMediaState.newsArtist = this.source;
        NotificationMediaState.newsAlbumArt = artwork;
        NotificationMediaState.newsPaused = false;
        NotificationMediaState.playAction = playPauseAction;
        NotificationMediaState.stopAction = stopCallback;
        NotificationMediaState.skipNextAction = nextAction;
        NotificationMediaState.skipPreviousAction = previousAction;
        com.dradabex.service.media.UniversalMediaManager.INSTANCE.setActiveAppLabel("");
        sendBroadcast(new Intent("com.dradabex.media.SESSION_CHANGED"));
        ServiceNotifications.startForeground(this, NOTIF_ID, buildNotification(false), Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0);
        broadcastState("buffering");
    }

    public final void togglePauseResume() {
        if (!SharedPlayer.isOwnedBy(this)) {
            return;
        }
        if (SharedPlayer.isPlaying()) {
            SharedPlayer.pause();
            setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            updateNotification(false);
            broadcastState("idle");
            return;
        }
        if (!this.hasAudioFocus) {
            requestAudioFocus();
        }
        SharedPlayer.resume();
    }

    public final void skipToArticle(int index) {
        List articles = NewsPlaybackManager.articleList;
        if (!articles.isEmpty() && index >= 0 && index < articles.size()) {
            if (SharedPlayer.isOwnedBy(this)) {
                ExoPlayer player = SharedPlayer.player;
                if (player != null) {
                    player.stop();
                }
            }
            deleteTempFile();
            NewsPlaybackManager.articleIndex = index;
            Log.d(TAG, "Skip to article " + index + " / " + (articles.size() - 1));
            broadcastState("buffering");
            Intent intent = new Intent("com.dradabex.news.BROADCAST_PLAY_NEXT_ARTICLE");
            intent.putExtra("next_article_index", index);
            sendBroadcast(intent);
        }
    }

    public final void stopPlayback() {
        cancelProgressUpdates();
        if (SharedPlayer.isOwnedBy(this)) {
            ExoPlayer player = SharedPlayer.player;
            if (player != null) {
                player.stop();
            }
            SharedPlayer.release();
        }
        if (this.hasAudioFocus) {
            SharedPlayer.abandonAudioFocus();
            this.hasAudioFocus = false;
        }
        NotificationMediaState.newsMode = false;
        NotificationMediaState.newsTitle = "";
        NotificationMediaState.newsArtist = "";
        NotificationMediaState.newsAlbumArt = null;
        NotificationMediaState.newsPaused = false;
        NotificationMediaState.playAction = null;
        NotificationMediaState.stopAction = null;
        NotificationMediaState.skipNextAction = null;
        NotificationMediaState.skipPreviousAction = null;
        String label = "";
        MediaController mediaController = NotificationMediaState.mediaController;
        if (mediaController != null) {
            String packageName = mediaController.getPackageName();
            try {
                label = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(packageName, 0)).toString().toUpperCase(Locale.ROOT);
            } catch (Exception e) {
                label = packageName.toUpperCase(Locale.ROOT);
            }
        }
        com.dradabex.service.media.UniversalMediaManager.INSTANCE.setActiveAppLabel(label);
        sendBroadcast(new Intent("com.dradabex.media.SESSION_CHANGED"));
        deleteTempFile();
        broadcastState("idle");
        stopForegroundCompat();
        Log.d(TAG, "Playback stopped");
    }

    public final void cancelProgressUpdates() {
        this.handler.removeCallbacks(this.progressRunnable);
    }

    public final void broadcastState(String state) {
        Log.d(TAG, "broadcastState: " + state + " (entity=" + this.entityId + ")");
        NewsPlaybackManager.playState = state;
        String currentId = "";
        if (!state.equals("idle") && !state.equals("error")) {
            currentId = this.entityId;
        }
        NewsPlaybackManager.currentItemId = currentId;
        if (state.equals("playing") && this.entityId.length() > 0) {
            Context applicationContext = getApplicationContext();
            String lastId = this.entityId;
            SharedPreferences preferences = DefaultPreferences.fallback;
            if (applicationContext != null) {
                try {
                    preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(applicationContext);
                } catch (Exception e) {
                }
            }
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_briefing_id", lastId);
            Iterator it = NewsPlaybackManager.articleList.iterator();
            Object match;
            while (true) {
                if (it.hasNext()) {
                    match = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((NewsArticleEntity) match).getId(), this.entityId)) {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            NewsArticleEntity newsArticleEntity = (NewsArticleEntity) match;
            NewsFilter filter;
            String name = (newsArticleEntity == null || (filter = newsArticleEntity.getFilter()) == null) ? null : filter.name();
            if (name == null) {
                name = "BRIEFING";
            }
            com.dradabex.provider.InsightProvider.INSTANCE.storeAction(getApplicationContext(), com.dradabex.service.insight.history.ActionType.PLAY_NEWS, System.currentTimeMillis(), name, this.title);
        }
        boolean playing = state.equals("playing");
        MediaCategory activeSource = SharedPlayer.category;
        if (NotificationMediaState.newsMode || activeSource == MediaCategory.NEWS) {
            NotificationMediaState.newsPaused = playing;
            sendBroadcast(new Intent("com.dradabex.media.SESSION_CHANGED"));
        }
        Intent intent = new Intent("com.dradabex.news.BROADCAST_BRIEFING_STATE");
        intent.putExtra("briefing_state", state);
        intent.putExtra("briefing_entity_id", this.entityId);
        sendBroadcast(intent);
    }

    public final void stopForegroundCompat() {
        if (Build.VERSION.SDK_INT >= 24) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
    }

    public final void updateNotification(boolean isPlaying) {
        ((NotificationManager) getSystemService("notification")).notify(NOTIF_ID, buildNotification(isPlaying));
    }

    public final Notification buildNotification(boolean isPlaying) {
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent stopIntent = PendingIntent.getService(getApplicationContext(), 1, new Intent(getApplicationContext(), BriefingPlayerService.class).setAction("com.dradabex.briefing.STOP"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String toggleAction = isPlaying ? "com.dradabex.briefing.PAUSE" : "com.dradabex.briefing.PLAY";
        int toggleIcon = isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        String toggleLabel = isPlaying ? "Pause" : "Play";
        PendingIntent toggleIntent = PendingIntent.getService(getApplicationContext(), 2, new Intent(getApplicationContext(), BriefingPlayerService.class).setAction(toggleAction), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_logo);
        String contentTitle = this.title;
        if (kotlin.text.StringsKt.isBlank(contentTitle)) {
            contentTitle = "News Briefing";
        }
        builder.setContentTitle(contentTitle);
        builder.setContentText(this.source);
        builder.setContentIntent(activity);
        builder.addAction(toggleIcon, toggleLabel, toggleIntent);
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stopIntent);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Alert once (flag 8); ongoing (flag 2) while playing.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(isPlaying);
        return builder.build();
    }

    public final boolean requestAudioFocus() {
        boolean granted = SharedPlayer.requestAudioFocus(getApplicationContext(), AudioManager.AUDIOFOCUS_GAIN, this);
        this.hasAudioFocus = granted;
        Log.d(TAG, "Audio focus granted: " + granted);
        return granted;
    }

    public final void deleteTempFile() {
        String path = this.tempFilePath;
        if (path == null) {
            return;
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                Log.d(TAG, "Deleted TTS temp file: " + path);
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to delete TTS temp file: " + e.getMessage());
        } finally {
            this.tempFilePath = null;
        }
    }

    public final void selectEntity(int index, List list) {
        BriefingEntity entity = (BriefingEntity) kotlin.collections.CollectionsKt.getOrNull(list, index);
        if (entity == null) {
            return;
        }
        NewsPlaybackManager.briefingIndex = index;
        this.entityId = entity.getId();
        this.title = entity.getTitle();
        this.source = entity.getSource();
        startPlayback(entity.getAudioUrl());
    }

    // With a TTS temp file the articles are stepped through, otherwise the briefings wrap around.
    public static final void skipToPrevious(BriefingPlayerService service) {
        if (service.tempFilePath != null) {
            int index;
            if (NewsPlaybackManager.articleIndex <= 0) {
                index = NewsPlaybackManager.articleList.size();
            } else {
                index = NewsPlaybackManager.articleIndex;
            }
            index--;
            service.skipToArticle(index);
            return;
        }
        NewsPlaybackManager newsPlaybackManager2 = NewsPlaybackManager.INSTANCE;
        List briefings = NewsPlaybackManager.briefingList;
        if (briefings.isEmpty()) {
            return;
        }
        int index;
        if (NewsPlaybackManager.briefingIndex <= 0) {
            index = briefings.size();
        } else {
            index = NewsPlaybackManager.briefingIndex;
        }
        index--;
        service.selectEntity(index, briefings);
    }

    // With a TTS temp file the articles are stepped through, otherwise the briefings wrap around.
    public static final void skipToNext(BriefingPlayerService service) {
        if (service.tempFilePath != null) {
            service.skipToArticle(NewsPlaybackManager.articleIndex + 1);
            return;
        }
        NewsPlaybackManager newsPlaybackManager2 = NewsPlaybackManager.INSTANCE;
        List briefings = NewsPlaybackManager.briefingList;
        if (briefings.isEmpty()) {
            return;
        }
        service.selectEntity((NewsPlaybackManager.briefingIndex + 1) % briefings.size(), briefings);
    }

    public static void setPlaybackState(int state) {
        SharedPlayer.updatePlaybackState(state, SharedPlayer.currentPosition());
    }
}
