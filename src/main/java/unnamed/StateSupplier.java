/*
 * Computes a value from a StateStore on demand, with mode choosing what is computed.
 */
package unnamed;

public final class StateSupplier implements ValueSupplier {

    public final StateStore state;
    public final int mode;


    public StateSupplier(StateStore state, int mode) {
        this.mode = mode;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        StateStore store = state;

        return currentMode == 0
                ? Boolean.valueOf(!ObjectsUtil.equal(store.targetState.getValue(), store.currentState())
                || store.startTime.getLong() != Long.MIN_VALUE || ((Boolean)store.seekingState.getValue()).booleanValue())
                : store.snapshotValue();
    }
}
