/*
 * Holds the state of a resumed suspending call, with result and label, and passes itself back into
 * MultiRoleHelper.execute whenever invokeSuspend is called.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation3 {
    public Object result;
    public int label;
    public ContinuationState2 savedState;
    public final MultiRoleHelper helper;

    public SuspendContinuation(MultiRoleHelper multiRoleHelper, Continuation3 continuation3) {
        super(continuation3);
        this.helper = multiRoleHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so execute can tell this call is a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.helper.execute(this);
    }
}
