/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.android.appremote.api;

import com.spotify.protocol.client.CallResult;
import com.spotify.protocol.client.Subscription;
import com.spotify.protocol.types.Empty;
import com.spotify.protocol.types.PlayerState;

public class PlayerApi {
    public CallResult<Empty> play(String uri) {
        return new CallResult<>();
    }

    public CallResult<Empty> resume() {
        return new CallResult<>();
    }

    public CallResult<Empty> pause() {
        return new CallResult<>();
    }

    public CallResult<Empty> skipNext() {
        return new CallResult<>();
    }

    public CallResult<Empty> skipPrevious() {
        return new CallResult<>();
    }

    public Subscription<PlayerState> subscribeToPlayerState() {
        return new Subscription<>();
    }
}
