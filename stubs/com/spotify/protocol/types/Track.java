/* Stand-in for the Spotify App Remote SDK (not served by the registries here): only the members the app calls. */
package com.spotify.protocol.types;

import java.util.Objects;

public final class Track {
    public final Artist artist;
    public final Album album;
    public final long duration;
    public final String name;
    public final String uri;
    public final ImageUri imageUri;
    public final boolean isEpisode;
    public final boolean isPodcast;

    public Track(Artist artist, Album album, long duration, String name, String uri, ImageUri imageUri,
                 boolean isEpisode, boolean isPodcast) {
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.name = name;
        this.uri = uri;
        this.imageUri = imageUri;
        this.isEpisode = isEpisode;
        this.isPodcast = isPodcast;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Track)) return false;
        Track other = (Track) o;
        return duration == other.duration && isEpisode == other.isEpisode && isPodcast == other.isPodcast
                && Objects.equals(name, other.name) && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, uri, duration, isEpisode, isPodcast);
    }
}
