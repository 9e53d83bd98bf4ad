/*
 * Continuation that, when resumed, stores the result and calls FlowReader.read again, passing
 * itself.
 */
package unnamed;

public final class SuspendContinuation12 extends Continuation3 {
    public ReaderState owner;
    public Object result;
    public int label;
    public final FlowReader scope;

    public SuspendContinuation12(FlowReader scope, Continuation3 completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its other bits, before this continuation goes
        // back into read.
        this.label |= Integer.MIN_VALUE;
        return this.scope.read(null, false, this);
    }
}
