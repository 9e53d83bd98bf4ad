// Stand-in for Firebase Auth (not served by the registries here): only the members the app calls.
package com.google.firebase.auth;

/** A signed-in user; the stand-in never signs one in. */
public abstract class FirebaseUser {
    public abstract String getUid();
}
