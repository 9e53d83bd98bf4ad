/*
 * Stores two server settings in SharedPreferences: whether auto-connect is enabled (true when
 * unset) and the last connected device string (null when unset). Each of the four accessors
 * chooses its preferences the same way. It starts from DefaultPreferences.fallback and switches to
 * the helper's default preferences for the held context only when that context is non-null and the
 * lookup returns non-null without throwing. A getter therefore reads from the same store its
 * matching setter wrote to, as long as the context has not changed in between.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * SharedPreferences-backed storage for the server auto-connect settings.
 */
public final class AutoConnectStore {

    /**
     * Built without a context, so it uses the fallback preferences unless its public context field
     * is assigned later.
     */
    public static final AutoConnectStore INSTANCE = new AutoConnectStore();

    private static final String PREF_LAST_CONNECTED_DEVICE = "server_last_connected_device";
    private static final String PREF_AUTO_CONNECT_ENABLED = "server_auto_connect_enabled";

    /**
     * Public and mutable. While it is null, every read and write goes to
     * DefaultPreferences.fallback.
     */
    public Context context;

    public AutoConnectStore() {
    }

    public AutoConnectStore(Context context) {
        this.context = context;
    }

    public boolean isAutoConnectEnabled() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                // Any exception from this lookup is swallowed, which leaves the fallback selected
                // instead of failing the call.
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        // Default is true
        return preferences.getBoolean(PREF_AUTO_CONNECT_ENABLED, true);
    }

    public String getLastConnectedDevice() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        // Returns null when no device has been stored under this key.
        return preferences.getString(PREF_LAST_CONNECTED_DEVICE, null);
    }

    public void setAutoConnectEnabled(boolean enabled) {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        // The value is written to whichever preferences were chosen above, so without a context it
        // lands in the fallback rather than the app's stored preferences.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, PREF_AUTO_CONNECT_ENABLED, enabled);
    }

    public void setLastConnectedDevice(String lastConnectedAddress) {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        // Stores the address under the same key that getLastConnectedDevice reads.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, PREF_LAST_CONNECTED_DEVICE, lastConnectedAddress);
    }
}
