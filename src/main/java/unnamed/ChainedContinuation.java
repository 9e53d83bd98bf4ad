/*
 * Holds the suspended state of a ChainedFunction coroutine: spilled locals, the resume result and
 * the state label. invokeSuspend sets the label's sign bit before re-entering owner.invoke, which
 * marks the call as a resumption.
 */
package unnamed;

public final class ChainedContinuation extends Continuation3 {
    public ChainedFunction L$0;
    public Object L$1;
    public Object L$2;
    public SyncedFileWriter L$3;
    public Object result;
    public int label;
    public final ChainedFunction owner;

    public ChainedContinuation(ChainedFunction owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
