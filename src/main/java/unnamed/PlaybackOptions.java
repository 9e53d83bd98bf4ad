/*
 * Immutable copy of a builder's autoplay, looping, mute and buffer-size settings; the static block
 * builds one default instance and discards it.
 */
package unnamed;

public final class PlaybackOptions {
    public final boolean autoplay;
    public final boolean looping;
    public final boolean muted;
    public final int bufferSize;

    static {
        new PlaybackOptionsBuilder().build();
    }

    public PlaybackOptions(PlaybackOptionsBuilder builder) {
        this.autoplay = builder.autoplay;
        this.looping = builder.looping;
        this.muted = builder.muted;
        this.bufferSize = builder.bufferSize;
    }
}
