/*
 * Holds resumption state for owner.syncSession. invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls syncSession again with this continuation and a null first argument.
 */
package unnamed;

import android.content.Context;

public final class SyncSessionContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public SuspendCallback callback;
    public Context context;
    public final SuspendFlow owner;
    public SyncSessionContinuation(SuspendFlow owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncSession(null, this);
    }
}
