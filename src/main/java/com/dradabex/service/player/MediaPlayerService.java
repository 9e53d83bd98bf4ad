/*
 * Runs local media playback as a foreground service on top of the process-wide SharedPlayer, which
 * it drives only after claiming it through attach in initMediaPlayer. Commands arrive in three
 * ways: in-app broadcasts to actionReceiver, notification intents to onStartCommand, and system
 * events (audio focus, noisy output, call state). All of them lead into the same start, pause,
 * seek, skip and stop methods, and pause, seek and stop act only while this service owns the
 * player. The playlist and index are read from MediaPreferences, where PlayerProvider stores them.
 * Each item change goes through initMediaPlayer to load and prepare the source. Changes of state
 * go out as PlayerProvider or MediaProvider broadcasts, and failures go out as PLAYBACK_ERROR
 * broadcasts.
 */
package com.dradabex.service.player;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import com.dradabex.provider.ConstantProvider;
import com.dradabex.provider.InsightProvider;
import com.dradabex.service.insight.history.ActionType;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import unnamed.SharedPlayer;
import unnamed.ServiceNotifications;
import unnamed.LambdaDispatcher;
import unnamed.BackgroundTaskLambda;
import unnamed.MediaPlayerStartJob;
import com.dradabex.provider.PlayerProvider;
import unnamed.MediaNotificationManager;
import unnamed.ServiceCommand;
import unnamed.MediaCategory;
import unnamed.MediaPreferences;
import unnamed.NotificationMediaState;
import com.dradabex.provider.MediaProvider;
import unnamed.DefaultPreferences;
import unnamed.ServiceBinder;

/**
 * Bound clients get the binder from onBind. Started clients reach onStartCommand, and the rest of
 * the control comes through the receivers registered in onCreate and through the audio-focus
 * callback.
 */
