/*
 * Joins a listenable future with a ScheduledFuture so one object acts as both. Result, completion,
 * cancelled state and listeners come from delegate, while delay and ordering come from scheduled.
 * Cancelling goes to delegate first and reaches the scheduled task only when that succeeds.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledListenableFuture extends DelegatingFuture implements ScheduledFuture, ListenableFuture, Future {
    public final BaseListenableFuture delegate;
    public final ScheduledFuture scheduled;

    public ScheduledListenableFuture(BaseListenableFuture delegate, ScheduledFuture scheduled) {
        this.delegate = delegate;
        this.scheduled = scheduled;
    }

    @Override
    public final Object getDelegate() {
        return delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // If delegate has already completed or been cancelled, this returns false and the
        // scheduled task is left untouched.
        boolean cancelled = cancelDelegate(mayInterruptIfRunning);

        if (cancelled) {
            scheduled.cancel(mayInterruptIfRunning);
        }

        return cancelled;
    }

    @Override
    public final int compareTo(Object other) {
        // Any argument that is not a Delayed throws ClassCastException; ordering is by the
        // scheduled task's remaining delay.
        Delayed delayed = (Delayed) other;
        return scheduled.compareTo(delayed);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Blocking gets wait on delegate, not on the scheduled task, so the result is whatever
        // delegate completes with.
        return delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return scheduled.getDelay(unit);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    public final boolean cancelDelegate(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
