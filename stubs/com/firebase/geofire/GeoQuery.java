// Stand-in for GeoFire (not served by the registries here).
package com.firebase.geofire;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A radius query (kilometres) over a GeoFire index: while it has listeners it reports each stored
 * key that enters its circle (great-circle distance) and each that leaves it, when locations are
 * written or removed and when its centre or radius changes; after the first pass, it is ready.
 */
public final class GeoQuery {
    private static final double EARTH_RADIUS_KM = 6371.0088;

    final GeoFire geoFire;
    private final List<GeoQueryEventListener> listeners = new ArrayList<>();
    private final Map<String, GeoLocation> inside = new LinkedHashMap<>();
    private GeoLocation center;
    private double radius;

    GeoQuery(GeoFire geoFire, GeoLocation center, double radius) {
        this.geoFire = geoFire;
        this.center = center;
        this.radius = radius;
    }

    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        if (listeners.isEmpty()) {
            GeoFire.QUERIES.add(this);
        }
        listeners.add(listener);
        for (Map.Entry<String, GeoLocation> entry : new LinkedHashMap<>(inside).entrySet()) {
            listener.onKeyEntered(entry.getKey(), entry.getValue());
        }
        update();
        listener.onGeoQueryReady();
    }

    public void removeAllListeners() {
        listeners.clear();
        inside.clear();
        GeoFire.QUERIES.remove(this);
    }

    public GeoLocation getCenter() {
        return center;
    }

    public void setCenter(GeoLocation center) {
        this.center = center;
        update();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        update();
    }

    /** Compares the stored locations with the keys inside and reports the differences. */
    void update() {
        Map<String, GeoLocation> locations = geoFire.locations();
        for (String key : new ArrayList<>(inside.keySet())) {
            GeoLocation location = locations.get(key);
            if (location == null || distanceKm(center, location) > radius) {
                inside.remove(key);
                for (GeoQueryEventListener listener : new ArrayList<>(listeners)) {
                    listener.onKeyExited(key);
                }
            }
        }
        for (Map.Entry<String, GeoLocation> entry : locations.entrySet()) {
            if (!inside.containsKey(entry.getKey()) && distanceKm(center, entry.getValue()) <= radius) {
                inside.put(entry.getKey(), entry.getValue());
                for (GeoQueryEventListener listener : new ArrayList<>(listeners)) {
                    listener.onKeyEntered(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    private static double distanceKm(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
