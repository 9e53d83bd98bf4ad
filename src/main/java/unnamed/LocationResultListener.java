/*
 * Location callback that passes the newest location to the location service. Each result delivers
 * its locations as a list, and only the last element is forwarded. An empty list forwards nothing.
 */
package unnamed;

import android.location.Location;

import com.dradabex.service.location.LocationService;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultListener extends com.google.android.gms.location.LocationCallback {
    public final LocationService service;

    public LocationResultListener(LocationService locationService) {
        this.service = locationService;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // getClass() serves as a null check, throwing NullPointerException if no result was
        // passed.
        locationResult.getClass();
        List locations = locationResult.getLocations();
        int size = locations.size();
        if (size != 0) {
            size--;
            Location lastLocation = (Location) locations.get(size);
        }
        // The last index is size minus 1. With three locations, element 2 is forwarded.
        int size2 = locations.size();
        Location location;
        if (size2 == 0) {
            location = null;
        } else {
            size2--;
            location = (Location) locations.get(size2);
        }
        // A location is forwarded only when the list had at least one entry.
        if (location != null) {
            service.onLocationChanged(location);
        }
    }
}
