package unnamed;

import android.app.Service;

import com.dradabex.service.news.BriefingPlayerService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioPlayerService;

public final class ServiceCommand extends PlaybackCoordinator {
    public final int kind;
    public final Service service;

    @Override
    public void onReady() {
        int kind = this.kind;
        Service service = this.service;
        switch (kind) {
            case 0:
                BriefingPlayerService.advanceTrack((BriefingPlayerService) service);
                return;
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.playNext();
                return;
            }
            default:
                return;
        }
    }

    public ServiceCommand(Service service, int kind) {
        this.kind = kind;
        this.service = service;
        super();
    }

    @Override
    public void onFinish() {
        int kind = this.kind;
        Service service = this.service;
        switch (kind) {
            case 0:
                BriefingPlayerService.rewindTrack((BriefingPlayerService) service);
                return;
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.playPrevious();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void resume() {
        int kind = this.kind;
        Service service = this.service;
        switch (kind) {
            case 0: {
                BriefingPlayerService briefingPlayerService = (BriefingPlayerService) service;
                int flag = BriefingPlayerService.DEFAULT_FLAG;
                briefingPlayerService.togglePauseResume2();
                return;
            }
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.startPlayback();
                MediaPlayerService.notifyPlaybackState(3);
                mediaPlayerService.updateNotification(true);
                return;
            }
            default: {
                RadioPlayerService radioPlayerService = (RadioPlayerService) service;
                int flag = RadioPlayerService.FLAG_NONE;
                radioPlayerService.togglePlayback();
                return;
            }
        }
    }

    @Override
    public final void pause() {
        int kind = this.kind;
        Service service = this.service;
        switch (kind) {
            case 0: {
                BriefingPlayerService briefingPlayerService = (BriefingPlayerService) service;
                int flag = BriefingPlayerService.DEFAULT_FLAG;
                briefingPlayerService.togglePauseResume2();
                return;
            }
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.pausePlayback();
                MediaPlayerService.notifyPlaybackState(2);
                mediaPlayerService.updateNotification(false);
                return;
            }
            default: {
                RadioPlayerService radioPlayerService = (RadioPlayerService) service;
                int flag = RadioPlayerService.FLAG_NONE;
                radioPlayerService.togglePlayback();
                return;
            }
        }
    }

    @Override
    public final void destroy() {
        int kind = this.kind;
        Service service = this.service;
        switch (kind) {
            case 0: {
                BriefingPlayerService briefingPlayerService = (BriefingPlayerService) service;
                int flag = BriefingPlayerService.DEFAULT_FLAG;
                briefingPlayerService.stopPlayback();
                briefingPlayerService.stopSelf();
                return;
            }
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.stopPlayback();
                MediaPlayerService.notifyPlaybackState(1);
                MediaNotificationManager mediaNotificationManager = mediaPlayerService.notifier;
                if (mediaNotificationManager != null) {
                    mediaNotificationManager.cancelNotification();
                }
                return;
            }
            default: {
                RadioPlayerService radioPlayerService = (RadioPlayerService) service;
                int flag = RadioPlayerService.FLAG_NONE;
                radioPlayerService.stopPlayback();
                radioPlayerService.stopSelf();
                return;
            }
        }
    }
}
