/*
 * Registration function for a select clause that waits on a Cancellable4 job's result. If the job
 * has already finished, its result is written to the registration at once. Otherwise the job is
 * started and a completion handler is attached, which holds both the job and the registration.
 * INSTANCE is a reference to onAwaitInternalRegFunc with arity 3.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SelectAwaitRegistration extends FunctionReferenceAdapter implements Function3 {
    public static final SelectAwaitRegistration INSTANCE = new SelectAwaitRegistration(3, Cancellable4.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // unnamed.Function3
    public final Object invoke(Object job, Object select, Object param) {
        Cancellable4 cancellable = (Cancellable4) job;
        SelectRegistration registration = (SelectRegistration) select;
        AtomicReferenceFieldUpdater stateUpdater = Cancellable4.stateUpdater;
        while (true) {
            Object state = cancellable.getState();
            if (!(state instanceof IncompleteState)) {
                // A CompletedWithError state is stored as it is; any other final state is unboxed
                // to its plain value first.
                registration.result = !(state instanceof CompletedWithError) ? StateUtil.unbox(state) : state;
            } else {
                // retry when the job could not be started yet
                if (cancellable.start(state) < 0) {
                    // A negative result reads the state again and retries; a result of zero or
                    // more goes on to attach the handler.
                    continue;
                }
                // The handle returned by the registration is kept on the select registration as
                // its disposable.
                registration.disposable = CompletionUtil.register(cancellable, true, new SelectOnAwaitHandler(cancellable, registration));
            }
            return UnitValue.INSTANCE;
        }
    }

    public SelectAwaitRegistration(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
