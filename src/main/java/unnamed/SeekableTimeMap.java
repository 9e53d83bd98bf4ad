/*
 * Maps a time to a seek point by passing the result of timeToPosition, together with the data and
 * time bounds, to s80.b. It reports a fixed duration and always returns true from zzb.
 */
package unnamed;

public final class SeekableTimeMap implements xk8 {
    public final zh8 timeToPosition;
    public final long durationUs;
    public final long dataStart;
    public final long dataEnd;
    public final long timeStart;
    public final long timeEnd;

    public SeekableTimeMap(zh8 timeToPosition, long durationUs, long dataStart, long dataEnd, long timeStart, long timeEnd) {
        this.timeToPosition = timeToPosition;
        this.durationUs = durationUs;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    @Override
    public final vk8 b(long j) {
        long map = this.timeToPosition.c(j);
        long start = this.timeStart;
        long end = this.timeEnd;
        // The input time j is kept as the point's first value, and the same point fills both
        // halves of the returned vk8.
        yk8 point = new yk8(j, s80.b(map, 0L, this.dataStart, this.dataEnd, start, end));
        return new vk8(point, point);
    }

    @Override
    public final long zza() {
        return this.durationUs;
    }

    @Override
    public final boolean zzb() {
        return true;
    }
}
