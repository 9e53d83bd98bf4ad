/*
 * Schedules a repeating task on the delegate of a ScheduledExecutor, with kind choosing the
 * timing. schedule wraps the task and the caller's completer in a ScheduledRunnable and returns
 * the delegate's ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler implements ScheduleStrategy {
    public final int kind;

    public final ScheduledExecutor executor;

    public final Runnable task;

    public final long initialDelay;

    public final long period;

    public final TimeUnit timeUnit;

    public PeriodicScheduler(ScheduledExecutor executor, Runnable task, long initialDelay, long period, TimeUnit timeUnit, int i) {
        this.kind = i;
        this.executor = executor;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(FutureCompleter completer) {
        // Kind 0 uses fixed rate: with delay 1 and period 5 seconds, runs start at 1, 6, 11
        // however long each run takes. Any other kind uses fixed delay and waits 5 seconds after
        // each run ends.
        switch (this.kind) {
            case 0:
                return this.executor.delegate.scheduleAtFixedRate(new ScheduledRunnable(this.executor, this.task, completer, 0), this.initialDelay, this.period, this.timeUnit);
            default:
                return this.executor.delegate.scheduleWithFixedDelay(new ScheduledRunnable(this.executor, this.task, completer, 2), this.initialDelay, this.period, this.timeUnit);
        }
    }
}
