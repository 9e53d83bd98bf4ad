/*
 * Holds the suspended state of ChunkedEncodingEmitter.emit and re-enters that method with this
 * object when resumed.
 */
package unnamed;

public final class EmitContinuation10 extends ContinuationImpl {
    public Object result;
    public int label;
    public ChunkedEncodingEmitter savedEmitter;
    public Object savedValue;
    public final ChunkedEncodingEmitter emitter;

    public EmitContinuation10(ChunkedEncodingEmitter chunkedEncodingEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = chunkedEncodingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells emit that this continuation is resuming, so it reuses the
        // object and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
