/*
 * Builds a snapshot of the active network from ConnectivityManager, holding connected, validated,
 * metered and not-roaming values in that order.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStates {
    public static final String TAG = Logs.createTag("NetworkStateTracker");

    /**
     * 構建一份網路狀態快照。
     */
    public static final NetworkSnapshot readNetworkState(ConnectivityManager manager) {
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // Connected requires active network info that reports a connection; when there is no
        // active network the value is false.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean hasInternet;
        try {
            NetworkCapabilities capabilities = ConnectivityHelper.getNetworkCapabilities(
                    manager,
                    NetworkHelper.getActiveNetwork(manager)
            );
            hasInternet = capabilities != null
                    && ConnectivityHelper.hasCapability(
                    capabilities,
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
            );
        } catch (SecurityException exception) {
            // A SecurityException while reading capabilities counts as not validated and is logged
            // rather than thrown.
            hasInternet = false;
            Logs.getLogger().logError(TAG, "Unable to validate active network", exception);
        }
        boolean metered = manager.isActiveNetworkMetered();
        // Missing info counts as roaming, so the last snapshot value is true only when info exists
        // and reports that it is not roaming.
        boolean roaming = activeNetworkInfo == null || activeNetworkInfo.isRoaming();

        return new NetworkSnapshot(
                connected,
                hasInternet,
                metered,
                !roaming
        );
    }
}
