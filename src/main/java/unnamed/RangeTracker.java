package unnamed;

public final class RangeTracker {
    public int start;
    public int end;
    /** Set once update(..) has been called */
    public boolean updated;
    /** newRangeStart from the last update(..) call */
    public int lastStart;
    /** newRangeEnd from the last update(..) call */
    public int lastEnd;
    public int pendingStart;
    public int pendingEnd;
    /** when true start will contain end and vice versa */
    public boolean reversed;

    public final void update(int newRangeStart, int newRangeEnd) {
        lastStart = newRangeStart;
        lastEnd = newRangeEnd;
        updated = true;
        if (reversed) {
            if (newRangeEnd != Integer.MIN_VALUE) {
                start = newRangeEnd;
            }
            if (newRangeStart != Integer.MIN_VALUE) {
                end = newRangeStart;
            }
            return;
        }
        if (newRangeStart != Integer.MIN_VALUE) {
            start = newRangeStart;
        }
        if (newRangeEnd != Integer.MIN_VALUE) {
            end = newRangeEnd;
        }
    }
}
