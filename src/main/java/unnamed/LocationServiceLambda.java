/*
 * Lazily supplies values for a LocationService, chosen by caseId. Case 0 builds a TripTracker from
 * a case-1 instance of this class, a LocationStateSource and a ContextHolder over the application
 * context; case 1 returns the current user id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradabex.service.location.LocationService;

import java.util.Objects;

public final /* synthetic */ class LocationServiceLambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ LocationService service;

    public LocationServiceLambda(LocationService locationService, int i) {
        this.caseId = i;
        this.service = locationService;
    }

    @Override
    public final Object invoke() {
        LocationService locationService = this.service;
        switch (this.caseId) {
            case 0:
                int i2 = LocationService.NO_STATE;
                // Throws NullPointerException if the service has no application context yet.
                return new TripTracker(new LocationServiceLambda(locationService, 1), new LocationStateSource(locationService, 0), new ContextHolder(Objects.requireNonNull(locationService.getApplicationContext()), 9));
            default:
                int i3 = LocationService.NO_STATE;
                Context applicationContext = locationService.getApplicationContext();
                // Kept when the context is null or the helper throws; the stored user id defaults
                // to 1 when the key is absent.
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                if (applicationContext != null) {
                    try {
                        sharedPreferences = Objects.requireNonNull(com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(applicationContext));
                    } catch (Exception unused) {
                    }
                }
                return Integer.valueOf(sharedPreferences.getInt("pref_user_account_current_user", 1));
        }
    }
}
