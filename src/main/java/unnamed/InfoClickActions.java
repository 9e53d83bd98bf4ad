/*
 * Click listener for the info screen whose action code is fixed at construction. Code 0 navigates
 * back, but only when the fragment's host is a MainActivity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dradabex.ui.activity.MainActivity;

public final class InfoClickActions implements View.OnClickListener {

    public final int action;
    public final InfoFragment fragment;

    public InfoClickActions(final InfoFragment fragment, final int n) {
        this.action = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                final HostActivity host = fragment.getHostActivity();
                // instanceof is false for null, so a missing host or any other host type skips
                // navigation.
                final MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
                if (activity != null) {
                    activity.navigateBack();
                }
                break;
            default:
                final Context context = fragment.getContext();
                if (context != null) {
                    context.getApplicationContext();
                }
                break;
        }
    }
}
