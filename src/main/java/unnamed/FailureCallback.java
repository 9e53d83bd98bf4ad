/*
 * Completion handler for one child node. When it fires, it hands over to the next child that can
 * still be waited on. Only when no such child remains does it close the child list and finish the
 * owner with its final state.
 */
package unnamed;

public final class FailureCallback extends BaseCallback {
    public final Cancellable4 owner;
    public final FinishingState callback;
    public final ChildNode context;
    public final Object key;

    public FailureCallback(Cancellable4 cancellableK, FinishingState cancellable, ChildNode complete, Object failure) {
        this.owner = cancellableK;
        this.callback = cancellable;
        this.context = complete;
        this.key = failure;
    }

    @Override
    public final void handle(Throwable cause) {
        ChildNode complete = this.context;
        ChildNode complete2 = Cancellable4.nextChild(complete);
        Cancellable4 k = this.owner;
        FinishingState success = this.callback;
        Object state = this.key;
        // true from tryWaitForChild means a later child is now being waited on, so finishing is
        // left to that child's handler.
        if (complete2 != null && k.tryWaitForChild(success, complete2, state)) {
            return;
        }
        // The list is closed before the next child is looked up again. A child that is found only
        // now is still waited on before afterCompletion runs.
        success.list.close(new IntHolder(2), 2);
        ChildNode complete3 = Cancellable4.nextChild(complete);
        if (complete3 == null || !k.tryWaitForChild(success, complete3, state)) {
            k.afterCompletion(k.finalState(success, state));
        }
    }

    @Override
    public final boolean isOnCancelling() {
        // Always false, so this handler is not marked as an on-cancelling handler.
        return false;
    }
}
