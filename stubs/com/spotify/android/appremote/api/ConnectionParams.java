/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.android.appremote.api;

public final class ConnectionParams {
    public final String clientId;
    public final String redirectUri;
    public final boolean showAuthView;

    ConnectionParams(Builder builder) {
        this.clientId = builder.clientId;
        this.redirectUri = builder.redirectUri;
        this.showAuthView = builder.showAuthView;
    }

    public static final class Builder {
        private final String clientId;
        private String redirectUri;
        private boolean showAuthView;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder showAuthView(boolean show) {
            this.showAuthView = show;
            return this;
        }

        public ConnectionParams build() {
            return new ConnectionParams(this);
        }
    }
}
