/*
 * Holds a suspended fetch's locals and resume label, and re-enters PaintSpec.resume with itself
 * when resumed.
 */
package unnamed;

public final class FetchContinuation extends Continuation3 {
    public FetchRequest request;
    public FetchResponseHandler response;
    public CallbackState callback;
    public ScopeState session;
    public Object result;
    public int label;

    public FetchContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the state number in the low bits intact; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return PaintSpec.resume(null, null, 0L, null, this);
    }
}
