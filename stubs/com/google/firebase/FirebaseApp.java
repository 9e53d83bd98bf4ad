// Stand-in for Firebase (not served by the registries here): only the members the app calls.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The default app, as Firebase's init provider would have created it at process start, and named
 * secondary apps made with initializeApp (a second app of the same name is refused, as the library
 * does).
 */
public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp("[DEFAULT]", null);
    private static final Map<String, FirebaseApp> NAMED = new HashMap<>();

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = NAMED.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (NAMED.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(name, options);
        NAMED.put(name, app);
        return app;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
