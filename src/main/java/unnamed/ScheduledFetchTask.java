/*
 * Runnable that holds an owner, a delay and a period. When run, it takes the task runner from the
 * owner's host service, passes that runner to huc.m, and posts an AppMeasurementTask with code 3
 * that wraps this task.
 */
package unnamed;

import j$.util.Objects;

public final class ScheduledFetchTask implements Runnable {
    public final MeasurementHandle owner;
    public final long delay;
    public final long period;

    public ScheduledFetchTask(MeasurementHandle owner, long delay, long period) {
        this.owner = Objects.requireNonNull(owner);
        this.delay = delay;
        this.period = period;
    }

    @Override
    public final void run() {
        AppMeasurementTaskRunner runner = ((huc) ((HostReference) this.owner.host).service).i;
        huc.m(runner);
        runner.post(new AppMeasurementTask(this, 3));
    }
}
