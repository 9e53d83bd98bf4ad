/*
 * Mutable playback state: each instance gets its own PlaybackBuffer, and the other fields start at
 * null or zero.
 */
package unnamed;

public final class PlaybackState3 {
    public BitmapWrapper controller;
    public long lastUpdate = 0;
    public int retryCount = 0;
    public PlaybackListener listener;
    public final PlaybackBuffer buffer;

    public PlaybackState3() {
        this.buffer = new PlaybackBuffer();
    }
}
