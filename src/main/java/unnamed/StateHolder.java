/*
 * Pairs an atomic reference, starting at null, with a continuation state, and runScoped runs a
 * function in a coroutine scope through a ScopedBlock tied to a holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final AtomicReference reference = new AtomicReference<>(null);
    public final ContinuationState2 state = new ContinuationState2();

    public static Object runScoped(StateHolder holder, UnaryFunction unaryFunction, Continuation2 continuation2) {
        // getClass serves only as a null check on holder.
        holder.getClass();
        return CoroutineScopeFactory.runInScope(new ScopedBlock(holder, unaryFunction, null, 4), continuation2);
    }
}
