/*
 * Operation that reads two object arguments from the context and hands them to the applier:
 * argument 1, cast to TwoArgCallback, and argument 0.
 */
package unnamed;

public final class ApplyInvoker extends BaseOp {
    public static final ApplyInvoker INSTANCE = new ApplyInvoker(0, 2, 1);

    @Override
    public final void execute(
            CoreContext context,
            Applier applier,
            ActionSink sink,
            Frame frame,
            ExecutionContext execution
    ) {
        Object arg0 = context.getArg(0);
        TwoArgCallback tag = (TwoArgCallback) context.getArg(1);
        applier.apply(tag, arg0);
    }

    public ApplyInvoker(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
