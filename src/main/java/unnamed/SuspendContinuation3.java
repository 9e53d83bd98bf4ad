/*
 * Suspension state for GestureSessionHandler.closeSession: on resumption it stores the result,
 * sets the sign bit of label, and calls closeSession again with itself so that call can tell it is
 * being resumed.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public final GestureSessionHandler handler;

    public SuspendContinuation3(GestureSessionHandler gestureSessionHandler, Continuation3 continuation) {
        super(continuation);
        this.handler = gestureSessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GestureSessionHandler.closeSession(this.handler, this);
    }
}
