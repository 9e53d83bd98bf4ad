/*
 * A suspension frame for enqueueSuspending on its owner. On resume it stores the result, sets the
 * label's top bit, which marks the frame as resumed under the Kotlin convention, and calls that
 * method again with itself.
 */
package unnamed;

public final class OwnerContinuation2 extends Continuation3 {
    public EnqueueRequest firstArg;
    public Object result;
    public ContinuationState2 secondArg;
    public int label;
    public final MultiRoleHelper owner;

    public OwnerContinuation2(MultiRoleHelper owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.enqueueSuspending(null, this);
    }
}
