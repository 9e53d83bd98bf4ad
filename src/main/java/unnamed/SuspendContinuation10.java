/*
 * Holds resumption state for ScrollController.performScroll: it keeps the resumed value and saved
 * locals, then calls performScroll again with itself.
 */
package unnamed;

public final class SuspendContinuation10 extends Continuation3 {
    public Object savedState;
    public ContinuationState2 savedRecord;
    public final ScrollController owner;
    public Object result;
    public int label;

    public SuspendContinuation10(ScrollController scrollController, Continuation3 continuation3) {
        super(continuation3);
        this.owner = scrollController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and leaves its lower bits unchanged, so performScroll can
        // still read them.
        this.label |= Integer.MIN_VALUE;
        return this.owner.performScroll(this);
    }
}
