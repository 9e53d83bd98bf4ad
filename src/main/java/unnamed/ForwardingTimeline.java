/*
 * Wraps another Task2 and answers every timeline query by passing it to the wrapped timeline
 * unchanged, so subclasses override only what differs. Window and period lookups and the
 * uid-to-index mapping stay overridable. Counts and next, first and last index navigation are
 * final, so a subclass can change what a window or period holds but not how many there are or the
 * order they are walked in.
 */
package unnamed;

public abstract class ForwardingTimeline extends Task2 {

    /**
     * Wrapped timeline that receives every call; it is set once in the constructor.
     */
    public final Task2 timeline;

    public ForwardingTimeline(Task2 task2) {
        this.timeline = task2;
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }

    @Override
    public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public TimelineWindow getPeriod(int periodIndex, TimelineWindow period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public final int getNextPeriodIndex(int periodIndex) {
        return this.timeline.getNextPeriodIndex(periodIndex);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getLastWindowIndex(shuffleModeEnabled);
    }
}
