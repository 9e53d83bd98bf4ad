/*
 * Wraps a ScheduledExecutorService and wraps each scheduled job in a task object. Each scheduling
 * call returns a ScheduledFutureWrapper holding both that task and the delegate's future. close
 * shuts the executor down and blocks until it has terminated.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledExecutorService extends DelegateExecutor implements ScheduledExecutorService {
    /**
     * The same executor that is passed to super; scheduling calls go straight to it.
     */
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final void close() {
        // Shut down and wait until terminated, restoring the interrupt flag if interrupted.
        if ((Build.VERSION.SDK_INT <= 23 || (Object) this != ForkJoinPool.commonPool()) && !isTerminated()) {
            shutdown();

            boolean terminated = false;
            boolean interrupted = false;

            while (!terminated) {
                try {
                    // Waits in one-day steps inside the loop, so close returns only once
                    // termination is observed.
                    terminated = awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException _e) {
                    // Only the first interrupt triggers shutdownNow; later interrupts just keep
                    // the wait going.
                    if (!interrupted) {
                        shutdownNow();
                    }

                    interrupted = true;
                }
            }

            if (interrupted) {
                // The interrupt flag is set again once waiting ends, so callers still see that the
                // thread was interrupted.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableTask task = new CallableTask(callable);
        ScheduledFuture future = delegate.schedule(task, delay, unit);
        return new ScheduledFutureWrapper(task, future);
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initDelay, long delay, TimeUnit unit) {
        // Periodic tasks are wrapped as RunnableTask and one-shot ones as CallableTask; in every
        // case the wrapper pairs the task with the delegate's future.
        RunnableTask task = new RunnableTask(command);
        ScheduledFuture future = delegate.scheduleAtFixedRate(task, initDelay, delay, unit);
        return new ScheduledFutureWrapper(task, future);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initDelay, long delay, TimeUnit unit) {
        RunnableTask task = new RunnableTask(command);
        ScheduledFuture future = delegate.scheduleWithFixedDelay(task, initDelay, delay, unit);
        return new ScheduledFutureWrapper(task, future);
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long initDelay, TimeUnit unit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so it follows
        // the same CallableTask path as the other one-shot schedule.
        CallableTask task = new CallableTask(Executors.callable(command, null));
        ScheduledFuture future = delegate.schedule(task, initDelay, unit);
        return new ScheduledFutureWrapper(task, future);
    }
}
