/*
 * ListenerDispatcher that is also an AdEventListener, forwarding each ad result, failure or
 * completion to its registered listeners through dispatch. scheduleTimeout arms a one-shot task on
 * the scheduler after a delay read from FlagsRegistry. onResult cancels that task if one was
 * scheduled, so a result arriving first stops the pending timer.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledSender
extends ListenerDispatcher
implements AdEventListener {
    public ScheduledFuture timeoutFuture;
    /**
     * onResult returns without dispatching while this is true.
     */
    public boolean completed = false;
    public final ScheduledExecutorService scheduler;

    public ScheduledSender(SenderListener listener, Set set, ExecutorHolder executorHolder, ScheduledExecutorService scheduledExecutorService) {
        super(set);
        this.scheduler = scheduledExecutorService;
        this.addListener(listener, executorHolder);
    }

    public final void scheduleTimeout() {
        // The flag value is taken as milliseconds: 5000 schedules the task five seconds out.
        int n = (Integer)FlagsRegistry.INSTANCE.values.get(FlagKeys.SCHEDULE_DELAY_MS);
        IndexedRunnable runnable = new IndexedRunnable(this, 10);
        // The future is kept so onResult can cancel it; calling again overwrites it, leaving only
        // the newest one cancellable.
        this.timeoutFuture = this.scheduler.schedule((Runnable)runnable, (long)n, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onResult(LoadedAd loadedAd) {
        if (this.completed) {
            return;
        }
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            // cancel(true) also interrupts the task if it is already running.
            scheduledFuture.cancel(true);
        }
        this.dispatch(new AdContainer(loadedAd, 5));
    }

    @Override
    public final void onFailure(AdErrorParcel adErrorParcel) {
        // Failures and completion are dispatched whatever completed holds.
        this.dispatch(new AlphaBinder(adErrorParcel, 0));
    }

    @Override
    public final void onComplete() {
        this.dispatch(TypedFactory.TEN);
    }
}
