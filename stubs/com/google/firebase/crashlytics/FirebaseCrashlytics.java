/* Stand-in for Firebase Crashlytics (not served by the registries here): only the members the app calls. */
package com.google.firebase.crashlytics;

import android.util.Log;

/** Reports go to the log only; nothing is sent anywhere. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded exception", throwable);
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
