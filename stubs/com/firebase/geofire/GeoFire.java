// Stand-in for GeoFire (not served by the registries here): only the members the app calls.
package com.firebase.geofire;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

/** Geo index over a database location; the stand-in's writes fail with UNAVAILABLE. */
public final class GeoFire {
    private final DatabaseReference reference;

    public GeoFire(DatabaseReference reference) {
        this.reference = reference;
    }

    public DatabaseReference getDatabaseReference() {
        return reference;
    }

    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    public void setLocation(String key, GeoLocation location, CompletionListener listener) {
        listener.onComplete(key, DatabaseError.fromCode(DatabaseError.UNAVAILABLE));
    }

    public void removeLocation(String key, CompletionListener listener) {
        listener.onComplete(key, DatabaseError.fromCode(DatabaseError.UNAVAILABLE));
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(center, radius);
    }
}
