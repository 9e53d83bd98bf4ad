/*
 * Immutable record of a sample's time in microseconds, its key-frame flag and its flag bits.
 */
package unnamed;

public final class TimedSample {
    public final long timeUs;
    public final boolean isKeyFrame;
    public final int flags;

    /**
     * The flags come first in the argument list, ahead of the time.
     */
    public TimedSample(int flags, long timeUs, boolean isKeyFrame) {
        this.timeUs = timeUs;
        this.isKeyFrame = isKeyFrame;
        this.flags = flags;
    }
}
