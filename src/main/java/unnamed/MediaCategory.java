package unnamed;

/** What the shared player (SharedPlayer) is playing: the local media library, the news reader or a radio station. */
public enum MediaCategory {
    LOCAL_MEDIA,
    NEWS,
    RADIO
}
