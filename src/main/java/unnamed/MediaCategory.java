package unnamed;

/** What the shared player (TimeState) is playing: the local media library or the news reader. */
public enum MediaCategory {
    LOCAL_MEDIA,
    NEWS
}
