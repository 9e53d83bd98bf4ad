/*
 * Seek source for a stream that is always seekable and never live, with a fixed duration.
 * getSeekPoints converts a time through the time converter and asks SeekCalculator for a position
 * using the stored start and end times and the min and max positions.
 */
package unnamed;

public final class SeekMap implements SeekSource {
    public final TimeConverter timeMapper;
    public final long durationUs;
    public final long startUs;
    public final long endUs;
    public final long minPosition;
    public final long maxPosition;

    public SeekMap(TimeConverter timeMapper, long durationUs, long startUs, long endUs, long minPosition, long maxPosition) {
        this.timeMapper = timeMapper;
        this.durationUs = durationUs;
        this.startUs = startUs;
        this.endUs = endUs;
        this.minPosition = minPosition;
        this.maxPosition = maxPosition;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final TwoValuePair getSeekPoints(long timeUs) {
        long timeTarget = timeMapper.toTargetTime(timeUs);
        // Passes 0 as the second argument along with the stored bounds. The resulting position is
        // paired with the original, unconverted timeUs.
        long position = SeekCalculator.nextSearchPosition(timeTarget, 0, this.startUs, this.endUs, this.minPosition, this.maxPosition);
        SeekPosition newPoint = new SeekPosition(timeUs, position);
        // The same point is returned as both halves of the pair.
        return new TwoValuePair(newPoint, newPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
