/*
 * Singleton operation that puts one slot value at endIndex, which is derived from the group after
 * the anchor, and works only while the sink is not inserting. A SlotEntry value is first added to
 * both the frame's element set and its group list.
 */
package unnamed;

public final class AppendSlotOp extends BaseOp {
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    @Override
    public final void apply(CoreContext core, NodeApplier applier, ActionSink sink, Frame frame, ExecutionContext executionContext) {
        Key2 anchor = (Key2) core.getArg(0);
        Object slot = core.getArg(1);
        if (slot instanceof SlotEntry) {
            SlotEntry entry = (SlotEntry) slot;
            ((SlotEntrySet) frame.elements).add(entry);
            ((SlotEntryList) frame.groups).add(entry);
        }
        if (sink.insertDepth != 0) {
            Checks.fail("Can only append a slot if not current inserting");
        }
        int previousStart = sink.insertStart;
        int previousEnd = sink.insertEnd;
        int anchorIndex = sink.indexOf(anchor);
        int endIndex = sink.computeIndex(sink.groupArray, sink.getOffset(anchorIndex + 1));
        sink.insertStart = endIndex;
        sink.insertEnd = endIndex;
        sink.shift(1, anchorIndex);
        // A saved insert range at or after endIndex is moved one place right to match the slot
        // added there. For example, a saved 5 and 7 with endIndex 3 are restored as 6 and 8.
        if (previousStart >= endIndex) {
            previousStart++;
            previousEnd++;
        }
        sink.slots[endIndex] = slot;
        sink.insertStart = previousStart;
        sink.insertEnd = previousEnd;
    }

    public AppendSlotOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
