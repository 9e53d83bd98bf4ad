/*
 * Resumption record for RadioStationManager.fetchStations. It stores the resumed value, sets the
 * top bit of label and calls fetchStations again with itself. An outcome that is not the suspended
 * marker is wrapped in a ResultBox.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation3 {
    public StationQuery query;
    public Object result;
    public int label;
    public final RadioStationManager manager;

    public SuspendContinuation4(RadioStationManager manager, Continuation3 $completion) {
        super($completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.fetchStations(null, null, this);
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultBox(outcome);
    }
}
