/*
 * Stateless handler that ignores its inputs and only calls skip() on the given sink; INSTANCE is
 * the shared copy.
 */
package unnamed;

public final class EmptyStepHandler extends BaseOp {
    public static final EmptyStepHandler INSTANCE = new EmptyStepHandler(0, 0, 3);

    @Override
    public final void handle(CoreContext responder, Applier coder, ActionSink mediator, Frame target, ExecutionContext message) {
        mediator.skip();
    }

    public EmptyStepHandler(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
