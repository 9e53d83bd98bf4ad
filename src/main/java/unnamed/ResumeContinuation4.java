/*
 * Keeps the suspend state for RouteResumer.resumeRoute. On resume it stores the result and sets
 * the sign bit of label, the Kotlin coroutine marker that tells resumeRoute this call is a
 * resumption rather than a fresh entry.
 */
package unnamed;

public final class ResumeContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final RouteResumer owner;

    public ResumeContinuation4(RouteResumer routeResumer, Continuation3 continuation) {
        super(continuation);
        this.owner = routeResumer;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RouteResumer.resumeRoute(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
