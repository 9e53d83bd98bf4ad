/*
 * Timeline wrapper that changes each period it gets from the wrapped timeline, depending on
 * whether the period's window is live.
 */
package unnamed;

public final class PeriodSkippingTimeline extends DelegatingTimeline {

    public final TimelineWindow window = new TimelineWindow();

    public PeriodSkippingTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public final TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
        Timeline timeline = this.timeline;
        TimelinePeriod result = timeline.getPeriod(index, period, setIds);
        // A live window's period is reset with its own id, uid, window index, duration and
        // position but no ads; other periods are only flagged as placeholders. The window field is
        // overwritten on every call.
        if (timeline.getWindow(result.windowIndex, window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}
