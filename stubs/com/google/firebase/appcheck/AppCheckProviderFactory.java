// Stand-in for Firebase App Check (not served by the registries here): only what the app uses.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
