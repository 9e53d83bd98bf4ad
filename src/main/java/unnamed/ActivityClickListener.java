/*
 * Handles a click by asking the owning NavigationFragment for its host activity and, when that
 * activity is a MainActivity, telling it to show the main screen.
 */
package unnamed;

import android.view.View;

import com.dradabex.ui.activity.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final NavigationFragment host;

    public ActivityClickListener(NavigationFragment owner, int i) {
        this.mode = i;
        this.host = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MainActivity activity = null;
        NavigationFragment owner = this.host;
        // Both mode values lead to the same call. A host that is not a MainActivity, null included
        // since instanceof is false for null, turns the click into a no-op.
        switch (i) {
            case 0:
                BaseActivity parentFragment = owner.getHostActivity();
                if (parentFragment instanceof MainActivity) {
                    activity = (MainActivity) parentFragment;
                }
                if (activity != null) {
                    activity.showMainScreen();
                }
                return;
            default:
                BaseActivity parentFragment2 = owner.getHostActivity();
                if (parentFragment2 instanceof MainActivity) {
                    activity = (MainActivity) parentFragment2;
                }
                if (activity != null) {
                    activity.showMainScreen();
                }
        }
    }
}
