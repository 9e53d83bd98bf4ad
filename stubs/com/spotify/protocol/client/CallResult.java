/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.protocol.client;

/** A call that never answers: no remote is ever connected. */
public class CallResult<T> {
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public CallResult<T> setResultCallback(ResultCallback<T> callback) {
        return this;
    }
}