public final class MediaPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Built once per service instance and handed to every caller of onBind.
     */
    public final ServiceBinder binder = new ServiceBinder(this);
    public volatile boolean isStarted;
    public volatile boolean isPrepared; // Set once the data source has been set
    /**
     * Raw list whose elements are cast to MediaEntity when read; playNext, playPrevious and
     * loadStoredMedia replace or walk it.
     */
    public ArrayList playlist;
    /**
     * Position of currentMedia in playlist; -1 means no item was chosen, and playNext and
     * playPrevious turn any out-of-range value into 0.
     */
    public int currentIndex = -1;
    // Set while runOnIoDispatcher copies the list from PlayerProvider, to turn away overlapping loads.
    public volatile boolean loadingMediaList;
    // The playback state copied from PlayerProvider together with the list.
    public com.dradabex.service.player.PlaybackStatus mode;
    public MediaEntity currentMedia;
    /**
     * Created in onCreate or loadStoredMedia; initMediaPlayer and seekBy read its context without
     * a null check, so it must be set before they run.
     */
    public MediaPreferences settingsStore;

    // Coroutine scope used to launch playback start jobs
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
        SupervisorKt.SupervisorJob(null).plus(
            Dispatchers.getMain()
        )
    );

    /** The player commands (see the filter in onCreate), each run by the method of its name. */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored before the switch.
            if (action == null) return;
            switch (action) {
                case "com.dradabex.service.player.PLAY_INIT":
                case "com.dradabex.service.player.PLAY_NEW_AUDIO":
                case "com.dradabex.service.player.ACTION_JUMP":
                    // The playlist and index were stored by PlayerProvider before the broadcast.
                    loadStoredMedia();
                    // loadStoredMedia leaves currentMedia null when the stored list is missing or
                    // the stored index is out of range, and then the command does nothing.
                    if (currentMedia != null) {
                        initMediaPlayer();
                        // Only a jump broadcasts metadata here; PLAY_INIT and PLAY_NEW_AUDIO rely
                        // on whatever initMediaPlayer broadcasts.
                        if (action.equals("com.dradabex.service.player.ACTION_JUMP")) {
                            PlayerProvider.INSTANCE.broadcastMetadataUpdate(getApplicationContext());
                        }
                        // Cleared before startPlayback because startPlayback returns early while
                        // pausedByUser is true.
                        pausedByUser = false;
                        startPlayback();
                    }
                    break;
                case "com.dradabex.service.player.ACTION_PLAY":
                    pausedByUser = false;
                    startPlayback();
                    break;
                case "com.dradabex.service.player.ACTION_PAUSE":
                    pausedByUser = true;
                    pausePlayback();
                    break;
                case "com.dradabex.service.player.ACTION_NEXT":
                    playNext();
                    break;
                case "com.dradabex.service.player.ACTION_PREVIOUS":
                    playPrevious();
                    break;
                case "com.dradabex.service.player.ACTION_STOP":
                    stopPlayback();
                    break;
                case "com.dradabex.service.player.ACTION_SEEK_10_FORWARD":
                    // The third argument picks which MediaProvider seek broadcast goes out: false
                    // for the 10 s pair, true for the 30 s pair.
                    seekBy(ConstantProvider.MEDIA_SEEK_10, true, false);
                    break;
                case "com.dradabex.service.player.ACTION_SEEK_10_BACKWARD":
                    seekBy(ConstantProvider.MEDIA_SEEK_10, false, false);
                    break;
                case "com.dradabex.service.player.ACTION_SEEK_30_FORWARD":
                    seekBy(ConstantProvider.MEDIA_SEEK_30, true, true);
                    break;
                case "com.dradabex.service.player.ACTION_SEEK_30_BACKWARD":
                    seekBy(ConstantProvider.MEDIA_SEEK_30, false, true);
                    break;
                case "com.dradabex.service.player.TTS_START":
                case "com.dradabex.service.player.GUIDE_TTS_START":
                    // Spoken guidance ducks the music, as a transient focus loss does.
                    if (SharedPlayer.isOwnedBy(MediaPlayerService.this) && SharedPlayer.isPlaying()) {
                        // 0.1f is the same duck level that onAudioFocusChange uses for
                        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK.
                        SharedPlayer.setVolume(0.1f);
                    }
                    break;
                case "com.dradabex.service.player.TTS_FINISHED":
                case "com.dradabex.service.player.GUIDE_TTS_FINISHED":
                    if (SharedPlayer.isOwnedBy(MediaPlayerService.this)) {
                        // Volume is restored whenever this service owns the player, even if the
                        // start event found it paused and never ducked it.
                        SharedPlayer.setVolume(1.0f);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /** Unplugged headphones or a lost Bluetooth sink pause the music. */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again although the filter in onCreate registers only this one.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                pausePlayback();
            }
        }
    };

    /**
     * Built in onCreate, and again in onStartCommand if still null; updateNotification does
     * nothing while it is null.
     */
    public MediaNotificationManager notifier;
    /** The player's events: a finished item moves on to the next, a failed one is reported. */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Only the owner reacts to the end of an item; playNext wraps from the last item to
            // index 0, so the playlist repeats.
            if (playbackState == Player.STATE_ENDED && SharedPlayer.isOwnedBy(MediaPlayerService.this)) {
                playNext();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Every player error goes out through showStorageError and so carries error_type
            // storage_unavailable, whatever its cause.
            showStorageError(error.getMessage(), currentMedia != null ? currentMedia.getTitle() : null);
        }
    };
    /**
     * Passed to SharedPlayer.attach together with playerListener each time initMediaPlayer claims
     * the player.
     */
    public final ServiceCommand errorCallback = new ServiceCommand(this, 1);

    /**
     * onDestroy releases SharedPlayer only when this flag is true.
     */
    public boolean ownsSession;
    /**
     * Set by ACTION_PAUSE and cleared by play commands; while true, startPlayback does nothing.
     */
    public boolean pausedByUser;
    /**
     * Set when a call interrupts playback. It blocks startPlayback, lets pausePlayback through,
     * and is cleared when the call ends.
     */
    public boolean pausedByFocus;
    /**
     * Playback position in milliseconds, taken by pausePlayback and used by resumePlayback to seek
     * back.
     */
    public int savedPosition;
    private TelephonyCallback callStateCallback;
    private PhoneStateListener legacyCallListener;
    /**
     * Count of missing recordings skipped in a row; it stops the skip chain in playNext and
     * playPrevious once the whole playlist has been tried.
     */
    private int missingSkips;

    // ─── IBinder ────────────────────────────────────────────────────────────────────────
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    // ─── Lifecycle ──────────────────────────────────────────────────────────────────────
    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // Notification id 412 is used by onCreate and onStartCommand alike, so each later call
            // replaces the same notification.
            Notification placeholder = ServiceNotifications.createFallbackNotification(this, "media_playback_channel_v5",
                "Harbor Media Player", "Loading…", null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q the media-playback foreground type is passed along with the
                // notification.
                startForeground(412, placeholder, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(412, placeholder);
            }
        } catch (Exception e) {
            // A refused foreground start is only logged; the rest of onCreate still runs.
            Log.w("MediaPlayerService", "onCreate startForeground skipped: " + e.getMessage());
        }

        if (settingsStore == null) {
            settingsStore = new MediaPreferences(getApplicationContext());
        }

        MediaSessionCompat session = SharedPlayer.getSession(getApplicationContext());

        // The notification manager shares SharedPlayer's media session with the player.
        notifier = new MediaNotificationManager(this, session);

        // Call-state listening is set up only when READ_PHONE_STATE is granted; without it, calls
        // do not pause playback.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Android S and later use TelephonyCallback delivered on the main executor; older
            // releases use the deprecated PhoneStateListener. onDestroy unregisters whichever one
            // was created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                callStateCallback = new CallStateCallback();
                tm.registerTelephonyCallback(
                    getApplicationContext().getMainExecutor(),
                    callStateCallback
                );
            } else {
                legacyCallListener = new LegacyCallListener();
                tm.listen(legacyCallListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

        IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(noisyReceiver, noisyFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(noisyReceiver, noisyFilter);
        }

        // Every player command sent by broadcast must be listed here to reach actionReceiver.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("com.dradabex.location.service.LOC_SCREEN_OFF");
        actionFilter.addAction("com.dradabex.location.service.LOC_SCREEN_ON");
        actionFilter.addAction("com.dradabex.service.player.PLAY_INIT");
        actionFilter.addAction("com.dradabex.service.player.PLAY_NEW_AUDIO");
        actionFilter.addAction("com.dradabex.service.player.ACTION_PLAY");
        actionFilter.addAction("com.dradabex.service.player.ACTION_PAUSE");
        actionFilter.addAction("com.dradabex.service.player.ACTION_PREVIOUS");
        actionFilter.addAction("com.dradabex.service.player.ACTION_NEXT");
        actionFilter.addAction("com.dradabex.service.player.ACTION_JUMP");
        actionFilter.addAction("com.dradabex.service.player.ACTION_STOP");
        actionFilter.addAction("com.dradabex.service.player.ACTION_SHUFFLE");
        actionFilter.addAction("com.dradabex.service.player.ACTION_SEEK_10_FORWARD");
        actionFilter.addAction("com.dradabex.service.player.ACTION_SEEK_10_BACKWARD");
        actionFilter.addAction("com.dradabex.service.player.ACTION_SEEK_30_FORWARD");
        actionFilter.addAction("com.dradabex.service.player.ACTION_SEEK_30_BACKWARD");
        actionFilter.addAction("com.dradabex.service.player.TTS_START");
        actionFilter.addAction("com.dradabex.service.player.TTS_FINISHED");
        actionFilter.addAction("com.dradabex.service.player.GUIDE_TTS_START");
        actionFilter.addAction("com.dradabex.service.player.GUIDE_TTS_FINISHED");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED, required from Tiramisu on when flags are given, limits
            // delivery to broadcasts from this app.
            registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, actionFilter);
        }
    }

    @Override
    public final void onDestroy() {
        // The player, the coroutines, the listeners and the receivers that onCreate set up are all
        // torn down after this call.
        super.onDestroy();

        // Playback is stopped and SharedPlayer detached only when this service is the owner, so a
        // player owned by another component is left running.
        if (SharedPlayer.isOwnedBy(this)) {
            // stopPlayback acts only while the player is playing; detach runs either way for the
            // owner.
            stopPlayback();
            SharedPlayer.detach(this);
        }
        if (ownsSession) {
            SharedPlayer.release();
        }
        if (notifier != null) {
            notifier.cancelNotification();
        }

        // Cancelling the supervisor scope drops any MediaPlayerStartJob still running from
        // startPlayback.
        CoroutineScopeKt.cancel(scope, null);

        // Only the listener that onCreate registered is non-null; the SDK check keeps the S-only
        // unregister call off older releases.
        if (callStateCallback != null || legacyCallListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (callStateCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                tm.unregisterTelephonyCallback(callStateCallback);
            }
            if (legacyCallListener != null) {
                tm.listen(legacyCallListener, PhoneStateListener.LISTEN_NONE);
            }
        }

        // Both receivers are registered on every path of onCreate, so both are unregistered here.
        unregisterReceiver(noisyReceiver);
        unregisterReceiver(actionReceiver);
    }

    // ─── Foreground service intent handler ──────────────────────────────────────────────
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MediaPlayerService", "Media service started");

        // Type 0 below Android Q, where no foreground service type is passed.
        int foregroundServiceType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                : 0;
        Notification placeholder = ServiceNotifications.createFallbackNotification(this, "media_playback_channel_v5",
                "Harbor Media Player", "Loading…", null);
        // The placeholder goes up first so the foreground requirement is met even if building the
        // rich notification fails. If the platform refuses, the service returns START_NOT_STICKY
        // and is not recreated after a kill.
        if (!startForegroundCompat( 412, placeholder, foregroundServiceType)) {
            return START_NOT_STICKY;
        }

        try {
            // onCreate usually sets the notifier; this rebuilds it if it is missing.
            if (notifier == null) {
                MediaSessionCompat session = SharedPlayer.getSession(getApplicationContext());
                notifier = new MediaNotificationManager(this, session);
            }
            Notification realNotif;

            // Without a current item the rich notification shows the app name and "Loading…", not
            // a track.
            if (currentMedia != null) {
                String title = currentMedia.getTitle() != null ? currentMedia.getTitle() : "Unknown Track";
                String artist = currentMedia.getArtist() != null ? currentMedia.getArtist() : "Unknown Artist";

                Bitmap art = null;
                try {
                    art = MediaNotificationManager.loadAlbumArt(currentMedia.getData());
                } catch (Exception e) {
                    // ignore
                }

                realNotif = notifier.buildNotification(art, title, SharedPlayer.isPlaying(), artist);
            } else {
                realNotif = notifier.buildNotification(null, "Harbor Media Player", false, "Loading…");
            }
            // The rich notification reuses id 412 and replaces the placeholder; a failure here
            // leaves the placeholder in place.
            startForegroundCompat( 412, realNotif, foregroundServiceType);
        } catch (Exception e) {
            Log.e("MediaPlayerService", "Rich notification failed, keeping placeholder", e);
        }

        // With START_STICKY the system may recreate the service and call this with a null intent,
        // so only the notification work runs then.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Log.d("MediaPlayerService", "Received action: " + action);
                switch (action) {
                    // Play and pause from the notification also update the media session state and
                    // redraw the notification with the new playing flag.
                    case "com.dradabex.action.PLAY": {
                        pausedByUser = false;
                        startPlayback();
                        notifyPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                        updateNotification(true);
                        break;
                    }
                    // Unlike ACTION_PAUSE from the broadcast receiver, this leaves pausedByUser
                    // untouched, so a later startPlayback is not blocked by it.
                    case "com.dradabex.action.PAUSE": {
                        pausePlayback();
                        notifyPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                        updateNotification(false);
                        break;
                    }
                    case "com.dradabex.action.PREVIOUS": {
                        playPrevious();
                        break;
                    }
                    case "com.dradabex.action.NEXT": {
                        playNext();
                        break;
                    }
                    // Stop also removes the notification, but the service keeps running until
                    // something stops it.
                    case "com.dradabex.action.STOP": {
                        stopPlayback();
                        notifyPlaybackState(PlaybackStateCompat.STATE_STOPPED);
                        if (notifier != null) {
                            notifier.cancelNotification();
                        }
                        break;
                    }
                    default: break;
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    // ─── Media player initialization ────────────────────────────────────────────────────
    public final void initMediaPlayer() {
        // Used when settingsStore has no context or PreferenceHelper fails to give default
        // preferences.
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;

        Log.d("MediaPlayerService", "initMediaPlayer called — active media: "
                + (currentMedia != null ? currentMedia.getTitle() : null));

        // This makes this service the owner of SharedPlayer. The owner checks in the playback methods
        // depend on this attach.
        SharedPlayer.INSTANCE.attach(getApplicationContext(), this, MediaCategory.LOCAL_MEDIA, playerListener, errorCallback);

        // Read from settingsStore; it joins the offline-start preference in the check below.
        boolean networkOk = settingsStore.getAudioPlayerStart();

        Context startContext = settingsStore.context;
        SharedPreferences startPrefs = sharedPreferences;
        if (startContext != null) {
            try {
                startPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(startContext);
            } catch (Exception e) {
                startPrefs = sharedPreferences;
            }
        }
        boolean offlineStart = startPrefs.getBoolean("pref_app_audio_offline_start", false);

        Context jumpContext = settingsStore.context;
        SharedPreferences jumpPrefs = sharedPreferences;
        if (jumpContext != null) {
            try {
                jumpPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(jumpContext);
            } catch (Exception e) {
                // Keep the fallback preferences
            }
        }
        boolean offlineJump = jumpPrefs.getBoolean("pref_app_audio_offline_jump", false);

        // Grouped as (!networkOk && offlineStart) || offlineJump. Example: networkOk false and
        // offlineStart true skips loading, and so does offlineJump true alone. In those cases only
        // metadata is broadcast, and the previous source stays in the player.
        if (!networkOk && offlineStart || offlineJump) {
            PlayerProvider.INSTANCE.broadcastMetadataUpdate(getApplicationContext());
            return;
        }

        // The previous item is stopped and its media items are cleared before the new source is
        // set.
        if (SharedPlayer.player != null) {
            SharedPlayer.player.stop();
        }

        if (SharedPlayer.player != null) {
            SharedPlayer.player.clearMediaItems();
        }

        try {
            // setDataSource may throw FileNotFoundException without declaring it
            if (false) {
                throw (FileNotFoundException) null;
            }
            String uriString = currentMedia != null ? currentMedia.getContentUri() : null;
            String filePath  = currentMedia != null ? currentMedia.getData() : null;

            // Decide whether we'll use the URI path or the file-path path (for counter)
            boolean useFilePath = (uriString == null || uriString.isEmpty());

            // Persist URI permission if needed
            if (uriString != null && !uriString.isEmpty()) {
                try {
                    Uri uri = Uri.parse(uriString);
                    if ("content".equals(uri.getScheme())
                            && !uri.toString().startsWith("content://media/")) {
                        getApplicationContext().getContentResolver()
                                .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                } catch (Exception e) {
                    // Non-critical
                }
            }

            // A false return means the source could not be set; the URI and file path are both
            // passed, and SharedPlayer decides which one it uses.
            boolean dataSourceSet = SharedPlayer.setDataSource(
                uriString,
                filePath,
                currentMedia != null ? currentMedia.getTitle() : null,
                currentMedia != null ? currentMedia.getArtist() : null
            );

            // On failure a PLAYBACK_ERROR without error_type goes out and the service stops
            // itself; isPrepared stays as it was.
            if (!dataSourceSet) {
                Log.e("MediaPlayerService", "Could not set data source for media: "
                        + (currentMedia != null ? currentMedia.getTitle() : null));
                Intent error = new Intent("com.dradabex.service.player.PLAYBACK_ERROR");
                error.putExtra("error_message", "Media format not supported or file not accessible");
                error.putExtra("media_title",
                    currentMedia != null && currentMedia.getTitle() != null ? currentMedia.getTitle() : "Unknown");
                sendBroadcast(error);
                stopSelf();
                return;
            }

            // Count plays separately for stream URIs and file paths
            MediaProvider.recordPlaybackUri(!useFilePath);
            // Signal that the data source is set
            isPrepared = true;

            // isPrepared is set above before prepare runs, so it marks a set data source, not a
            // finished prepare.
            SharedPlayer.prepare();

            // The play is recorded in the insight history once the source is set, before playback
            // starts.
            reportPlayEvent();

        } catch (SecurityException e) {
            Log.w("MediaPlayerService", "SecurityException — storage may be disconnected or permission revoked", e);
            String uriStr = currentMedia != null ? currentMedia.getContentUri() : "";
            // The message names a USB drive only when the URI contains the external storage
            // provider authority com.android.externalstorage; otherwise it asks for the folder to
            // be chosen again.
            boolean isUsb = uriStr != null && uriStr.contains("com.android.externalstorage");
            String errorMsg = isUsb ?
                "Storage not accessible. Is the USB drive connected?" :
                "Video folder access revoked. Please re-select folder in settings.";
            showStorageError(errorMsg, currentMedia != null ? currentMedia.getTitle() : null);
            stopSelf();

        } catch (FileNotFoundException e) {
            Log.w("MediaPlayerService", "FileNotFoundException — file may have been deleted or storage unmounted", e);
            showStorageError(
                "Storage not accessible. Is the USB drive connected?",
                currentMedia != null ? currentMedia.getTitle() : null
            );
            // Each catch branch reports the error and stops the service, so a failed load ends
            // playback entirely.
            stopSelf();

        } catch (Exception e) {
            // Any other failure goes out as a PLAYBACK_ERROR with the exception's localized
            // message and no error_type.
            Log.e("MediaPlayerService", "Critical error in initMediaPlayer", e);
            Intent error = new Intent("com.dradabex.service.player.PLAYBACK_ERROR");
            error.putExtra("error_message", "Failed to initialize media player: " + e.getLocalizedMessage());
            error.putExtra("media_title",
                currentMedia != null && currentMedia.getTitle() != null ? currentMedia.getTitle() : "Unknown");
            sendBroadcast(error);
            stopSelf();
        }
    }

    public final void showStorageError(String message, String mediaTitle) {
        // Carries error_type storage_unavailable, which the error broadcasts built inside
        // initMediaPlayer leave out.
        Intent intent = new Intent("com.dradabex.service.player.PLAYBACK_ERROR");
        intent.putExtra("error_message", message);
        intent.putExtra("media_title", mediaTitle != null ? mediaTitle : "Unknown");
        intent.putExtra("error_type", "storage_unavailable");
        sendBroadcast(intent);
        Log.e("MediaPlayerService", "Storage error: " + message + " for media: " + mediaTitle);
    }

    /**
     * Runs the background task on Dispatchers.IO.
     *
     * @param continuation the caller's continuation
     */
    public final Object runOnIoDispatcher(kotlin.coroutines.Continuation<Object> continuation) {
        // Returns what withContext returns for the given continuation: the task's result, or the
        // coroutine suspension marker while the task runs on the IO dispatcher.
        return BuildersKt.withContext(
            Dispatchers.getIO(),
            new BackgroundTaskLambda(this, null, 14),
            continuation
        );
    }

    // ─── Playback state methods ──────────────────────────────────────────────────────────
    public final void pausePlayback() {
        // A non-owner never pauses the shared player.
        if (!SharedPlayer.isOwnedBy(this)) return;
        // A player set to play is paused while it still prepares or buffers too. A focus pause is
        // allowed through even when the player is not playing, so the position is still saved.
        // resumePlayback later seeks back to savedPosition.
        if (SharedPlayer.player.getPlayWhenReady() || pausedByFocus) {
            // The position is truncated to int milliseconds; resumePlayback seeks back to it after
            // a call ends.
            savedPosition = (int) SharedPlayer.getCurrentPosition();

            SharedPlayer.pause();

            // The offset is stored as startTime minus the current elapsed realtime, captured at the
            // moment of pausing. stopPlayback uses the same formula.
            PlayerProvider.INSTANCE.broadcastIsPaused(getApplicationContext());
        }
    }

    public final void startPlayback() {
        // NEWS is the only category compared with SharedPlayer.category below.
        MediaCategory category = MediaCategory.NEWS;

        // When another component owns SharedPlayer, starting is handed to a coroutine job and nothing
        // else happens here.
        if (!SharedPlayer.isOwnedBy(this)) {
            // The job runs on the service's main-thread supervisor scope and is cancelled with it
            // in onDestroy.
            BuildersKt.launch(
                scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new MediaPlayerStartJob(this, null, 0)
            );
            return;
        }

        // Focus and user pauses both block a start, and an already playing player is left alone.
        if (pausedByFocus || pausedByUser || SharedPlayer.isPlaying()) return;

        // While a notification media session is active, or the shared player holds NEWS, the
        // stored playAction callback runs before this service starts the player.
        if (NotificationMediaState.sessionActive || SharedPlayer.category == category) {
            if (NotificationMediaState.sessionActive || SharedPlayer.category == category) {
                LambdaDispatcher callback = NotificationMediaState.playAction;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        // Start and the playing broadcast run only for the owner, after the checks above.
        SharedPlayer.start();

        PlayerProvider.INSTANCE.broadcastIsPlaying(getApplicationContext());
    }

    public final void resumePlayback() {
        // Unlike startPlayback, this ignores pausedByUser and pausedByFocus; onCallStateChanged
        // clears pausedByFocus before calling it.
        if (SharedPlayer.isOwnedBy(this) && !SharedPlayer.isPlaying()) {
            // The seek restores the position taken when the call paused playback.
            SharedPlayer.seekTo(savedPosition);
            SharedPlayer.start();

            PlayerProvider.INSTANCE.broadcastIsPlaying(getApplicationContext());
        }
    }

    public final void seekBy(int milliseconds, boolean forward, boolean isCustomSeek) {
        // Seeking happens only while this service owns the player and it is playing; paused seeks
        // are ignored.
        if (SharedPlayer.isOwnedBy(this) && SharedPlayer.isPlaying()) {
            int currentPosition = (int) SharedPlayer.getCurrentPosition();
            int newPosition = forward ? currentPosition + milliseconds : currentPosition - milliseconds;

            // Clamped to the item's bounds. Example: at 5000 ms a 10000 ms backward seek gives
            // -5000, so 0; at 55000 ms of a 60000 ms item a 30000 ms forward seek gives 85000, so
            // 60000. A non-positive duration skips the upper clamp.
            if (newPosition < 0) newPosition = 0;

            int duration = (int) SharedPlayer.getDuration();
            if (duration > 0 && newPosition > duration) {
                newPosition = duration;
            }

            SharedPlayer.seekTo(newPosition);

            // Same fallback pattern as initMediaPlayer: default preferences from settingsStore's
            // context when available, else DefaultPreferences.fallback.
            Context settingsContext = settingsStore.context;
            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
            if (settingsContext != null) {
                try {
                    sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(settingsContext);
                } catch (Exception e) {
                    // Keep the fallback preferences
                }
            }
            // The stored value is the position before the seek, not the new one.
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(sharedPreferences, "pref_app_media_seek_position", currentPosition);

            // forward and isCustomSeek together pick one of four MediaProvider broadcasts.
            if (forward) {
                if (isCustomSeek) {
                    MediaProvider.INSTANCE.broadcastSeek30Forward(getApplicationContext());
                } else {
                    MediaProvider.INSTANCE.broadcastSeek10Forward(getApplicationContext());
                }
            } else {
                if (isCustomSeek) {
                    MediaProvider.INSTANCE.broadcastSeek30Backward(getApplicationContext());
                } else {
                    MediaProvider.INSTANCE.broadcastSeek10Backward(getApplicationContext());
                }
            }
        }
    }

    public final void playNext() {
        // A null or empty playlist makes this a no-op.
        if (playlist != null && !playlist.isEmpty()) {
            // Wraps to the start. Example with 3 items: index 2 becomes 0, index 0 becomes 1, and
            // the initial -1 becomes 0.
            currentIndex = currentIndex >= playlist.size() - 1 ? 0 : currentIndex + 1;

            // Any index still out of range, such as one left over from a longer list, is reset to
            // 0.
            if (currentIndex < 0 || currentIndex >= playlist.size()) {
                currentIndex = 0;
            }

            currentMedia = (MediaEntity) playlist.get(currentIndex);
            if (settingsStore != null) {
                settingsStore.setAudioIndex(currentIndex);
            }

            // initMediaPlayer runs before the missing-file check, so the load is tried even for a
            // recording whose file is gone.
            initMediaPlayer();

            // A recording whose file is gone is skipped
            boolean missingRecording = currentMedia.getIsRecording() &&
                    (currentMedia.getData() == null || !new File(currentMedia.getData()).exists());
            if (!missingRecording) {
                missingSkips = 0;
                PlayerProvider.INSTANCE.broadcastMetadataUpdate(getApplicationContext());
            } else if (++missingSkips < playlist.size()) {
                // The ACTION_NEXT broadcast comes back through actionReceiver to playNext. Example
                // with 3 items, all missing: skips 1 and 2 rebroadcast, and skip 3 reaches the
                // else branch and ends the chain.
                getApplicationContext().sendBroadcast(new Intent("com.dradabex.service.player.ACTION_NEXT"));
            } else {
                // The counter is reset so a later command starts a fresh chain.
                missingSkips = 0;
            }
        }
    }

    public final void playPrevious() {
        if (playlist != null && !playlist.isEmpty()) {
            // Wraps to the end. Example with 3 items: index 0 becomes 2, and the initial -1 also
            // becomes 2.
            currentIndex = currentIndex > 0 ? currentIndex - 1 : playlist.size() - 1;

            if (currentIndex < 0 || currentIndex >= playlist.size()) {
                currentIndex = 0;
            }

            currentMedia = (MediaEntity) playlist.get(currentIndex);
            if (settingsStore != null) {
                settingsStore.setAudioIndex(currentIndex);
            }

            // Same order as playNext: load first, then the missing-recording check.
            initMediaPlayer();

            // A recording whose file is gone is skipped
            boolean missingRecording = currentMedia.getIsRecording() &&
                    (currentMedia.getData() == null || !new File(currentMedia.getData()).exists());
            if (!missingRecording) {
                missingSkips = 0;
                PlayerProvider.INSTANCE.broadcastMetadataUpdate(getApplicationContext());
            } else if (++missingSkips < playlist.size()) {
                // Goes back through actionReceiver to playPrevious, bounded by missingSkips just
                // as playNext is.
                getApplicationContext().sendBroadcast(new Intent("com.dradabex.service.player.ACTION_PREVIOUS"));
            } else {
                missingSkips = 0;
            }
        }
    }

    public final void stopPlayback() {
        // A paused player is neither stopped nor reported as stopped here.
        if (SharedPlayer.isOwnedBy(this) && SharedPlayer.isPlaying()) {
            if (SharedPlayer.player != null) {
                SharedPlayer.player.stop();
            }
            PlayerProvider.INSTANCE.broadcastIsStopped(getApplicationContext());
        }
    }

    // ─── Notification helpers ────────────────────────────────────────────────────────────
    public final void reportPlayEvent() {
        // The history key is the content URI when it is non-empty, else the file path.
        String playKey = null;
        if (currentMedia != null) {
            String uri = currentMedia.getContentUri();
            if (uri != null && uri.length() > 0) {
                playKey = uri;
            }
        }
        if (playKey == null || playKey.isEmpty()) {
            playKey = currentMedia != null ? currentMedia.getData() : null;
        }
        // Nothing is recorded when neither key is available.
        if (playKey == null || playKey.isEmpty()) return;

        String title = currentMedia != null && currentMedia.getTitle() != null
            ? currentMedia.getTitle() : "";

        // Video is checked before recording, so an item marked as both is stored as PLAY_VIDEO;
        // everything else counts as audio.
        if (currentMedia != null && currentMedia.getIsVideo()) {

            InsightProvider.INSTANCE.storeAction(getApplicationContext(), ActionType.PLAY_VIDEO, System.currentTimeMillis(), playKey, title);
        } else if (currentMedia != null && currentMedia.getIsRecording()) {

            InsightProvider.INSTANCE.storeAction(getApplicationContext(), ActionType.PLAY_RECORD, System.currentTimeMillis(), playKey, title);
        } else {

            InsightProvider.INSTANCE.storeAction(getApplicationContext(), ActionType.PLAY_AUDIO, System.currentTimeMillis(), playKey, title);
        }
    }

    public final void updateNotification(boolean isPlaying) {
        // No notification update is made without a notifier or a current item.
        if (notifier == null || currentMedia == null) return;

        String title = currentMedia.getTitle() != null ? currentMedia.getTitle() : "Unknown Track";
        String artist = currentMedia.getArtist() != null ? currentMedia.getArtist() : "Unknown Artist";

        Bitmap albumArt = null;
        // A failed album-art load is only logged; the notification still goes out without art.
        try {
            if (notifier != null) {
                albumArt = MediaNotificationManager.loadAlbumArt(currentMedia.getData());
            }
        } catch (Exception e) {
            Log.w("MediaPlayerService", "Failed to load album art", e);
        }

        // A notification failure is logged and not rethrown, so callers such as onStartCommand go
        // on.
        try {
            if (notifier != null) {
                notifier.showNotification(albumArt, title, isPlaying, artist);
            }
        } catch (Exception e) {
            Log.e("MediaPlayerService", "Failed to update notification", e);
        }
    }

    // ─── AudioFocus ──────────────────────────────────────────────────────────────────────
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only this service's own player is started or paused here, but the volume reset on gain
        // applies to SharedPlayer whichever component owns it.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                if (SharedPlayer.isOwnedBy(this) && !SharedPlayer.isPlaying()) {
                    PlayerProvider playerProvider = PlayerProvider.INSTANCE;
                    // Focus gain restarts the player unless PlayerProvider reports PAUSED, so a
                    // paused state known to PlayerProvider survives a focus return.
                    if (playerProvider.getCurrentState() != PlaybackStatus.PAUSED) {
                        SharedPlayer.start();

                        playerProvider.broadcastIsPlaying(getApplicationContext());
                    }
                }
                // Undoes the 0.1f duck from AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK or from a TTS
                // start.
                SharedPlayer.setVolume(1.0f);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS: {
                // Permanent and transient losses both pause through pausePlayback; neither sets
                // pausedByFocus, so startPlayback is not blocked afterwards.
                if (SharedPlayer.isOwnedBy(this) && SharedPlayer.isPlaying()) {
                    pausePlayback();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                if (SharedPlayer.isOwnedBy(this) && SharedPlayer.isPlaying()) {
                    pausePlayback();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                // Ducking lowers the volume and keeps playing.
                if (SharedPlayer.isOwnedBy(this) && SharedPlayer.isPlaying()) {
                    SharedPlayer.setVolume(0.1f);
                }
                break;
            }
            default:
        }
    }

    // ─── Static service helpers ──────────────────────────────────────────────────────────
    public static void seekByWithDefaults(MediaPlayerService service, int ms, int flags) {
        // Bit 2 selects forward and a clear bit 4 selects the 30 s broadcasts. Example: flags 2
        // gives forward with custom seek, flags 6 gives forward without it, and flags 0 gives
        // backward with custom seek.
        service.seekBy(ms, (flags & 2) != 0, (flags & 4) == 0);
    }

    public static void notifyPlaybackState(int state) {
        // The session state is paired with the player's current position, so the session shows
        // where playback stands.
        SharedPlayer.updateSessionState(state, SharedPlayer.getCurrentPosition());
    }

    /** Starts this service in the foreground; false when the platform refuses it. */
    private boolean startForegroundCompat(int id, Notification notification, int type) {
        // A RuntimeException thrown by ServiceNotifications.startForeground, such as the platform
        // refusing a foreground start, is logged and returned as false.
        try {
            ServiceNotifications.startForeground(this, id, notification, type);
            return true;
        } catch (RuntimeException e) {
            Log.w("MediaPlayerService", "startForeground refused: " + e.getMessage());
            return false;
        }
    }

    /** Reads the stored playlist and index (PlayerProvider writes them) into the service. */
    private void loadStoredMedia() {
        // Creates the store if onCreate has not set it.
        if (settingsStore == null) {
            settingsStore = new MediaPreferences(getApplicationContext());
        }
        playlist = settingsStore.getAudioList();
        currentIndex = settingsStore.getAudioIndex();
        // Index -1, or an index equal to or past the list size (3 with 3 items), leaves
        // currentMedia null.
        currentMedia = playlist != null && currentIndex >= 0 && currentIndex < playlist.size()
                ? (MediaEntity) playlist.get(currentIndex) : null;
    }

    /** A ringing or answered call pauses the music; it resumes when the call ends. */
    private void onCallStateChanged(int state) {
        // Resume happens only if this call caused the pause; a pause by the user before the call
        // is not undone.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (pausedByFocus) {
                pausedByFocus = false;
                resumePlayback();
            }
        } else if (SharedPlayer.isOwnedBy(this) && SharedPlayer.isPlaying()) {
            // The flag is set before pausePlayback so pausePlayback saves the position even when
            // the player is only set to play, and startPlayback stays blocked during the call.
            pausedByFocus = true;
            pausePlayback();
        }
    }

    /**
     * Call-state callback used from Android S on; it forwards to the shared handler.
     */
    private final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            MediaPlayerService.this.onCallStateChanged(state);
        }
    }

    /**
     * Call-state listener used below Android S; the phone number argument is not used.
     */
    @SuppressWarnings("deprecation")
    private final class LegacyCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            MediaPlayerService.this.onCallStateChanged(state);
        }
    }
}
