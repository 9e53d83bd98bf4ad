// Stand-in for Firebase Realtime Database (not served by the registries here).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** Placeholders the server fills in. */
public final class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
