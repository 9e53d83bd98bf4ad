/*
 * Flow slot tied to a TripTracker that must be set before use. It reads the tracker's current
 * state only after checking that the current context key is AccountStore2.key, and it matches only
 * that key.
 */
package unnamed;

public final class StateFlowSlot extends FlowSlot {
    public TripTracker stateFlow;

    @Override
    public final Object readValue() {
        ContextKey flow = ContextKeys.current;
        this.stateFlow.getClass();
        if (flow != AccountStore2.key) {
            Checks.fail("Check failed.");
        }
        return this.stateFlow.state.getValue();
    }

    @Override
    public final boolean matches(ContextKey other) {
        this.stateFlow.getClass();
        return other == AccountStore2.key;
    }
}
