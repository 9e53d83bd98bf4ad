/*
 * A continuation frame holding a result, an exception and a label. When resumed, it records the
 * value and re-enters SuspendingTasks.execute with itself as the continuation.
 */
package unnamed;

public final class SuspendingCall
        extends Continuation3 {

    public Throwable exception;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Sets the top bit of label before re-entry while keeping the lower bits.
        this.label |= 0x80000000;
        return SuspendingTasks.execute(null, null, null, this);
    }

    public SuspendingCall(final Continuation2 continuation) {
        super(continuation);
    }
}
