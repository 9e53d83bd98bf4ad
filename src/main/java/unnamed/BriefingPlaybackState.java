package unnamed;

/**
 * A briefing row's playback state in the news lists.
 */
public enum BriefingPlaybackState {
    IDLE,
    BUFFERING,
    PLAYING
}
