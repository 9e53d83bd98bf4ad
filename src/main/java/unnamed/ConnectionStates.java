package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The road-snapshot link that LocationService reads on each real fix: its connection status and
 * the latest RoadSnapshot (null until one arrives). It starts disconnected; whoever delivers
 * snapshots sets both flows.
 */
public final class ConnectionStates {
    public static final Holder connectionState = new Holder(StateFlowKt.MutableStateFlow(ConnectionStatus.DISCONNECTED));
    public static final Holder snapshotState = new Holder(StateFlowKt.MutableStateFlow(null));

    private ConnectionStates() {
    }

    /** One shared value as a state flow. */
    public static final class Holder {
        public final MutableStateFlow flow;

        public Holder(MutableStateFlow flow) {
            this.flow = flow;
        }
    }
}
