/*
 * Click handler shared by the phone status screen's buttons, with the action chosen by kind. Kind
 * 0 opens the data settings page through the hosting MainActivity's navigation manager. Any other
 * kind shows a refreshing message, animates the refresh button and sends two start requests to
 * ServerService: one for the discovered devices and one to force a reconnect.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dradabex.ui.activity.manager.NavigationManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.service.server.ServerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.google.android.material.button.MaterialButton;

public final class PhoneStatusClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 means settings navigation, and every other value means refresh.
     */
    public final int kind;
    public final PhoneStatusFragment fragment;

    public PhoneStatusClickListener(PhoneStatusFragment phoneStatusFragment, int i) {
        this.kind = i;
        this.fragment = phoneStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhoneStatusFragment phoneStatusFragment = this.fragment;
                FragmentActivity host = phoneStatusFragment.getActivity();
                // getClass() acts as a null check, so a fragment detached from its activity throws
                // NullPointerException here rather than at the cast.
                host.getClass();
                // The cast requires the host to be MainActivity; any other host throws
                // ClassCastException.
                NavigationManager navigationManager = ((MainActivity) host).navigationManager;
                if (navigationManager != null) {
                    // The page type is set before the new fragment is shown, and both calls pass
                    // false.
                    navigationManager.setPage(PageType.SETTING_DATA, false);
                    navigationManager.showFragment(new SettingDataFragment(), false);
                    return;
                } else {
                    // A navigation manager that was never assigned raises an
                    // uninitialized-property exception; the throw after it is unreachable because
                    // that call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
                    throw null;
                }
            default:
                Log.d("PhoneStatusFragment", "Refreshing device list");
                // The status text and refresh button both come from the fragment's binding, which
                // is null-checked through getClass() before each use.
                RouteHeaderBinding routeHeaderBinding = this.fragment.binding;
                routeHeaderBinding.getClass();
                ((TextView) routeHeaderBinding.statusText).setText(this.fragment.getString(R.string.phone_connection_refreshing));
                FragmentActivity host2 = this.fragment.getActivity();
                host2.getClass();
                MainActivity mainActivity = (MainActivity) host2;
                RouteHeaderBinding routeHeaderBinding2 = this.fragment.binding;
                routeHeaderBinding2.getClass();
                ViewEffects.instance.animate(mainActivity, (MaterialButton) routeHeaderBinding2.refreshButton, -1);
                // These are two separate start requests to the same service, sent in order. The
                // first carries only the get_discovered_devices action, and the second carries
                // only the reconnect action.
                Intent intent = new Intent(this.fragment.requireContext(), ServerService.class);
                intent.setAction("get_discovered_devices");
                FragmentActivity host3 = this.fragment.getActivity();
                host3.getClass();
                ((MainActivity) host3).startService(intent);
                Intent intent2 = new Intent(this.fragment.requireContext(), ServerService.class);
                intent2.setAction("com.sampleapp.server.FORCE_RECONNECT");
                FragmentActivity host4 = this.fragment.getActivity();
                host4.getClass();
                ((MainActivity) host4).startService(intent2);
                return;
        }
    }
}
