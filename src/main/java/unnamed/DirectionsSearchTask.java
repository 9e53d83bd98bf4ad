/*
 * Requests directions for one location off the main thread, then parses the reply and announces it
 * by broadcast. onPreExecute records the start time. doInBackground asks the navigation provider
 * for directions and times the call. onPostExecute parses the returned text on the main thread,
 * logs the request, parse and total times, and sends one of two broadcasts depending on a
 * recalculation preference. The context is held only weakly: once it is gone, the request is
 * skipped and an empty string is passed on, and onPostExecute neither parses nor broadcasts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.dradabex.service.location.navigation.NearbyEntity;

import java.lang.ref.WeakReference;

/**
 * AsyncTask that requests directions from a location and broadcasts when the results are parsed.
 */
public final class DirectionsSearchTask extends AsyncTask {

    public final WeakReference<Context> contextRef;

    public final Location location;

    /**
     * Set in onPreExecute; the total time logged in onPostExecute is measured from it.
     */
    public long startTimeMs;

    public long apiDurationMs;

    public long parseDurationMs;


    public final NearbyEntity navigationService;
    
    public DirectionsSearchTask(Location location, Context context) {
        this.contextRef = new WeakReference<>(context);
        this.location = location;
        // The same provider makes the request in doInBackground and parses the reply in
        // onPostExecute.
        this.navigationService = com.dradabex.service.location.navigation.NearbyFactory.INSTANCE.createNearbyProvider(context);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        // Throws NullPointerException when the task is executed with a null parameter array.
        strArr.getClass();
        Context context = contextRef.get();
        long currentTimeMillis = System.currentTimeMillis();
        String connectToApiServiceDirections;
        // Without a live context the provider is not called and an empty string reaches
        // onPostExecute.
        if (context == null) {
            connectToApiServiceDirections = "";
        } else {
            connectToApiServiceDirections = navigationService.connectToApiServiceDirections(location, context);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        apiDurationMs = currentTimeMillis2;
        Log.d("SearchDirectionsTask", "NavigationFinding: API call completed in " + currentTimeMillis2 + "ms");
        return connectToApiServiceDirections;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        navigationService.parseServiceDataDirections(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        parseDurationMs = currentTimeMillis2;
        // Measured from startTimeMs, so it includes the request, any wait before onPostExecute and
        // the parse.
        long currentTimeMillis3 = System.currentTimeMillis() - startTimeMs;
        Log.d("SearchDirectionsTask", "NavigationFinding: Parse completed in " + currentTimeMillis2 + "ms");
        Log.d("SearchDirectionsTask", "NavigationFinding: Total route finding time: " + currentTimeMillis3 + "ms (API: " + apiDurationMs + "ms, Parse: " + parseDurationMs + "ms)");
        SharedPreferences preferences;
        try {
            // If reading the default preferences throws, the shared fallback preferences are read,
            // so a broadcast is still sent.
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        // A true recalculation flag sends the recalculate action; false or absent sends the
        // directions action.
        if (!preferences.getBoolean("pref_app_map_is_recalculating", false)) {
            context.sendBroadcast(new android.content.Intent("com.dradabex.location.service.LOC_DIRECTIONS_RESULTS"));
        } else {
            context.sendBroadcast(new android.content.Intent("com.dradabex.location.service.LOC_RECALCULATE_RESULTS"));
        }
    }


    @Override
    public final void onPreExecute() {
        startTimeMs = System.currentTimeMillis();
        Log.d("SearchDirectionsTask", "NavigationFinding: Starting route search at " + startTimeMs);
    }
}
