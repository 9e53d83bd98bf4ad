/*
 * Runs one of three background jobs picked by mode and reports back through broadcasts. Modes 0
 * and 1 use a nearby provider from NearbyFactory to fetch place or point data off the main thread,
 * then parse it and broadcast a results intent. Mode 2 fetches the app website's /version response
 * and records in default preferences whether the installed build is current. The Context is held
 * only through a WeakReference, and each stage stops quietly once it has been collected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.dradabex.R;
import com.dradabex.service.location.navigation.NearbyEntity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class InfoLoadTask extends AsyncTask<String, Void, String> {

    /**
     * 0 is nearby places, 1 nearby points, 2 the version check; it fixes what target holds and
     * which branch each callback takes.
     */
    public final int mode;
    /**
     * For modes 0 and 1 this is the provider from NearbyFactory, for mode 2 an AutoConnectStore;
     * the callbacks cast it back according to mode.
     */
    public final Object target;
    /**
     * Weak so a running task does not keep a Context alive; every use calls get() and checks for
     * null.
     */
    public final WeakReference contextRef;

    public InfoLoadTask(Context context, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.contextRef = new WeakReference(context);
                this.target = com.dradabex.service.location.navigation.NearbyFactory.INSTANCE.createNearbyProvider(context);
                return;
            case 2:
                this.contextRef = new WeakReference(context);
                this.target = new AutoConnectStore();
                return;
            // Mode 0 arrives here and gets the same nearby provider as mode 1.
            default:
                this.contextRef = new WeakReference(context);
                this.target = com.dradabex.service.location.navigation.NearbyFactory.INSTANCE.createNearbyProvider(context);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int i = this.mode;
    }

    @Override
    public final String doInBackground(String... params) {
        String response;
        switch (this.mode) {
            case 0:
                NearbyEntity placeEntity = (NearbyEntity) this.target;
                // If the Context has been collected the fetch is skipped and an empty string is
                // returned.
                Context placeContext = (Context) this.contextRef.get();
                return placeContext == null ? "" : placeEntity.connectToApiServicePlace(placeContext);
            case 1:
                NearbyEntity pointEntity = (NearbyEntity) this.target;
                Context pointContext = (Context) this.contextRef.get();
                return pointContext == null ? "" : pointEntity.connectToApiServicePoint(pointContext);
            default:
                AutoConnectStore autoConnectStore = (AutoConnectStore) this.target;
                Context infoContext = (Context) this.contextRef.get();
                if (infoContext == null) {
                    response = "";
                } else {
                    // The store keeps the Context so onPostExecute can later read package info and
                    // preferences through it on the main thread.
                    autoConnectStore.context = infoContext;
                    // The URL is the app_website string resource followed by "/version"; whatever
                    // getRequest returns is handed on to onPostExecute.
                    response = com.dradabex.provider.InternetProvider.INSTANCE.getRequest(infoContext, infoContext.getString(R.string.app_website) + "/version");
                }
                return response;
        }
    }

    @Override
    public final void onPostExecute(String response) {
        switch (this.mode) {
            case 0:
                // Runs on the main thread after doInBackground; the response is parsed into the
                // entity before the results broadcast goes out.
                super.onPostExecute(response);
                Context placeContext = (Context) this.contextRef.get();
                if (placeContext != null) {
                    NearbyEntity placeEntity = (NearbyEntity) this.target;
                    placeEntity.parseServiceDataPlace(response);
                    placeContext.sendBroadcast(new Intent("com.dradabex.location.service.LOC_PLACE_RESULTS"));
                    return;
                }
                return;
            case 1:
                super.onPostExecute(response);
                Context pointContext = (Context) this.contextRef.get();
                if (pointContext != null) {
                    NearbyEntity pointEntity = (NearbyEntity) this.target;
                    pointEntity.parseServiceDataPoint(response);
                    pointContext.sendBroadcast(new Intent("com.dradabex.location.service.LOC_POINT_RESULTS"));
                    return;
                }
                return;
            default:
                super.onPostExecute(response);
                Context infoContext = (Context) this.contextRef.get();
                if (infoContext != null) {
                    AutoConnectStore autoConnectStore = (AutoConnectStore) this.target;
                    // A null response or a store without a Context skips the preference update,
                    // but the INFO_UPDATE broadcast below is still sent.
                    if (response != null) {
                        if (autoConnectStore.context != null) {
                            try {
                                // Expects JSON like {"main":{"version_code":"42"}}; malformed
                                // JSON, missing keys, an empty response or a non-numeric code
                                // throw here or in parseLong and land in the outer catch, which
                                // logs and skips every preference write.
                                String versionCode = new JSONObject(response).getJSONObject("main").getString("version_code");
                                PackageManager packageManager = autoConnectStore.context.getPackageManager();
                                String packageName = autoConnectStore.context.getPackageName();
                                long version = com.dradabex.provider.AppVersionProvider.INSTANCE.getVersionCode(packageManager, packageName);
                                long latestVersion = Long.parseLong(versionCode);
                                // This is the fallback if PreferenceHelper throws or the store
                                // has no context.
                                SharedPreferences prefs = DefaultPreferences.fallback;
                                // Example: installed 40 against latest 42 stores false for
                                // pref_info_is_latest_version; installed 42 or higher against 42
                                // stores true.
                                if (version < latestVersion) {
                                    Context prefsContext = autoConnectStore.context;
                                    if (prefsContext != null) {
                                        try {
                                            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    try {
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putBoolean("pref_info_is_latest_version", false);
                                        edit.apply();
                                    } catch (Exception e) {
                                        android.util.Log.e("InfoEntity", "error getting app info " + e.getMessage());
                                    }
                                } else {
                                    // Each branch looks up the default preferences again from the
                                    // store's Context, keeping the fallback instance only if that
                                    // lookup throws.
                                    SharedPreferences preferences = prefs;
                                    Context prefsContext = autoConnectStore.context;
                                    if (prefsContext != null) {
                                        try {
                                            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(prefsContext);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // In the up-to-date branch pref_info_is_latest_checked is also
                                    // reset to false, through a separate editor and apply.
                                    try {
                                        SharedPreferences.Editor latestEditor = preferences.edit();
                                        latestEditor.putBoolean("pref_info_is_latest_version", true);
                                        latestEditor.apply();
                                        Context checkedContext = autoConnectStore.context;
                                        if (checkedContext != null) {
                                            try {
                                                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(checkedContext);
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        SharedPreferences.Editor checkedEditor = prefs.edit();
                                        checkedEditor.putBoolean("pref_info_is_latest_checked", false);
                                        checkedEditor.apply();
                                    } catch (Exception e) {
                                        android.util.Log.e("InfoEntity", "error getting app info " + e.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                android.util.Log.e("InfoEntity", "error getting app info " + e.getMessage());
                            }
                        }
                    }
                    // Sent whenever the Context is still alive, whether or not the version check
                    // succeeded.
                    infoContext.sendBroadcast(new android.content.Intent("com.dradabex.service.info.INFO_UPDATE"));
                    return;
                }
                return;
        }
    }
}
