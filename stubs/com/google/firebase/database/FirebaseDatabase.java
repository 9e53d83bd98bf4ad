// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The database of an app, kept in memory for the process as a tree of maps (one a FirebaseApp);
 * see DatabaseReference for what it does.
 */
public final class FirebaseDatabase {
    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase database = INSTANCES.get(app);
        if (database == null) {
            database = new FirebaseDatabase(app);
            INSTANCES.put(app, database);
        }
        return database;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
