/*
 * Takes a table from object slot 1 and an anchor from slot 0, then has the sink insert from that
 * table at the anchor's index, wrapped in begin and end calls.
 */
package unnamed;

public final class ApplyOp extends BaseOperation {
    public static final ApplyOp INSTANCE = new ApplyOp(0, 2, 1);

    public ApplyOp(int argCount, int restore, int defaultCount) {
        super(argCount, restore, defaultCount);
    }

    @Override
    public final void apply(CoreContext coreContext, Applier applier, ActionSink actionSink, Frame frame, ExecutionContext executionContext) {
        SourceTable table = (SourceTable)coreContext.getObject(1);
        TableAnchor anchor = (TableAnchor)coreContext.getObject(0);
        actionSink.begin();
        // getClass makes a null anchor throw before the sink receives any insert.
        anchor.getClass();
        actionSink.insertFrom(table, table.indexOf(anchor));
        actionSink.end();
    }
}
