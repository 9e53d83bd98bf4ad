// Stand-in for Firebase App Check (not served by the registries here): only the members the app
// calls. It keeps the installed factory and the auto-refresh setting; no token is ever fetched.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAppCheck {
    private static final Map<FirebaseApp, FirebaseAppCheck> INSTANCES = new HashMap<>();

    private AppCheckProviderFactory providerFactory;
    private boolean tokenAutoRefreshEnabled;

    public static synchronized FirebaseAppCheck getInstance(FirebaseApp app) {
        FirebaseAppCheck instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseAppCheck();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory, boolean isTokenAutoRefreshEnabled) {
        if (factory == null) {
            throw new NullPointerException("null reference");
        }
        providerFactory = factory;
        tokenAutoRefreshEnabled = isTokenAutoRefreshEnabled;
    }
}
