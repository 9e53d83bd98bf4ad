/*
 * Runs one of two UI actions on a map navigation fragment, chosen by kind. Kind 0 drops the
 * incident stored under the tag and removes its map marker. Any other kind shows the tag text as
 * an info snackbar on the host activity.
 */
package unnamed;

import com.dradabex.ui.page.navigation.NavigationRouteFragment;
import com.dradabex.ui.activity.MainActivity;
import androidx.fragment.app.FragmentActivity;

public final class ActivityActionTask implements Runnable {
	public final int kind;
	public final NavigationRouteFragment owner;
	public final String tag;

	public ActivityActionTask(NavigationRouteFragment owner, String tag, int kind) {
		super();
		this.kind = kind;
		this.owner = owner;
		this.tag = tag;

	}

	@Override
	public final void run() {
		MainActivity mainActivity = null;
		switch (kind) {
            case 0 -> {
                owner.incidentData.remove(tag);
                owner.removeMarker(tag);
            }
            case 1 -> {
                FragmentActivity host = owner.getActivity();
                // The activity stays null when the fragment is detached or hosted by another
                // activity type, and that null is passed to the snackbar helper.
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                }
                AppNotifyHelper.showInfoSnackbar(mainActivity, tag);
            }
            default -> {
                FragmentActivity host = owner.getActivity();
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                }
                AppNotifyHelper.showInfoSnackbar(mainActivity, tag);
            }
        }
	}
}
