/*
 * Function object that registers a select clause waiting on a job's completion. invoke rereads the
 * job state in a loop: a finished job completes the select at once with Unit. Otherwise it retries
 * until register returns a non-negative result, then installs a completion handler with
 * SelectJoinAction and keeps the returned handle on the select.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SelectJoinRegistrar extends FunctionReferenceAdapter implements Function3 {
    public static final SelectJoinRegistrar INSTANCE = new SelectJoinRegistrar(3, Cancellable4.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Cancellable4 job = (Cancellable4) p0;
        SelectInstance select = (SelectInstance) p1;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Cancellable4.stateUpdater;
        Object state;
        Unit unit;
        do {
            state = job.readState();
            unit = Unit.INSTANCE;
            // Job already complete: select immediately
            if (!(state instanceof Incomplete)) {
                select.result = unit;
                return unit;
            }
        } while (job.register(state) < 0);
        select.handle = ChannelUtils.invokeOnCompletion(job, true, new SelectJoinAction(job, select));
        return unit;
    }

    public SelectJoinRegistrar(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
