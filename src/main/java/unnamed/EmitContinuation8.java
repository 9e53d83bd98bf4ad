/*
 * Resumable state for Emitter.emit: it stores the value it is resumed with, sets the top bit of
 * label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation8 extends Continuation3 {
    public Object result;
    public int label;
    public final Emitter this$0;

    public EmitContinuation8(Emitter emitter, Continuation2 continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
