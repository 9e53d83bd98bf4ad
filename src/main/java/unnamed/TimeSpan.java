/*
 * Immutable span with a start, an end and an inclusive flag that can be merged with another span.
 */
package unnamed;

public final class TimeSpan {
    public final boolean inclusive;
    public final long start;

    public final TimeSpan merge(TimeSpan timeSpan) {
        // The end is the larger of the two, e.g. 10 and 15 give 15; the result is inclusive if
        // either input is.
        return new TimeSpan(PackedPair.min(this.start, timeSpan.start), Math.max(this.end, timeSpan.end), this.inclusive || timeSpan.inclusive);
    }

    public TimeSpan(long l, long l2, boolean bl) {
        this.start = l;
        this.end = l2;
        this.inclusive = bl;
    }

    public final long end;
}
