/*
 * RouteCallback carrying a continuation and a RouteValue. getValue returns the stored value and
 * getLongValue always returns null.
 */
package unnamed;

public final class RouteFunction extends RouteCallback {

    public final SuspendTaskContinuation context;
    public final RouteValue value;

    public RouteFunction(SuspendTaskContinuation context, RouteValue value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public final Long getLongValue() {
        return null;
    }

    @Override
    public final RouteValue getValue() {
        return this.value;
    }
}
