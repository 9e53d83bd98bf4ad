package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

/**
 * Guards launches of Play billing's proxy activity (the app role of JsonBillingGuard, moved here;
 * its other members are library JSON/ads helpers and a Compose gauge). PaywallActivity asks it
 * before starting an intent.
 */
public final class BillingProxyGuard {

    /**
     * Volatile so that a block recorded on one thread is visible to readers on other threads.
     */
    public static volatile boolean proxyBlocked = false;

    /**
     * Returns true and records the block when a ProxyBillingActivity launch
     * carries no PendingIntent in its extras.
     */
    public static boolean isProxyLaunchBlocked(Intent intent) {
        ComponentName component = intent.getComponent();
        String className = (component != null) ? component.getClassName() : null;
        // Intents aimed at any other component pass through unchanged.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(className, "com.android.billingclient.api.ProxyBillingActivity")) {
            return false;
        }
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            try {
                // Any PendingIntent among the extras lets the launch proceed.
                for (String key : extras.keySet()) {
                    if (extras.get(key) instanceof PendingIntent) {
                        return false;
                    }
                }
            } catch (Exception e) {
                Log.w("BillingProxyGuard", "Unable to inspect billing proxy extras", e);
                return false;
            }
        }
        Log.e("BillingProxyGuard", "Blocked ProxyBillingActivity launch: no PendingIntent supplied by Play");
        proxyBlocked = true;
        return true;
    }
}
