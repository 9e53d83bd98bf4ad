/*
 * Handles one click on the car engine screen, with the action chosen by actionId. Action 0 first
 * passes a NavigationGuard check, then either launches the Bluetooth connect permission request
 * or, once permission is held and bonded devices exist, sets pendingPermission to true. Every
 * other actionId opens CarEngineClusterFragment in MainActivity's frame_screen container if the
 * OBD2 phase is CONNECTED, and otherwise saves a warning snackbar. All state is read from the
 * fragment passed in; the listener holds none of its own.
 */
package unnamed;

import com.dradabex.extension.preference.ConfigPrefs;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.dradabex.R;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final CarEngineFragment fragment;

    public ClickActionListener(CarEngineFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        CarEngineFragment carEngineFragment = this.fragment;
        switch (i) {
            case 0:
                // When ensure returns false nothing more happens on this click; the lambda gives
                // the guard a way to call onClick again with the same view.
                if (NavigationGuard.ensure(carEngineFragment.requireContext(), (kotlin.jvm.functions.Function0) () -> { onClick(view); return kotlin.Unit.INSTANCE; })) {
                    if (carEngineFragment.hasPermission) {
                        // With permission held but no bonded devices, the click ends without any
                        // effect.
                        if (!carEngineFragment.bondedDevices.isEmpty()) {
                            carEngineFragment.pendingPermission.setValue(Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    // Without the permission only the request is launched, so the bonded-device
                    // check does not run on this click.
                    carEngineFragment.permissionLauncher.launch("android.permission.BLUETOOTH_CONNECT", null);
                    return;
                }
                return;
            default:
                // Any actionId other than 0 reaches this branch.
                if (Obd2StateHolder.INSTANCE.getPhase().getValue() == ConnectionPhase.CONNECTED) {
                    FragmentActivity host = carEngineFragment.getActivity();
                    // If the host activity is not a MainActivity, the click does nothing.
                    MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (mainActivity != null) {
                        FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                        // Fade animations are applied only when the saved config enables them; the
                        // two zeros leave the pop transitions without animation.
                        if (new ConfigPrefs(mainActivity).loadConfigUseAnimation()) {
                            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
                        }
                        transaction.replace(R.id.frame_screen, new CarEngineClusterFragment(), null);
                        // commitAllowingStateLoss lets the replace run even after the activity has
                        // saved its state, at the risk that the change is lost on restore.
                        transaction.commitAllowingStateLoss();
                        return;
                    }
                    return;
                }
                AppNotifyHelper.saveSnackbar(carEngineFragment.requireContext(), carEngineFragment.getString(R.string.car_engine_cluster_connection_required), SnackbarType.WARNING);
                return;
        }
    }
}
