/*
 * Holds the suspended state of the worker's doWork coroutine: each resume stores the value, sets
 * the sign bit of label and re-enters doWork with this object.
 */
package unnamed;

import com.dradabex.service.appsync.AppSyncWorker;

public final class AppSyncWorkerContinuation extends Continuation3 {
    public final AppSyncWorker worker;
    public int label;
    public Object result;

    public AppSyncWorkerContinuation(
            AppSyncWorker worker,
            Continuation3 completion
    ) {
        super(completion);
        this.worker = worker;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
