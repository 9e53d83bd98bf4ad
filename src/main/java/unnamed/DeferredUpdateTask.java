/*
 * Runnable that, when run, takes the last period from the scheduler's queue tracker and dispatches
 * a bandwidth event for it. The flags, start time and end time are fixed at construction and
 * copied into the BandwidthEvent, and event id 1006 is passed alongside it.
 */
package unnamed;

import java.util.SortedSet;

public final class DeferredUpdateTask implements Runnable {
    public final int flags;
    public final long endTime;
    public final HandlerWrapper owner;
    public final long startTime;
    
    public DeferredUpdateTask(final HandlerWrapper owner, final int flags, final long startTime, final long endTime) {
        this.owner = owner;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void run() {
        final AnalyticsDispatcher scheduler = this.owner.scheduler;
        final PeriodQueueTracker tracker = scheduler.queueTracker;
        // period stays null when the tracker holds no periods, and createEventSnapshot then
        // receives null.
        PeriodKey period;
        if (((FixedList) tracker.periods).isEmpty()) {
            period = null;
        }
        else {
            final FixedList periods = (FixedList) tracker.periods;
            Object last;
            if (periods != null) {
                if (periods.isEmpty()) {
                    Failures.noSuchElement();
                    return;
                }
                // The chosen period is the list's last element.
                last = periods.get(periods.size() - 1);
            }
            else if (periods instanceof SortedSet) {
                last = ((SortedSet) periods).last();
            }
            else {
                final FixedListIterator iterator = periods.listIterator(0);
                do {
                    last = iterator.next();
                } while (iterator.hasNext());
            }
            period = (PeriodKey) last;
        }
        final EventSnapshot event = scheduler.createEventSnapshot(period);
        scheduler.dispatch(event, 1006, new BandwidthEvent(event, this.flags, this.startTime, this.endTime));
    }
}
