/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.android.appremote.api;

import android.content.Context;

/**
 * No Spotify app can be reached from this build: connect always reports a failure to the listener,
 * as the SDK does when the Spotify app is missing.
 */
public final class SpotifyAppRemote {
    private final PlayerApi playerApi = new PlayerApi();
    private final ImagesApi imagesApi = new ImagesApi();

    private SpotifyAppRemote() {
    }

    public static void connect(Context context, ConnectionParams params, Connector.ConnectionListener listener) {
        listener.onFailure(new IllegalStateException("Spotify App Remote is not available in this build"));
    }

    public static void disconnect(SpotifyAppRemote remote) {
    }

    public boolean isConnected() {
        return false;
    }

    public PlayerApi getPlayerApi() {
        return playerApi;
    }

    public ImagesApi getImagesApi() {
        return imagesApi;
    }
}
