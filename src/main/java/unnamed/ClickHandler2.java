package unnamed;

import android.view.View;

import com.dradabex.ui.activity.MainActivity;

public final class ClickHandler2 implements View.OnClickListener
{
	public ClickHandler2(int index) {
		this.index = index;
	}

	private final void handleView(View view) {}

	public final int index;


	@Override
        public final void onClick(View view) {
			int mask;
			switch(index) {
				case 0:
					break;
				case 1:
					break;
				case 2:
					NotificationMediaState.toggle();
					break;
				case 3:
					NotificationMediaState.advance();
					break;
				case 4:
					NotificationMediaState.toggle();
					break;
				case 5:
					NotificationMediaState.rewind();
					break;
				case 6:
					NotificationMediaState.reset();
					break;
				case 7:
					NotificationMediaState.advance();
					break;
				case 8:
					LocalPlaybackState.start();
					break;
				default:
					LocalPlaybackState.stop();
					break;
				}
			}
}
