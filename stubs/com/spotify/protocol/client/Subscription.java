/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.protocol.client;

/** A subscription that never delivers an event: no remote is ever connected. */
public class Subscription<T> {
    public interface EventCallback<T> {
        void onEvent(T data);
    }

    public Subscription<T> setEventCallback(EventCallback<T> callback) {
        return this;
    }
}
