// Stand-in for GeoFire (not served by the registries here): only the members the app calls.
package com.firebase.geofire;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Geo index over a database location: each key's node holds "l": [latitude, longitude] (the
 * stand-in writes no geohash, which only the library's own range reads use). Writes go to the
 * database stand-in and are handed to the open queries on the same location (whichever GeoFire
 * made them), which report keys entering and leaving their radius.
 */
public final class GeoFire {
    private final DatabaseReference reference;
    static final List<GeoQuery> QUERIES = new ArrayList<>();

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
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("l", Arrays.asList(location.latitude, location.longitude));
        reference.child(key).setValue(node);
        changed();
        listener.onComplete(key, null);
    }

    public void removeLocation(String key, CompletionListener listener) {
        reference.child(key).setValue(null);
        changed();
        listener.onComplete(key, null);
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(this, center, radius);
    }

    /** The stored locations by key, read from the database. */
    Map<String, GeoLocation> locations() {
        Map<String, GeoLocation> locations = new LinkedHashMap<>();
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!(snapshot.getValue() instanceof Map)) {
                    return;
                }
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) snapshot.getValue()).entrySet()) {
                    Object l = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("l") : null;
                    if (l instanceof List && ((List<?>) l).size() == 2) {
                        List<?> pair = (List<?>) l;
                        locations.put(String.valueOf(entry.getKey()), new GeoLocation(((Number) pair.get(0)).doubleValue(), ((Number) pair.get(1)).doubleValue()));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return locations;
    }

    private void changed() {
        for (GeoQuery query : new ArrayList<>(QUERIES)) {
            if (query.geoFire.reference.toString().equals(reference.toString())) {
                query.update();
            }
        }
    }
}
