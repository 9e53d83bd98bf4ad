// Stand-in for Firebase Auth (not served by the registries here): only the members the app calls.
package com.google.firebase.auth;

/** The outcome of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
