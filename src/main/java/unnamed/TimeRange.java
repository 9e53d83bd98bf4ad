/*
 * Mutable start and end pair. The no-argument constructor sets both to Long.MIN_VALUE + 1, the
 * int-only one leaves both 0, and the int arguments are ignored.
 */
package unnamed;

public final class TimeRange {
    public long start;
    public long end;

    public TimeRange() {
        this.start = -9223372036854775807L;
        this.end = -9223372036854775807L;
    }

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public TimeRange(long start, long end, int unused) {
        this.start = start;
        this.end = end;
    }

    public TimeRange(int unused) {}
}
