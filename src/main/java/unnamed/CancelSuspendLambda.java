/*
 * A two-parameter suspend block that, when run, cancels work held by its CancellableOwner. invoke
 * casts its arguments to a scope and a continuation, builds a fresh copy through create and runs
 * that copy's invokeSuspend with Unit. caseIndex is carried into the copy and decides which cancel
 * path runs. No case suspends, so the call finishes and returns Unit in one step.
 */
package unnamed;

public final class CancelSuspendLambda extends SuspendLambda implements Function22 {
    /**
     * Cases 1 and 4 cancel owner.state only while it is active; every other value calls
     * owner.cancel().
     */
    public final int caseIndex;
    public final CancellableOwner owner;

    public CancelSuspendLambda(CancellableOwner cancellableOwner, Continuation2 continuation2, int caseIndex) {
        // The 2 given to the superclass matches the two arguments invoke takes.
        super(2, continuation2);
        this.caseIndex = caseIndex;
        this.owner = cancellableOwner;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The scope argument is ignored here. Any index outside 0 to 4, negative ones included,
        // becomes 5, which invokeSuspend handles through its default branch just as it handles 0,
        // 2 and 3.
        switch (this.caseIndex) {
            case 0:
                return new CancelSuspendLambda(this.owner, continuation2, 0);
            case 1:
                return new CancelSuspendLambda(this.owner, continuation2, 1);
            case 2:
                return new CancelSuspendLambda(this.owner, continuation2, 2);
            case 3:
                return new CancelSuspendLambda(this.owner, continuation2, 3);
            case 4:
                return new CancelSuspendLambda(this.owner, continuation2, 4);
            default:
                return new CancelSuspendLambda(this.owner, continuation2, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing. A first argument that is not a CoroutineScope fails
        // with ClassCastException, and the result is Unit because invokeSuspend never suspends.
        switch (this.caseIndex) {
            case 0:
                return ((CancelSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CancelSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CancelSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CancelSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CancelSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CancelSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CancellableOwner owner = this.owner;
        switch (caseIndex) {
            case 0:
                // A failed result is rethrown here, so the cancel below is skipped.
                ResultKt.throwOnFailure(obj);
                owner.cancel();
                return unit;
            case 1: {
                ResultKt.throwOnFailure(obj);
                ContinuationState2 flow = owner.state;
                // A state that is no longer active is left untouched; an active one is cancelled
                // with a null argument.
                if (flow.isActive()) {
                    flow.cancel(null);
                }
                return unit;
            }
            case 2:
                ResultKt.throwOnFailure(obj);
                owner.cancel();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                owner.cancel();
                return unit;
            case 4: {
                ResultKt.throwOnFailure(obj);
                ContinuationState2 flow = owner.state;
                if (flow.isActive()) {
                    flow.cancel(null);
                }
                return unit;
            }
            default:
                ResultKt.throwOnFailure(obj);
                owner.cancel();
                return unit;
        }
    }
}
