/*
 * Reacts to install state updates for a flexible in-app update, choosing by the state code in
 * installState.a. It logs download progress and failures. Once the update is downloaded, it asks
 * the held AdServerResponse to show the restart snackbar. After installation, it removes the
 * listener stored in that response from its SyncHub registry.
 */
package unnamed;

import android.util.Log;

public final class OtaUpdateStatusListener {
    public final AdServerResponse updateManager;

    public OtaUpdateStatusListener(AdServerResponse adServerResponse) {
        this.updateManager = adServerResponse;
    }

    public final void onInstallStateUpdate(com.google.android.play.core.install.zza installState) {
        AdServerResponse adServerResponse = this.updateManager;
        switch (installState.a) {
            case 2:
                long bytesDownloaded = installState.b;
                long totalBytes = installState.c;
                Log.d("OtaUpdateManager",
                        StringBuilderUtil.build(bytesDownloaded, "Flexible update downloading: ", " / ").append(totalBytes).append(" bytes").toString());
                return;
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            // All other state codes, including 3 and 6 through 10, are ignored.
            default:
                return;
            case 4:
                Log.d("OtaUpdateManager", "Flexible update installed successfully");
                SyncHub syncHub = (SyncHub) adServerResponse.syncHub;
                // The listener removed is the one stored on the response, which need not be this
                // instance.
                OtaUpdateStatusListener listener = (OtaUpdateStatusListener) adServerResponse.installListener;
                // Removal holds the SyncHub's monitor, so it cannot interleave with other code
                // that synchronizes on the same hub.
                synchronized (syncHub) {
                    syncHub.listenerRegistry.unregister(listener);
                }
                return;
            case 5:
                Log.w("OtaUpdateManager", "Flexible update failed — will retry on next launch");
                return;
            case 11:
                Log.d("OtaUpdateManager", "Flexible update downloaded — prompting restart");
                adServerResponse.showUpdateSnackbar();
                return;
        }
    }
}
