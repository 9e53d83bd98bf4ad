/*
 * Saved state for a suspended ScrollController.scroll call. invokeSuspend stores the input, sets
 * the sign bit of label while keeping its lower bits, and calls scroll again with this object.
 */
package unnamed;

public final class ResumeContinuation6 extends Continuation3 {
    public final ScrollController owner;
    public Object result;
    public int label;
    public long position;
    public Object input;

    public ResumeContinuation6(final ScrollController owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(this);
    }
}
