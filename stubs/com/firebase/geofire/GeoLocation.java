// Stand-in for GeoFire (not served by the registries here): only the members the app calls.
package com.firebase.geofire;

/** A latitude/longitude pair. */
public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
