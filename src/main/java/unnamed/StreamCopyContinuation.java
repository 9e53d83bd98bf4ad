/*
 * Continuation holding the locals of a suspended StreamFunctions.copy call between suspensions.
 */
package unnamed;

public final class StreamCopyContinuation extends Continuation3 {
    public ByteSource source;
    public Buffer2 buffer;
    public AutoCloseable resource;
    public Appendable destination;
    public int offset;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed result and sets the sign bit of label, then calls copy again with
        // this continuation.
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return StreamFunctions.copy(null, null, 0, this);
    }
    public StreamCopyContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
