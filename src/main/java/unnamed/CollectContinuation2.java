/*
 * Suspension state for SourceFlow.collect: invokeSuspend stores the resumed result and re-enters
 * collect, passing this continuation.
 */
package unnamed;

public final class CollectContinuation2 extends Continuation3 {
    public final SourceFlow flow;
    public Object result;
    public int label;
    public CollectTarget collectTarget;
    public int step;

    public CollectContinuation2(SourceFlow flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention by which the re-entered
        // function recognises that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
