/*
 * Updates a node's slot state in one of three modes fixed at construction, sharing that state
 * through owner. Mode 0 attaches or creates the node's NodeSlotsState and records it on the owner,
 * mode 1 sets its parent from value, and any other mode installs a NodeMeasurePolicy built from
 * the state, value and tag. Modes other than 0 read owner.requireState(), so they rely on
 * owner.state being set first.
 */
package unnamed;

public final class NodeStateUpdater implements TwoArgCallback {
    public final int mode;
    public final NodeStateOwner owner;

    public NodeStateUpdater(NodeStateOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object node, Object value) {
        int mode = this.mode;
        vo7 unit = vo7.a;
        NodeStateOwner owner = this.owner;
        ValueCallbackHolder state;
        switch (mode) {
            case 0: {
                ReusePolicy policy = owner.policy;
                state = (ValueCallbackHolder) node;
                NodeSlotsState nodeState = state.slotsState;
                if (nodeState == null) {
                    nodeState = new NodeSlotsState(state, policy);
                    state.slotsState = nodeState;
                }
                owner.state = nodeState;
                owner.requireState().prepare();
                NodeSlotsState stateFlow = owner.requireState();
                // Policies are compared by reference; only on a mismatch is the owner's policy
                // stored, refresh(false) run and the node invalidated with argument 7.
                if (stateFlow.policy != policy) {
                    stateFlow.policy = policy;
                    stateFlow.refresh(false);
                    ValueCallbackHolder.invalidate(stateFlow.node, false, 7);
                }
                return unit;
            }
            case 1:
                owner.requireState().parent = (CompositionParent) value;
                return unit;
            default: {
                state = (ValueCallbackHolder) node;
                NodeSlotsState stateFlow = owner.requireState();
                String tag = stateFlow.tag;
                state.setPolicy(new NodeMeasurePolicy(stateFlow, (TwoArgCallback) value, tag));
                return unit;
            }
        }
    }
}
