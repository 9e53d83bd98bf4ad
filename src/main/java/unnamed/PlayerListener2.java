/*
 * Player event listener shared by three playback services and a player view holder; target holds
 * whichever one variant selects. Playing-state, playback-state and error events drive each
 * service's state broadcasts, notification updates and timeouts. The end of playback advances the
 * briefing or media queue. First-frame events run the view holder's hide and update tasks. Every
 * other callback, and every event for a variant with no branch, does nothing. target is cast to
 * the variant's type on each use, so both must be set together.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.dradabex.service.news.BriefingPlayerService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioPlayerService;

import java.util.List;

/**
 * Servisler için ortak player dinleyicisi.
 *
 * variant: 0 brifing servisi, 1 medya servisi, 2 radyo servisi,
 * diğer değerler ilk kare geri çağrıları.
 */
public final class PlayerListener2 implements PlayerListener {

    /**
     * Must match the runtime type of target. Each branch casts target without checks, so a
     * mismatched pair throws ClassCastException on the first event that branch handles.
     */
    public final int variant;
    public final Object target;

    public PlayerListener2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * The private per-variant handlers from here on have empty bodies and no dispatch method calls
     * them, so filling one in has no effect until a dispatch method calls it.
     */
    private final void onDeviceVolumeChangedBriefing(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedMedia(int volume, boolean muted) {
    }

    private final void onAvailableCommandsChangedBriefing(PlayerCommands commands) {
    }

    private final void onDeviceVolumeChangedRadio(int volume, boolean muted) {
    }

    private final void onDeviceVolumeChangedRender(int volume, boolean muted) {
    }

    private final void onAvailableCommandsChangedMedia(PlayerCommands commands) {
    }

    private final void onPositionDiscontinuityBriefing(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    private final void onAvailableCommandsChangedRadio(PlayerCommands commands) {
    }

    private final void onPositionDiscontinuityMedia(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    private final void onCueSetBriefing(CueSet cues) {
    }

    private final void onPositionDiscontinuityRadio(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    private final void onCueListBriefing(List cues) {
    }

    private final void onPositionDiscontinuityRender(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    private final void onCueSetMedia(CueSet cues) {
    }

    private final void onIsLoadingChangedBriefing(boolean isLoading) {
    }

    private final void onCueListMedia(List cues) {
    }

    private final void onIsLoadingChangedMedia(boolean isLoading) {
    }

    private final void onCueSetRadio(CueSet cues) {
    }

    private final void onIsLoadingChangedRadio(boolean isLoading) {
    }

    private final void onCueListRadio(List cues) {
    }

    private final void onIsLoadingChangedRender(boolean isLoading) {
    }

    private final void onCueSetRender(CueSet cues) {
    }

    private final void onSurfaceSizeChangedBriefing(int width, int height) {
    }

    private final void onCueListRender(List cues) {
    }

    private final void onSurfaceSizeChangedMedia(int width, int height) {
    }

    private final void onRenderedFirstFrameBriefing() {
    }

    private final void onSurfaceSizeChangedRadio(int width, int height) {
    }

    private final void onRenderedFirstFrameMedia() {
    }

    private final void onSurfaceSizeChangedRender(int width, int height) {
    }

    private final void onRenderedFirstFrameRadio() {
    }

    private final void onRepeatModeChangedBriefing(int repeatMode) {
    }

    private final void onShuffleModeEnabledChangedBriefing(boolean enabled) {
    }

    private final void onRepeatModeChangedMedia(int repeatMode) {
    }

    private final void onShuffleModeEnabledChangedMedia(boolean enabled) {
    }

    private final void onRepeatModeChangedRadio(int repeatMode) {
    }

    private final void onShuffleModeEnabledChangedRadio(boolean enabled) {
    }

    private final void onRepeatModeChangedRender(int repeatMode) {
    }

    private final void onShuffleModeEnabledChangedRender(boolean enabled) {
    }

    private final void onTracksChangedBriefing(TrackInfo tracks) {
    }

    private final void onIsPlayingChangedRender(boolean isPlaying) {
    }

    private final void onTracksChangedMedia(TrackInfo tracks) {
    }

    private final void onMediaEntryChangedBriefing(MediaEntry entry, int reason) {
    }

    private final void onTracksChangedRadio(TrackInfo tracks) {
    }

    private final void onMediaEntryChangedMedia(MediaEntry entry, int reason) {
    }

    private final void onTracksChangedRender(TrackInfo tracks) {
    }

    private final void onMediaEntryChangedRadio(MediaEntry entry, int reason) {
    }

    private final void onVideoSizeChangedBriefing(VideoDimensions videoSize) {
    }

    private final void onMediaEntryChangedRender(MediaEntry entry, int reason) {
    }

    private final void onVideoSizeChangedRadio(VideoDimensions videoSize) {
    }

    private final void onAudioSessionIdChangedBriefing(int audioSessionId) {
    }

    private final void onMediaMetadataChangedBriefing(MediaDetails metadata) {
    }

    private final void onVideoSizeChangedRender(VideoDimensions videoSize) {
    }

    private final void onAudioSessionIdChangedMedia(int audioSessionId) {
    }

    private final void onMediaMetadataChangedMedia(MediaDetails metadata) {
    }

    private final void onVolumeChangedBriefing(float volume) {
    }

    private final void onAudioSessionIdChangedRadio(int audioSessionId) {
    }

    private final void onMediaMetadataChangedRadio(MediaDetails metadata) {
    }

    private final void onVolumeChangedMedia(float volume) {
    }

    private final void onAudioSessionIdChangedRender(int audioSessionId) {
    }

    private final void onMediaMetadataChangedRender(MediaDetails metadata) {
    }

    private final void onVolumeChangedRadio(float volume) {
    }

    private final void onMetadataBriefing(MetadataBundle metadata) {
    }

    private final void onVolumeChangedRender(float volume) {
    }

    private final void onMetadataMedia(MetadataBundle metadata) {
    }

    private final void onMetadataRadio(MetadataBundle metadata) {
    }

    private final void onMetadataRender(MetadataBundle metadata) {
    }

    private final void onPlayWhenReadyChangedBriefing(int reason, boolean playWhenReady) {
    }

    private final void onPlayWhenReadyChangedMedia(int reason, boolean playWhenReady) {
    }

    private final void onPlayWhenReadyChangedRadio(int reason, boolean playWhenReady) {
    }

    private final void onAvailableCommandsChangedRender(PlayerCommands commands) {
    }

    private final void onPlayWhenReadyChangedRender(int reason, boolean playWhenReady) {
    }

    private final void onPlaybackParametersChangedBriefing(PlaybackSettings parameters) {
    }

    private final void onPlaybackParametersChangedMedia(PlaybackSettings parameters) {
    }

    private final void onPlaybackParametersChangedRadio(PlaybackSettings parameters) {
    }

    private final void onPlaybackParametersChangedRender(PlaybackSettings parameters) {
    }

    private final void onPlaybackSuppressionReasonChangedBriefing(int reason) {
    }

    private final void onPlaybackSuppressionReasonChangedMedia(int reason) {
    }

    private final void onPlaybackSuppressionReasonChangedRadio(int reason) {
    }

    private final void onPlaybackSuppressionReasonChangedRender(int reason) {
    }

    private final void onPlaybackStateChangedRender(int playbackState) {
    }

    private final void onPlayerErrorChangedBriefing(PlayerError error) {
    }

    private final void onPlayerErrorChangedMedia(PlayerError error) {
    }

    private final void onPlayerErrorChangedRadio(PlayerError error) {
    }

    private final void onPlayerErrorChangedRender(PlayerError error) {
    }

    private final void onPlayerErrorRender(PlayerError error) {
    }

    @Override
    public final void onMediaEntryChanged(MediaEntry entry, int reason) {
        int variant = this.variant;
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        int variant = this.variant;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        int variant = this.variant;
        // Used as the playback state when PlayerProvider has no player. Since it differs from 3,
        // the pause handling below is skipped in that case.
        int fallbackState = 1;
        switch (variant) {
            case 0: {
                BriefingPlayerService service = (BriefingPlayerService) this.target;
                // On play, progress updates are cancelled before the playing state is broadcast
                // and the notification switches to playing.
                if (isPlaying) {
                    int notificationId = BriefingPlayerService.NOTIFICATION_ID;
                    service.cancelProgressUpdates();
                    service.broadcastState("playing");
                    service.updateNotification(true);
                } else {
                    PlayerProvider provider = PlayerProvider.INSTANCE;
                    PlaybackEngine player = PlayerProvider.player;
                    // Only a stop while the player is in state 3, which onPlaybackStateChanged
                    // logs as STATE_READY, is reported as idle here. Stops in other states are
                    // left to onPlaybackStateChanged.
                    if ((player != null ? player.getPlaybackState() : fallbackState) == 3) {
                        int notificationId = BriefingPlayerService.NOTIFICATION_ID;
                        service.broadcastState("idle");
                        service.updateNotification(false);
                    }
                }
                return;
            }
            case 1: {
                PlaybackStatus playing = PlaybackStatus.PLAYING;
                if (isPlaying) {
                    PlaybackClock clock = PlaybackClock.INSTANCE;
                    // The clock is resumed only if it is not already PLAYING, so repeated play
                    // events do not resume it twice.
                    if (PlaybackClock.status != playing) {
                        Context applicationContext = ((MediaPlayerService) this.target).getApplicationContext();
                        applicationContext.getClass();
                        PlaybackClock.resume(applicationContext);
                    }
                    MediaPlayerService.setPlaybackState(3);
                    ((MediaPlayerService) this.target).updateNotification(true);
                } else {
                    PlayerProvider provider = PlayerProvider.INSTANCE;
                    PlaybackEngine player = PlayerProvider.player;
                    if ((player != null ? player.getPlaybackState() : fallbackState) == 3) {
                        PlaybackClock clock = PlaybackClock.INSTANCE;
                        // The pause runs only from PLAYING, so a second pause event does not
                        // recompute remainingMillis.
                        if (PlaybackClock.status == playing) {
                            Context applicationContext = ((MediaPlayerService) this.target).getApplicationContext();
                            applicationContext.getClass();
                            // The remaining time is the clock's end time minus elapsed realtime.
                            // For example, end 90000 at elapsed 60000 leaves 30000 ms, stored
                            // before the status becomes PAUSED.
                            PlaybackClock.remainingMillis = PlaybackClock.endTime - SystemClock.elapsedRealtime();
                            PlaybackClock.status = PlaybackStatus.PAUSED;
                            // The pause is sent as a broadcast to the application context first;
                            // the session state and the notification are updated after it.
                            applicationContext.sendBroadcast(new Intent("com.dradabex.service.player.IS_PAUSED"));
                            MediaPlayerService.setPlaybackState(2);
                            ((MediaPlayerService) this.target).updateNotification(false);
                        }
                    }
                }
                return;
            }
            case 2: {
                RadioPlayerService service = (RadioPlayerService) this.target;
                int notificationId = RadioPlayerService.NOTIFICATION_ID;
                // The radio service records the playing flag on every event, before either branch
                // runs.
                service.setPlaying(isPlaying);
                if (isPlaying) {
                    // Playing cancels any pending stop before the playing state is broadcast.
                    service.cancelPendingStop();
                    service.broadcastState("playing");
                    service.updateNotification(true);
                } else {
                    PlayerProvider provider = PlayerProvider.INSTANCE;
                    PlaybackEngine player = PlayerProvider.player;
                    if ((player != null ? player.getPlaybackState() : fallbackState) == 3) {
                        service.broadcastState("idle");
                        service.updateNotification(false);
                    }
                }
                return;
            }
            // Variants above 2 ignore this event.
            default:
                return;
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        // For variant 1 a null videoSize throws from getClass. No variant acts on the size itself.
        switch (variant) {
            case 0:
                break;
            case 1: {
                videoSize.getClass();
                int initialState = MediaPlayerService.INITIAL_STATE;
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        int variant = this.variant;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        int variant = this.variant;
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        int variant = this.variant;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        int variant = this.variant;
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        int variant = this.variant;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (this.variant) {
            case 0:
                // The briefing branch handles states 2, 3 and 4, which it logs as buffering, ready
                // and ended. Any other state is ignored.
                if (playbackState != 2) {
                    if (playbackState != 3) {
                        if (playbackState == 4) {
                            Log.d("BriefingPlayer", "STATE_ENDED");
                            BriefingPlayerService service = (BriefingPlayerService) this.target;
                            int notificationId = BriefingPlayerService.NOTIFICATION_ID;
                            // Progress updates stop before the code decides whether to advance or
                            // finish.
                            service.cancelProgressUpdates();
                            BriefingPlayerService briefingService = (BriefingPlayerService) this.target;
                            // With tempFilePath set, the temp file is deleted and the article list
                            // is advanced. Without it, the briefing list is advanced instead.
                            if (briefingService.tempFilePath != null) {
                                briefingService.deleteTempFile();
                                NewsPlaybackManager manager = NewsPlaybackManager.INSTANCE;
                                List articleList = NewsPlaybackManager.articleList;
                                // Advances only while a next index exists. For example, with 5
                                // articles at index 4, next is 5, which is not below the size, so
                                // playback finishes instead.
                                int next = NewsPlaybackManager.articleIndex + 1;
                                if (!articleList.isEmpty() && next < articleList.size()) {
                                    // The new index is stored before the broadcast, which carries
                                    // it as next_article_index.
                                    NewsPlaybackManager.articleIndex = next;
                                    Log.d("BriefingPlayer", "Auto-advancing to article " + next + " / " + (articleList.size() - 1));
                                    briefingService.broadcastState("buffering");
                                    Intent intent = new Intent("com.dradabex.news.BROADCAST_PLAY_NEXT_ARTICLE");
                                    intent.putExtra("next_article_index", next);
                                    briefingService.sendBroadcast(intent);
                                    return;
                                }
                            } else {
                                NewsPlaybackManager manager = NewsPlaybackManager.INSTANCE;
                                List briefingList = NewsPlaybackManager.briefingList;
                                // briefingIndex is not changed here; selectEntity receives the
                                // next index together with the list.
                                int nextBriefing = NewsPlaybackManager.briefingIndex + 1;
                                if (!briefingList.isEmpty() && nextBriefing < briefingList.size()) {
                                    Log.d("BriefingPlayer", "Auto-advancing to briefing " + nextBriefing + " / " + (briefingList.size() - 1));
                                    briefingService.selectEntity(nextBriefing, briefingList);
                                    return;
                                }
                            }
                            ((BriefingPlayerService) this.target).deleteTempFile();
                            ((BriefingPlayerService) this.target).broadcastState("idle");
                            BriefingPlayerService endedService = (BriefingPlayerService) this.target;
                            // The final task is posted to the service handler rather than run
                            // inside this callback.
                            endedService.handler.post(new ServiceRunnable(endedService, 2));
                        }
                    } else {
                        BriefingPlayerService service = (BriefingPlayerService) this.target;
                        int notificationId = BriefingPlayerService.NOTIFICATION_ID;
                        service.cancelProgressUpdates();
                        PlayerProvider provider = PlayerProvider.INSTANCE;
                        // Progress updates are cancelled on every ready event. The state moves to
                        // playing only when PlayerProvider.isReady() is true.
                        if (PlayerProvider.isReady()) {
                            Log.d("BriefingPlayer", "STATE_READY \u2192 playing");
                            ((BriefingPlayerService) this.target).broadcastState("playing");
                            BriefingPlayerService.setPlaybackState(3);
                            ((BriefingPlayerService) this.target).updateNotification(true);
                        }
                    }
                } else {
                    // STATE_BUFFERING → 20sn zaman aşımı başlat
                    Log.d("BriefingPlayer", "STATE_BUFFERING");
                    BriefingPlayerService service = (BriefingPlayerService) this.target;
                    Handler handler = service.handler;
                    ServiceRunnable timeout = service.progressRunnable;
                    // Removing the runnable first keeps only one timeout pending. Each buffering
                    // event restarts the 20000 ms countdown instead of stacking another runnable.
                    handler.removeCallbacks(timeout);
                    handler.postDelayed(timeout, 20000L);
                    Log.d("BriefingPlayer", "Buffering timeout started (20000ms)");
                    ((BriefingPlayerService) this.target).broadcastState("buffering");
                    BriefingPlayerService.setPlaybackState(6);
                }
                return;
            case 1:
                // The media service reacts only to states 3 and 4, which the briefing branch logs
                // as ready and ended.
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        PlaybackClock clock = PlaybackClock.INSTANCE;
                        Context applicationContext = ((MediaPlayerService) this.target).getApplicationContext();
                        applicationContext.getClass();
                        SharedPreferences prefs = DefaultPreferences.INSTANCE;
                        // If loading preferences throws, the failure is swallowed and
                        // DefaultPreferences.INSTANCE stays in use, so the repeat check still
                        // runs.
                        try {
                            SharedPreferences preferences = PreferencesProvider.getPreferences(applicationContext);
                            preferences.getClass();
                            prefs = preferences;
                        } catch (Exception e) {
                        }
                        if (prefs.getBoolean("pref_app_audio_repeat", false)) {
                            ((MediaPlayerService) this.target).currentIndex--;
                        }
                        ((MediaPlayerService) this.target).playNext();
                    }
                } else if (((MediaPlayerService) this.target).isPrepared) {
                    ((MediaPlayerService) this.target).isPrepared = false;
                    ((MediaPlayerService) this.target).startPlayback();
                    PlayerProvider provider = PlayerProvider.INSTANCE;
                    ActionSize state = PlayerProvider.getCurrentPlaybackState();
                    ((Number) state.first).intValue();
                    ((Number) state.second).intValue();
                    ((MediaPlayerService) this.target).updateNotification(true);
                }
                return;
            case 2: {
                RadioPlayerService service = (RadioPlayerService) this.target;
                Handler handler = service.mainHandler;
                // States map as in the briefing branch. Here, though, the buffering timeout posts
                // stopRunnable to mainHandler, and the end of playback posts a PlayerTimeoutTask
                // instead of advancing a list.
                if (playbackState != 2) {
                    if (playbackState != 3) {
                        if (playbackState == 4) {
                            // Yayın bitti / bağlantı koptu
                            Log.d("RadioPlayerService", "STATE_ENDED \u2014 live stream disconnected");
                            int notificationId = RadioPlayerService.NOTIFICATION_ID;
                            service.cancelPendingStop();
                            service.broadcastState("idle");
                            // The end of playback cancels pending stops and broadcasts idle, then
                            // posts PlayerTimeoutTask variant 2 to mainHandler.
                            handler.post(new PlayerTimeoutTask(service, 2));
                        }
                    } else {
                        int notificationId = RadioPlayerService.NOTIFICATION_ID;
                        service.cancelPendingStop();
                        PlayerProvider provider = PlayerProvider.INSTANCE;
                        // As in variant 0, pending stops are cancelled on every ready event, and
                        // the state moves to playing only when PlayerProvider.isReady() is true.
                        if (PlayerProvider.isReady()) {
                            service.broadcastState("playing");
                            RadioPlayerService.applyAudioMode(3);
                            service.updateNotification(true);
                        }
                    }
                } else {
                    // STATE_BUFFERING → 20sn zaman aşımı başlat
                    PlayerTimeoutTask stopRunnable = service.stopRunnable;
                    // Removing stopRunnable first restarts the countdown instead of queuing it
                    // twice.
                    handler.removeCallbacks(stopRunnable);
                    handler.postDelayed(stopRunnable, 20000L);
                    service.broadcastState("buffering");
                    RadioPlayerService.applyAudioMode(6);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCues(CueSet cues) {
        int variant = this.variant;
    }

    @Override
    public final void onTracksChanged(TrackInfo tracks) {
        int variant = this.variant;
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        int variant = this.variant;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        int variant = this.variant;
    }

    @Override
    public final void onMediaMetadataChanged(MediaDetails metadata) {
        int variant = this.variant;
    }

    @Override
    public final void onRenderedFirstFrame() {
        // The service variants ignore the first frame. For a view holder, the four tasks run in
        // this order directly on the calling thread.
        switch (variant) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                PlayerViewHolder holder = (PlayerViewHolder) this.target;
                ((ShutterHider) holder.shutter).run();
                ((ArtworkHider) holder.artwork).run();
                ((ProgressHider) holder.progress).run();
                ((OverlayUpdater) holder.overlay).run();
                break;
            }
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlayerError error) {
        int variant = this.variant;
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0: {
                // error must be non-null; the getClass call throws otherwise.
                error.getClass();
                Log.e("BriefingPlayer", "Player error: " + error.getErrorCodeName() + " \u2014 " + error.getMessage());
                BriefingPlayerService service = (BriefingPlayerService) target;
                int notificationId = BriefingPlayerService.NOTIFICATION_ID;
                // The briefing service cancels progress updates, broadcasts error and stops
                // playback. It then posts ServiceRunnable variant 1 to its handler to run later.
                service.cancelProgressUpdates();
                service.broadcastState("error");
                service.stopPlayback();
                service.handler.post(new ServiceRunnable(service, 1));
                return;
            }
            case 1: {
                error.getClass();
                // The media service only logs the error and leaves its playback state untouched.
                Log.e("MediaPlayerService", "Player error: " + error.getErrorCodeName() + " \u2014 " + error.getMessage());
                return;
            }
            case 2: {
                error.getClass();
                Log.e("RadioPlayerService", "Player error: " + error.getErrorCodeName() + " \u2014 " + error.getMessage());
                RadioPlayerService service = (RadioPlayerService) target;
                int notificationId = RadioPlayerService.NOTIFICATION_ID;
                // The radio service stops in the same order as the briefing one, posting
                // PlayerTimeoutTask variant 1 to mainHandler.
                service.cancelPendingStop();
                service.broadcastState("error");
                service.stopPlayback();
                service.mainHandler.post(new PlayerTimeoutTask(service, 1));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        int variant = this.variant;
    }

    @Override
    public final void onCues(List cues) {
        int variant = this.variant;
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        int variant = this.variant;
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings parameters) {
        int variant = this.variant;
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands commands) {
        int variant = this.variant;
    }

    @Override
    public final void onMetadata(MetadataBundle metadata) {
        int variant = this.variant;
    }
}
