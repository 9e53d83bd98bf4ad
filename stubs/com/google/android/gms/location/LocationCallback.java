// Stand-in for Play services' LocationCallback (Play services are not served here): the members the
// app overrides. Nothing calls it here; a test may call onLocationResult itself.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
