package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * FleetLockFragment's buttons: 0 cancel (the lock screen is removed), 1 the required update's
 * download: installing needs the user's permission to install packages, so without it the state
 * becomes NEEDS_PERMISSION and the system's setting opens (onResume checks again).
 */
public final class FleetButtonListener implements View.OnClickListener {
    public final FleetLockFragment fragment;
    public final int kind;

    public FleetButtonListener(FleetLockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            return;
        }
        Context context = fragment.requireContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            fragment.state = UpdateState.NEEDS_PERMISSION;
            try {
                fragment.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName())));
            } catch (Exception ignored) {
            }
        }
    }
}
