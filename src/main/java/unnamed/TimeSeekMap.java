/*
 * A seek map built from parallel arrays of positions and timestamps. seekToUs binary-searches the
 * times and returns the entry at or before the target, plus the next entry when the target falls
 * between two. When the first timestamp is above zero, addInitial places an extra leading entry
 * before the given points. An empty map returns PlaybackPosition.ZERO twice and reports itself as
 * not seekable.
 */
package unnamed;

public final class TimeSeekMap implements SeekMapSource {
    public final long durationUs;
    public final LongList positions;
    public final LongList timesUs;

    public TimeSeekMap(long durationUs, long[] positions, long[] timesUs) {
        int length = positions.length;
        int length2 = timesUs.length;
        // checkArgument receives false when the two arrays differ in length.
        StreamCloser.checkArgument(length == length2);
        if (length2 > 0 && timesUs[0] > 0) {
            // One extra slot is reserved for the leading entry; for example, 3 timestamps starting
            // at 500 give a capacity of 4.
            int i = length2 + 1;
            this.positions = new LongList(i, 2);
            this.timesUs = new LongList(i, 2);
            LongList positionList = this.positions;
            positionList.addInitial();
            LongList timeList = this.timesUs;
            timeList.addInitial();
        } else {
            this.positions = new LongList(length2, 2);
            this.timesUs = new LongList(length2, 2);
        }
        this.positions.addAll(positions);
        this.timesUs.addAll(timesUs);
        this.durationUs = durationUs;
    }

    @Override // unnamed.SeekMapSource
    public final SeekResult seekToUs(long j) {
        LongList times = this.timesUs;
        int i = times.size;
        if (i == 0) {
            PlaybackPosition playbackPosition = PlaybackPosition.ZERO;
            return new SeekResult(playbackPosition, playbackPosition);
        }
        String deviceInfo = DeviceInfo.description;
        int i2 = i - 1;
        int i3 = 0;
        // binary search for the last entry not after the requested time
        while (i3 <= i2) {
            // An unsigned shift keeps the midpoint correct even if the sum overflows int.
            int i4 = (i2 + i3) >>> 1;
            if (times.get(i4) < j) {
                i3 = i4 + 1;
            } else {
                i2 = i4 - 1;
            }
        }
        // After the search, i2 is the last index with a time below j, and i2 + 1 is the first with
        // a time at or above it. For times 0, 100, 200 and j = 150, i2 = 1, and 200 is not an
        // exact hit, so index 1 is chosen. If j is below every time, i2 is -1 and i3 stays 0.
        int i5 = i2 + 1;
        if (i5 < times.size && times.get(i5) == j) {
            i3 = i5;
        } else if (i2 != -1) {
            i3 = i2;
        }
        long timeUs = times.get(i3);
        PlaybackPosition playbackPosition2 = new PlaybackPosition(timeUs, this.positions.get(i3));
        // A second point is returned only when the hit is not exact and a later entry exists. In
        // the example, the result is (100, 200), while j = 200 or j = 500 returns the last entry
        // twice.
        if (timeUs != j && i3 != times.size - 1) {
            int i6 = i3 + 1;
            return new SeekResult(playbackPosition2, new PlaybackPosition(times.get(i6), this.positions.get(i6)));
        }
        return new SeekResult(playbackPosition2, playbackPosition2);
    }

    @Override // unnamed.SeekMapSource
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekMapSource
    public final boolean isSeekable() {
        // The map counts as seekable once it holds at least one time point.
        if (this.timesUs.size > 0) {
            return true;
        }
        return false;
    }
}
