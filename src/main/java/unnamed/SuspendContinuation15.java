/*
 * On resume it stores the incoming result, marks the label and calls owner.execute again, passing
 * itself as the continuation.
 */
package unnamed;

/**
 * Continuation state for a suspend call into {@link RouteResumer}.
 */
public final class SuspendContinuation15 extends Continuation3 {

    public SuspendContinuation15(RouteResumer owner, Continuation3 parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits.
        this.label |= Integer.MIN_VALUE;

        // Calls execute with null and 0 arguments; the saved state travels in this object.
        return owner.execute(null, 0.0f, null, this);
    }

    public final RouteResumer owner;
    public int label;
    public Object result;
}
