/*
 * Operation that reads a Key2 from argument 0 and emits whatever the sink's lookup returns for it.
 * A null key throws NullPointerException at getClass().
 */
package unnamed;

public final class ValueForwarder extends BaseOp {
    public static final ValueForwarder DEFAULT = new ValueForwarder(0, 1, 1);

    @Override
    public final void execute(CoreContext context, Applier applier, ActionSink sink, Frame frame, ExecutionContext executionContext) {
        Key2 key = (Key2) context.getArg(0);
        key.getClass();
        sink.emit(sink.lookup(key));
    }

    public ValueForwarder(int ints, int objects, int results) {
        super(ints, objects, results);
    }
}
