/*
 * Runs a point-of-interest navigation request in one of two modes, chosen by which constructor
 * built it. Mode 1 opens the navigation map and then, after 800 ms on the main looper, posts a
 * mode-0 instance with the same inputs. Mode 0 starts an in-app POI search when a type is given;
 * otherwise it stores the free-text query in preferences and requests place auto-complete. If that
 * throws, it logs and hands the query to an external map app through a geo: view intent, and only
 * logs if that also fails.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.ui.activity.MainActivity;

public final class PoiNavigationRunnable implements Runnable {
    /**
     * 0 performs the search and 1 opens the map first and re-posts; the value is fixed at
     * construction.
     */
    public final int state;
    public final PoiType poiType;
    public final MainActivity mainActivity;
    public final String query;
    public final ContextHolder contextHolder;

    // Constructor for NAVIGATE_POI runnable
    public PoiNavigationRunnable(PoiType poiType, MainActivity mainActivity, String query, ContextHolder contextHolder) {
        this.state = 0;
        this.poiType = poiType;
        this.mainActivity = mainActivity;
        this.query = query;
        this.contextHolder = contextHolder;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        PoiType poiType = this.poiType;
        String query = this.query;
        ContextHolder contextHolder = this.contextHolder;
        // Any state other than 0 takes the default branch.
        switch (this.state) {
            case 0:
                try {
                    // A given POI type takes priority, so the query is not used on this path.
                    if (poiType != null) {
                        LocationService service = LocationUtils.locationService;
                        LocationUtils.startPoiSearch(mainActivity, poiType);
                        return;
                    }
                    // Fall back to the default preferences if the activity's cannot be obtained
                    SharedPreferences sp = PreferenceDefaults.preferences;
                    try {
                        sp = PreferencesProvider.getPreferences(mainActivity);
                    } catch (Exception ignored) {
                    }
                    // The query is written before the PLACE_AUTO request is sent; apply commits it
                    // asynchronously.
                    sp.edit().putString("pref_user_map_place_auto_complete", query).apply();
                    LocationService service2 = LocationUtils.locationService;
                    LocationUtils.sendLocationRequest(mainActivity, NavigationAction.PLACE_AUTO);
                    return;
                } catch (Exception e) {
                    LogHelper.error("NAVIGATE_POI in-app search failed: ", e.getMessage(), "PennyActionDispatcher", e);
                    try {
                        // geo:0,0 with a q parameter asks a map app to search the encoded query;
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which starting from a non-activity
                        // context requires.
                        Intent mapIntent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + Uri.encode(query))).addFlags(268435456);
                        contextHolder.context.startActivity(mapIntent);
                        return;
                    } catch (Exception e2) {
                        // Both failure paths end here without rethrowing, so run never throws to
                        // the Handler that posted it.
                        Log.e("PennyActionDispatcher", "NAVIGATE_POI failed for query=\"" + query + "\": " + e2.getMessage(), e2);
                        return;
                    }
                }
            default:
                mainActivity.showNavigationMap();
                // The new runnable uses the constructor with PoiType first, which sets state 0, so
                // the delayed run performs the search instead of reopening the map again.
                new Handler(Looper.getMainLooper()).postDelayed(new PoiNavigationRunnable(poiType, mainActivity, query, contextHolder), 800);
                return;
        }
    }

    // Shows the navigation map first, then posts the POI navigation after a delay
    public PoiNavigationRunnable(MainActivity mainActivity, PoiType poiType, String query, ContextHolder contextHolder) {
        this.state = 1;
        this.mainActivity = mainActivity;
        this.poiType = poiType;
        this.query = query;
        this.contextHolder = contextHolder;
    }
}
