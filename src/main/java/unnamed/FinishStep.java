/*
 * An operation step whose handle ignores every context argument and only calls finish on the
 * ActionSink; DEFAULT is a shared instance.
 */
package unnamed;

public final class FinishStep extends BaseOp {
    public static final FinishStep DEFAULT = new FinishStep(0, 0, 3);

    @Override
    public final void handle(CoreContext coreContext, Applier applier, ActionSink actionSink, Frame frame, ExecutionContext executionContext) {
        actionSink.finish();
    }

    public FinishStep(int kind, int target, int executionPolicy) {
        super(kind, target, executionPolicy);
    }
}
