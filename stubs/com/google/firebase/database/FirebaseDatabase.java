// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

/** The database of an app; see DatabaseReference for what the stand-in does. */
public final class FirebaseDatabase {
    private final FirebaseApp app;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return new FirebaseDatabase(app);
    }

    public FirebaseApp getApp() {
        return app;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
