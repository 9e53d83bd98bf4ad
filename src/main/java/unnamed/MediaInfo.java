package unnamed;

/**
 * The media source that the player controls act on. The order is the one stored as
 * pref_user_media_fixture_type (0 local media .. 4 radio); keep it.
 */
public enum MediaInfo {
    LOCAL_MEDIA,
    SPOTIFY,
    NOTIFICATION,
    NEWS,
    RADIO
}
