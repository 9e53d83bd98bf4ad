// Stand-in for GeoFire (not served by the registries here).
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;

import java.util.ArrayList;
import java.util.List;

/** A radius query; with no database to read, each listener gets UNAVAILABLE. */
public final class GeoQuery {
    private final List<GeoQueryEventListener> listeners = new ArrayList<>();
    private GeoLocation center;
    private double radius;

    GeoQuery(GeoLocation center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        listeners.add(listener);
        listener.onGeoQueryError(DatabaseError.fromCode(DatabaseError.UNAVAILABLE));
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    public GeoLocation getCenter() {
        return center;
    }

    public void setCenter(GeoLocation center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
