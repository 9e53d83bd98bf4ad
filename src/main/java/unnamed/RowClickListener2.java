/*
 * Click listener for a NetworkFeaturesFragment row; its action number picks the system screen to
 * open: 0 Wi-Fi, 1 Bluetooth, 2 location, 3 main settings, 4 camera capture, 5 sound, and any
 * other number display settings. Every screen opens through the host MainActivity. Failures are
 * caught and logged only for actions 2 and above.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dradabex.ui.activity.MainActivity;

public final class RowClickListener2 implements View.OnClickListener {

	public final int action;
	public final NetworkFeaturesFragment fragment;

	public RowClickListener2(final NetworkFeaturesFragment fragment, final int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		switch (action) {
		case 0:
			defaultClick(fragment, "android.settings.WIFI_SETTINGS", null);
			break;

		case 1:
			defaultClick(fragment, "android.settings.BLUETOOTH_SETTINGS", null);
			break;

		case 2:
			defaultClick(fragment, "android.settings.LOCATION_SOURCE_SETTINGS", "error open gps");
			break;

		case 3:
			defaultClick(fragment, "android.settings.SETTINGS", "error open settings");
			break;

		case 4:
			defaultClick(fragment, "android.media.action.IMAGE_CAPTURE", "error open camera");
			break;

		case 5:
			defaultClick(fragment, "android.settings.SOUND_SETTINGS", "error open sound");
			break;

		default:
			defaultClick(fragment, "android.settings.DISPLAY_SETTINGS", "error open display");
			break;
		}
	}

	// Starts the given intent action; with no error message a failure is ignored silently.
	private static void defaultClick(final NetworkFeaturesFragment fragment, final String intentAction, final String errorMessage) {
		final HostActivity fragmentHostActivity = fragment.getHostActivity();
		fragmentHostActivity.getClass();
		// The host must be a MainActivity; otherwise this cast throws before the try is reached.
		final MainActivity activity = (MainActivity)fragmentHostActivity;
		final Intent intent = new Intent(intentAction);
		try {
			// Catches, for example, the error thrown when no app handles the action.
			activity.startActivity(intent);
		}
		catch (final Exception ex) {
			if (errorMessage != null) {
				Log.d("DeviceProvider", errorMessage);
			}
		}
	}
}
