/*
 * Wraps a ListenableFuture and forwards cancellation, blocking gets, listener registration and
 * status queries to it unchanged. It also carries a value and a name. Only toString uses the name,
 * pairing it with this wrapper's identity hash.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaggedFuture implements ListenableFuture {
    public final Object value;
    public final String name;
    public final ListenableFuture future;

    public TaggedFuture(ListenableFuture future, Object value, String name) {
        this.value = value;
        this.name = name;
        this.future = future;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation acts on the wrapped future itself, so every holder of that future sees it
        // cancelled.
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }

    @Override
    public final void addListener(Runnable listener, Executor exec) {
        // Listeners are registered on the wrapped future and run when it completes.
        this.future.addListener(listener, exec);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final String toString() {
        // The identity hash tells wrapper instances apart even when their names match.
        int hash = System.identityHashCode(this);
        String name = this.name;
        // The capacity is the exact output length; name "load" and hash 12345 give "load@12345",
        // 10 characters. A null name counts as the four characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hash).length());
        sb.append(name);
        sb.append("@");
        sb.append(hash);
        return sb.toString();
    }
}
