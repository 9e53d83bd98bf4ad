package unnamed;

/**
 * What the news player reads now: nothing, one article or the briefing.
 */
public enum PlaybackType {
    NONE,
    ARTICLE,
    BRIEFING
}
