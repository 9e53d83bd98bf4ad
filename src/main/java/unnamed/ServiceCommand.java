/*
 * Media session callback that forwards transport controls to one of three player services, chosen
 * by kind. Kind 0 means BriefingPlayerService, 1 means MediaPlayerService, and any other value
 * means RadioPlayerService. The service passed in must be of the class that kind selects, since
 * each handler casts it. Skip-to-next and skip-to-previous have no radio path and do nothing for
 * other kinds.
 */
package unnamed;

import android.app.Service;
import android.support.v4.media.session.MediaSessionCompat;

import com.dradabex.service.news.BriefingPlayerService;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioPlayerService;

public final class ServiceCommand extends MediaSessionCompat.Callback {
    public final int kind;
    public final Service service;

    @Override
    public void onSkipToNext() {
        Service service = this.service;
        switch (kind) {
            case 0:
                // Briefing skips go through static helpers that take the service as an argument.
                BriefingPlayerService.skipToNext((BriefingPlayerService) service);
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
        super();
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onSkipToPrevious() {
        Service service = this.service;
        switch (kind) {
            case 0:
                BriefingPlayerService.skipToPrevious((BriefingPlayerService) service);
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
    public final void onPlay() {
        Service service = this.service;
        switch (kind) {
            case 0: {
                BriefingPlayerService briefingPlayerService = (BriefingPlayerService) service;
                // Play and pause make the same call for the briefing player, and likewise
                // togglePlayback for radio, so neither handler tells those players which command
                // arrived.
                briefingPlayerService.togglePauseResume();
                return;
            }
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.startPlayback();
                // Playback starts before the state is published and the notification refreshed.
                // The values 3, 2 and 1 in these handlers are the PlaybackStateCompat codes for
                // playing, paused and stopped.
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
    public final void onPause() {
        Service service = this.service;
        switch (kind) {
            case 0: {
                BriefingPlayerService briefingPlayerService = (BriefingPlayerService) service;
                briefingPlayerService.togglePauseResume();
                return;
            }
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.pausePlayback();
                // Mirrors onPlay: pause, publish the paused state, then refresh the notification
                // with false.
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
    public final void onStop() {
        Service service = this.service;
        switch (kind) {
            case 0: {
                BriefingPlayerService briefingPlayerService = (BriefingPlayerService) service;
                briefingPlayerService.stopPlayback();
                // Playback is stopped before stopSelf, so the service ends only after playback has
                // been torn down.
                briefingPlayerService.stopSelf();
                return;
            }
            case 1: {
                MediaPlayerService mediaPlayerService = (MediaPlayerService) service;
                int state = MediaPlayerService.INITIAL_STATE;
                mediaPlayerService.stopPlayback();
                MediaPlayerService.notifyPlaybackState(1);
                MediaNotificationManager mediaNotificationManager = mediaPlayerService.notifier;
                // The notifier may be null, so the notification is cancelled only when one exists.
                if (mediaNotificationManager != null) {
                    mediaNotificationManager.cancelNotification();
                }
                return;
            }
            default: {
                RadioPlayerService radioPlayerService = (RadioPlayerService) service;
                int flag = RadioPlayerService.FLAG_NONE;
                radioPlayerService.stopPlayback();
                // Radio stop follows the briefing pattern: stop playback, then end the service.
                radioPlayerService.stopSelf();
                return;
            }
        }
    }
}
