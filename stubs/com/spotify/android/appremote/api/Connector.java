/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.android.appremote.api;

public interface Connector {
    interface ConnectionListener {
        void onConnected(SpotifyAppRemote remote);

        void onFailure(Throwable error);
    }
}
