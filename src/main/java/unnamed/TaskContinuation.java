/*
 * Kotlin ContinuationImpl that records a resumed value and re-enters ContextHolder2.resume with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TaskContinuation extends ContinuationImpl {
    public final ContextHolder2 owner;
    public Object result;
    public int label;

    public TaskContinuation(ContextHolder2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then re-enters owner.resume with a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
