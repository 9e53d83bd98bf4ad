/*
 * Measurable wrapper that answers layout queries for a wrapped node. Intrinsic sizes are delegated
 * to the node's measure policy. measure resets each child's lookahead usage, then runs that
 * policy. Alignment-line lookups record whether they happened during lookahead or normal
 * measuring, lay out children and cache the result. The alignment, measure and dirty-marking paths
 * require a non-null lookahead pass state.
 */
package unnamed;

public final class IntrinsicMeasureNode extends ParentMeasurable {

    public IntrinsicMeasureNode(Measurable measurable) {
        super(measurable);
    }

    @Override
    public int getAlignmentLine(AlignmentLine line) {
        LookaheadPassState lookaheadMpc = this.wrapped.node.stateHolder.lookaheadPass;
        // Throws NullPointerException if the node has no lookahead pass state.
        lookaheadMpc.getClass();
        LayoutDelegate intrinsicsPolicy = lookaheadMpc.delegate;
        LayoutState currentLayoutState = intrinsicsPolicy.state;
        AlignmentLines mpc = lookaheadMpc.alignmentLines;
        Boolean intrinsicsUsageByParent = null;
        // During lookahead measuring, records the use and, if the alignment values are stale,
        // requests a layout so they are recomputed. Otherwise it only records use during measure.
        if (currentLayoutState == LayoutState.LookaheadMeasuring) {
            mpc.usedDuringLookahead = true;
            if (mpc.dirty) {
                intrinsicsPolicy.layoutPending = true;
                intrinsicsPolicy.alignmentLayoutPending = true;
            }
        } else {
            mpc.usedDuringMeasure = true;
        }
        // Saves the coordinator's placingForAlignment flag, forces it true while children are laid
        // out, then restores it. The restored value is false when there was no coordinator before.
        LookaheadNode before = lookaheadMpc.coordinator().lookahead;
        if (before != null) {
            intrinsicsUsageByParent = before.placingForAlignment;
        }
        LookaheadNode during = lookaheadMpc.coordinator().lookahead;
        if (during != null) {
            during.placingForAlignment = true;
        }
        lookaheadMpc.layoutChildren();
        LookaheadNode after = lookaheadMpc.coordinator().lookahead;
        if (after != null) {
            after.placingForAlignment = intrinsicsUsageByParent != null ? intrinsicsUsageByParent : false;
        }
        Integer position = (Integer) mpc.values.get(line);
        // A line that the children did not provide reads as Integer.MIN_VALUE.
        int linePosition = position != null ? position : Integer.MIN_VALUE;
        alignmentCache.put(linePosition, line);
        return linePosition;
    }

    @Override
    public int minIntrinsicHeight(int width) {
        CryptoHelper helper = this.wrapped.node.helper();
        ValueCallbackHolder holder = (ValueCallbackHolder) helper.payload;
        // Each intrinsic query passes the node's outer measurable, its child list and the given
        // cross-axis size to the policy returned by getValue2.
        return helper.getValue2().minIntrinsicHeight((Measurable)holder.measurables.outer, holder.childList(), width);
    }

    @Override
    public int minIntrinsicWidth(int height) {
        CryptoHelper helper = this.wrapped.node.helper();
        ValueCallbackHolder holder = (ValueCallbackHolder) helper.payload;
        return helper.getValue2().minIntrinsicWidth((Measurable)holder.measurables.outer, holder.childList(), height);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        CryptoHelper helper = this.wrapped.node.helper();
        ValueCallbackHolder holder = (ValueCallbackHolder) helper.payload;
        return helper.getValue2().maxIntrinsicHeight((Measurable)holder.measurables.outer, holder.childList(), width);
    }
    @Override
    public int maxIntrinsicWidth(int height) {
        CryptoHelper helper = this.wrapped.node.helper();
        ValueCallbackHolder holder = (ValueCallbackHolder) helper.payload;
        return helper.getValue2().maxIntrinsicWidth((Measurable)holder.measurables.outer, holder.childList(), height);
    }


    @Override
    public LayoutNode measure(long constraints) {
        setMeasurementConstraints(constraints);
        NodeVector children = this.wrapped.node.children();
        Object[] objects = children.elements;
        int count = children.size;
        // Resets every child's lookahead usage before the policy runs, so no usage from an earlier
        // pass carries over into this one.
        for (int index = 0; index < count; index++) {
            ValueCallbackHolder child = (ValueCallbackHolder) objects[index];
            LookaheadPassState mpc = child.stateHolder.lookaheadPass;
            mpc.getClass();
            mpc.usage = UsageKind.NotUsed;
        }
        ValueCallbackHolder measurable = this.wrapped.node;
        // Stores the policy's result on this wrapper via applyResult and returns the wrapper
        // itself as the measured node.
        ParentMeasurable.applyResult(this, measurable.measurePolicy.measure(this, measurable.childList(), constraints));
        return this;
    }

    @Override
    public void markLayoutDirty() {
        LookaheadPassState lookaheadMpc = this.wrapped.node.stateHolder.lookaheadPass;
        lookaheadMpc.getClass();
        lookaheadMpc.markDirty();
    }
}
