/*
 * Handles clicks on media controls, with index choosing the action. The actions are toggling play
 * and pause or skipping tracks through NotificationMediaState, starting Spotify from the clicked
 * view's context, or pausing Spotify.
 */
package unnamed;

import com.dradabex.service.player.spotify.SpotifyService;
import android.view.View;

import com.dradabex.ui.activity.MainActivity;

public final class MediaControlClickListener implements View.OnClickListener
{
	public MediaControlClickListener(int index) {
		this.index = index;
	}

	private final void handleView(View view) {}

	public final int index;


	@Override
        public final void onClick(View view) {
			// Indexes 0 and 1 do nothing, and 2 and 4 toggle playback. 3 and 7 skip to the next
			// track, 5 skips to the previous one, and 8 starts Spotify. Any other value, including
			// 6, pauses Spotify.
			switch(index) {
				case 0:
					break;
				case 1:
					break;
				case 2:
					if (NotificationMediaState.isPlaying()) NotificationMediaState.pause(); else NotificationMediaState.play();
					break;
				case 3:
					NotificationMediaState.skipToNext();
					break;
				case 4:
					if (NotificationMediaState.isPlaying()) NotificationMediaState.pause(); else NotificationMediaState.play();
					break;
				case 5:
					NotificationMediaState.skipToPrevious();
					break;
				case 7:
					NotificationMediaState.skipToNext();
					break;
				case 8:
					SpotifyService.INSTANCE.startSpotify(view.getContext());
					break;
				default:
					SpotifyService.INSTANCE.pause();
					break;
				}
			}
}
