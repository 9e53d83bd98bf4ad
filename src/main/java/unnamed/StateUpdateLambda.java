/*
 * One-argument suspend block that recomputes a StateController's state from a captured value and
 * publishes it.
 */
package unnamed;

public final class StateUpdateLambda extends d97 implements ym2 {
    public final StateController owner;
    public final Object value;

    public StateUpdateLambda(StateController controller, Object obj, b71 continuation) {
        super(1, continuation);
        this.owner = controller;
        this.value = obj;
    }

    @Override
    public final b71 create(b71 continuation) {
        return new StateUpdateLambda(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh copy bound to the given continuation and runs it with vo7.a
        // as input.
        return ((StateUpdateLambda) create((b71) obj)).invokeSuspend(vo7.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lu9.e(obj);
        StateController controller = this.owner;
        // prepare runs before computeState, and the result is written to store.state first and
        // latest second, so both hold the same object.
        StateController.prepare(controller);
        Object newValue = StateController.computeState(controller, this.value);
        controller.store.state.setValue(newValue);
        controller.latest.setValue(newValue);
        return vo7.a;
    }
}
