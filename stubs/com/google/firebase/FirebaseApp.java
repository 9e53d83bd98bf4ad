// Stand-in for Firebase (not served by the registries here): only the members the app calls.
package com.google.firebase;

/** The default app, as Firebase's init provider would have created it at process start. */
public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
