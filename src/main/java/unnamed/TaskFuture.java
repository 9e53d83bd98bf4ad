/*
 * FutureTask whose done() hook reports the outcome in one of two modes. Mode 0, from the Callable
 * constructor, passes the result or the failure to owner as a CompletionListener unless the task
 * was cancelled, and then clears owner. Mode 1, from the worker constructor, posts the result to
 * the AsyncTaskWorker unless its cancelled flag is set, posts null on cancellation, and logs
 * failures.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {
    public final int mode;
    public Object owner;

    public TaskFuture(AsyncTaskWorker asyncTaskWorker, WorkerCallable workerCallable) {
        super(workerCallable);
        this.mode = 1;
        this.owner = asyncTaskWorker;
    }

    @Override
    public final void done() {
        switch (this.mode) {
            case 0:
                try {
                    if (!isCancelled()) {
                        try {
                            ((CompletionListener) this.owner).onComplete((CompletionResult) get());
                        } catch (InterruptedException | ExecutionException e) {
                            ((CompletionListener) this.owner).onComplete(new CompletionResult(e));
                        }
                    }
                    return;
                } finally {
                    // owner is cleared on every exit path, so the listener is not retained after
                    // completion.
                    this.owner = null;
                }
            default:
                AsyncTaskWorker asyncTaskWorker = (AsyncTaskWorker) this.owner;
                AtomicBoolean atomicBoolean = asyncTaskWorker.cancelled;
                try {
                    Object obj = get();
                    if (!atomicBoolean.get()) {
                        asyncTaskWorker.postResult(obj);
                    }
                } catch (InterruptedException e) {
                    Log.w("AsyncTask", e);
                } catch (ExecutionException e) {
                    ErrorReporter.logError("An error occurred while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    if (!atomicBoolean.get()) {
                        asyncTaskWorker.postResult(null);
                    }
                } catch (Throwable e) {
                    ErrorReporter.logError("An error occurred while executing doInBackground()", e);
                }
                return;
        }
    }

    public TaskFuture(Callable callable) {
        super(callable);
        // In this mode owner starts null and must hold a CompletionListener before the task
        // completes.
        this.mode = 0;
    }
}
