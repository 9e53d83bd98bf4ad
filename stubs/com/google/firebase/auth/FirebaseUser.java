// Stand-in for Firebase Auth (not served by the registries here): only the members the app calls.
package com.google.firebase.auth;

/** A signed-in user; the stand-in signs in anonymous ones only. */
public abstract class FirebaseUser {
    public abstract String getUid();
}
