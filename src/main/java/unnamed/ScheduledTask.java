/*
 * Groups a runnable with its owning scheduler and delay, plus the future it gets once scheduled.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public final TaskScheduler owner;
    public final long delay;
    /**
     * The only mutable field; it stays null until a ScheduledFuture is assigned to it.
     */
    public ScheduledFuture future;
    public final Runnable task;

    public ScheduledTask(TaskScheduler owner, Runnable runnable, long j) {
        this.owner = owner;
        this.task = runnable;
        this.delay = j;
    }
}
