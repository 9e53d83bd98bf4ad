package unnamed;

/**
 * An article row's playback state in the news lists.
 */
public enum ArticlePlaybackState {
    IDLE,
    BUFFERING,
    PLAYING
}
