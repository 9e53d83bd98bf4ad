/*
 * Handles a Status in one of two modes fixed by the constructor. Kind 0 consumes the pending
 * result under its lock and completes a TaskCompletionSource with null or an exception. Kind 1
 * removes the pending result from a VideoFolderCache's map. The pending result may be consumed
 * only once, because the checks reject a second consumption.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import j$.util.Objects;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ResultCallback6 {
    public final int kind;
    public final BasePendingResult pendingResult;
    public final Object taskSource;

    /**
     * Kind 1 constructor. The cache must be non-null, and it is stored as taskSource.
     */
    public ResultCallback6(VideoFolderCache keepRefsSet, BasePendingResult basePendingResult) {
        this.kind = 1;
        this.pendingResult = basePendingResult;
        this.taskSource = Objects.requireNonNull(keepRefsSet);
    }

    public final void onResult(Status result) {
        switch (this.kind) {
            case 0:
                if (result.i()) {
                    BasePendingResult pendingResult = this.pendingResult;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Preconditions4.checkState("Result has already been consumed.", !pendingResult.g);
                    try {
                        // A zero timeout means this never blocks. When await returns false, or on
                        // interrupt, pendingResult.c is called with a Status before readiness is
                        // asserted.
                        if (!pendingResult.b.await(0, unit)) {
                            pendingResult.c(Status.x);
                        }
                    } catch (InterruptedException e) {
                        pendingResult.c(Status.f);
                    }
                    Preconditions4.checkState("Result is not ready.", pendingResult.d());

                    ApiResult resolveParams;
                    // The checks are repeated under pendingResult.a so that reading and nulling
                    // field e and setting g happen together. A concurrent caller then fails the
                    // consumed check.
                    synchronized (pendingResult.a) {
                        Preconditions4.checkState("Result has already been consumed.", !pendingResult.g);
                        Preconditions4.checkState("Result is not ready.", pendingResult.d());
                        resolveParams = pendingResult.e;
                        pendingResult.e = null;
                        pendingResult.g = true;
                    }

                    // getAndSet clears d either way. The task completes with null only when d was
                    // already null; otherwise ErrorReporter.report is called and the task is left
                    // as is.
                    if (pendingResult.d.getAndSet(null) == null) {
                        Preconditions4.checkNotNull(resolveParams);
                        ((TaskCompletionSource) this.taskSource).setResult(null);
                    } else {
                        ErrorReporter.report();
                    }
                } else {
                    ((TaskCompletionSource) this.taskSource).setException(result.c != null ? new UpdateException(result) : new StatusException(result));
                }
                return;
            // Kind 1 ignores the status and only drops this pending result from the cache's map.
            default:
                ((Map) ((VideoFolderCache) this.taskSource).pendingResults).remove(this.pendingResult);
        }
    }

    public ResultCallback6(BasePendingResult pendingResult, TaskCompletionSource taskCompletionSource, Dispatcher dispatcher) {
        this.kind = 0;
        this.pendingResult = pendingResult;
        this.taskSource = taskCompletionSource;
    }
}
