/*
 * Runs a dispatch step unless mode is 0. For any other mode, a deferrable step is handed to the
 * listener's onDeferred instead of being run once the depth read from CURRENT exceeds 20.
 */
package unnamed;

public final class ModeDispatcher {
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    private final void dispatchNoop(DispatchStep event, Object name, StepListener listener) {
    }

    public final void dispatch(DispatchStep event, Object name, StepListener listener) {
        // Mode 0 drops every step without notifying the listener.
        switch (this.mode) {
            case 0:
                return;
            default:
                // Deep nesting hands the payload to the listener instead of running the step
                if (event.deferrable && ((DepthCounter) DepthCounter.CURRENT.get()).depth > 20) {
                    // A depth of 21 or more defers, while exactly 20 still runs the step.
                    listener.onDeferred(name, event.payload);
                    return;
                } else {
                    event.run(name, listener);
                    return;
                }
        }
    }
}
