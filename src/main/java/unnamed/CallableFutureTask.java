/*
 * Runs either a Callable or a FutureSupplier2 and passes its outcome to a SettableFuture. The
 * constructor used fixes kind, 1 for a Callable and 0 for a supplier, and the other methods branch
 * on it. callTask produces a plain value or a future. setResult then completes the settable future
 * with that value, or with the returned future's eventual outcome, and setException fails it.
 * Anything thrown by the task leaves callTask unchanged through rethrow.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends SyncTarget {

    public final SettableFuture future;
    public final Object task;
    public final int kind;

    public CallableFutureTask(SettableFuture settableFuture, Callable callable) {
        super(2);
        this.kind = 1;
        this.future = settableFuture;
        // throw null raises a NullPointerException, so a null Callable is rejected here; the
        // supplier constructor has no such check.
        if (callable == null) {
            throw null;
        }
        this.task = callable;
    }

    @Override
    public final Object callTask()
        throws TaskException {
        switch (kind) {
            default:
                Object result;
                try {
                    // Any throwable from call, checked or not, leaves through rethrow as it is
                    // instead of being wrapped.
                    result = ((Callable) task).call();
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                return result;

            case 0:
                Object supplied;
                try {
                    supplied = ((FutureSupplier2) task).provideFuture();
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                // The supplier's result must be a ListenableFuture; any other type fails this cast
                // with a ClassCastException.
                ListenableFuture returned = ((ListenableFuture) (supplied));
                supplied = null;
                if (returned != null) {
                    supplied = returned;
                } else {
                    // A null future is reported through ErrorReporter with the task in the
                    // message; if report returns, callTask then returns null.
                    ErrorReporter.report(WeatherIcon.formatMessage(
                            "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                            task));
                }
                return supplied;
        }
    }

    @Override
    public final String pendingToString() {
        switch (kind) {
            default:
                return ((FutureSupplier2) task).toString();

            case 1:
                return ((Callable) task).toString();
        }
    }

    @Override
    public final boolean isDone() {
        switch (kind) {
            default:
                return future.isDone();

            case 0:
                return future.isDone();
        }
    }

    @Override
    public final void setResult(Object obj) {
        switch (kind) {
            case 0:
                // In the supplier form obj is the future returned by callTask, so the settable
                // future takes on that future's eventual result or failure.
                obj = (ListenableFuture) obj;
                future.completeWith(((ListenableFuture) (obj)));
                return;

            case 1:
                future.complete(obj);
                return;
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        // Both kinds fail the same future in the same way; the SettableFuture is handled here
        // through its ConfigFuture type.
        ConfigFuture target = future;
        switch (kind) {
            case 0:
                target.fail(throwable);
                return;

            default:
                target.fail(throwable);
                return;
        }
    }

    public CallableFutureTask(SettableFuture settableFuture, FutureSupplier2 supplier) {
        super(2);
        this.kind = 0;
        this.future = settableFuture;
        this.task = supplier;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
