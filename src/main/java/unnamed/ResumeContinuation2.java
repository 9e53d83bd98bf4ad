/*
 * Continuation that resumes DeferredValue.await. On resumption it stores the result, sets the sign
 * bit of labelBits and calls await again, passing itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation3 {
    public final DeferredValue owner;
    public Object result;
    public Label label;
    public int labelBits;

    public ResumeContinuation2(final DeferredValue owner, final Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
