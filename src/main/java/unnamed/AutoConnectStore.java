package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * SharedPreferences-backed storage for the server auto-connect settings.
 */
public final class AutoConnectStore implements InstanceProvider {

    public static final AutoConnectStore INSTANCE = new AutoConnectStore();

    private static final String PREF_LAST_CONNECTED_DEVICE = "server_last_connected_device";
    private static final String PREF_AUTO_CONNECT_ENABLED = "server_auto_connect_enabled";

    public Context context;

    public AutoConnectStore() {
    }

    public AutoConnectStore(Context context) {
        this.context = context;
    }

    public boolean isAutoConnectEnabled() {
        Context context = this.context;
        SharedPreferences preferences = FallbackPreferences.DEFAULT;
        if (context != null) {
            try {
                SharedPreferences stored = PreferenceFiles.open(context);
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
        SharedPreferences preferences = FallbackPreferences.DEFAULT;
        if (context != null) {
            try {
                SharedPreferences stored = PreferenceFiles.open(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        return preferences.getString(PREF_LAST_CONNECTED_DEVICE, null);
    }

    public void setAutoConnectEnabled(boolean enabled) {
        Context context = this.context;
        SharedPreferences preferences = FallbackPreferences.DEFAULT;
        if (context != null) {
            try {
                SharedPreferences stored = PreferenceFiles.open(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        PreferenceWriter.putBoolean(preferences, PREF_AUTO_CONNECT_ENABLED, enabled);
    }

    public void setLastConnectedDevice(String lastConnectedAddress) {
        Context context = this.context;
        SharedPreferences preferences = FallbackPreferences.DEFAULT;
        if (context != null) {
            try {
                SharedPreferences stored = PreferenceFiles.open(context);
                if (stored != null) {
                    preferences = stored;
                }
            } catch (Exception e) {}
        }
        PreferenceWriter.putString(preferences, PREF_LAST_CONNECTED_DEVICE, lastConnectedAddress);
    }

    // Lazily creates the shared instance with its default table.
    @Override
    public Object provide() {
        Context context = this.context;
        NetworkEstimator estimator;
        synchronized (NetworkEstimator.class) {
            if (NetworkEstimator.instance == null) {
                Context appContext = context == null ? null : context.getApplicationContext();
                HashMap map = new HashMap<>(8);
                map.put(0, 1000000L);
                Integer key = 2;
                Long unset = -9223372036854775807L;
                map.put(key, unset);
                map.put(3, unset);
                map.put(4, unset);
                map.put(5, unset);
                map.put(10, unset);
                map.put(9, unset);
                map.put(7, unset);
                NetworkEstimator.instance = new NetworkEstimator(appContext, map);
            }
            estimator = NetworkEstimator.instance;
        }
        return estimator;
    }
}
