/*
 * ListenableFuture that forwards to a DelegateFuture built around itself. It holds its completer
 * only through a weak reference, so this future does not keep the completer reachable. Cancelling
 * also resets the completer if it is still alive.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements ListenableFuture {
    public final WeakReference owner;
    public final DelegateFuture delegate;

    public WeakFuture(FutureCompleter completer) {
        this.delegate = new DelegateFuture(this);
        this.owner = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        FutureCompleter completer = (FutureCompleter) this.owner.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // The completer is fetched before cancelling and is reset only when the delegate reports a
        // successful cancel and the completer has not been collected. In that case tag and future
        // are cleared and cancellationFuture completes with null.
        if (cancelled && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.complete(null);
        }

        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly instead of calling its isCancelled.
        return this.delegate.value instanceof CancelledValue;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
