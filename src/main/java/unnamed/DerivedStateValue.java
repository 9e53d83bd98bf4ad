/*
 * A readable state whose value lives in a TargetValueState and is refreshed on every read.
 * getValue runs update with the controller's current input and then returns the stored valueState.
 * keySource maps a state (initial or target) to a target value, and valueSource maps the whole
 * input to a SuspendAction spec. update pushes both into the TargetValueState: directly while the
 * controller is tracking, otherwise through a change check.
 */
package unnamed;

public final class DerivedStateValue implements ReadableState {

    public final StateOwner owner;

    public final TargetValueState state;

    /**
     * Mutable so the functions can be swapped after construction; each read uses whatever is set
     * at that moment.
     */
    public UnaryFunction valueSource;

    public UnaryFunction keySource;

    /**
     * obj is an optional explicit starting value and callback an optional listener; getValue
     * passes null for both.
     */
    public final void update(StateInput stateinput, Object obj, StateCallback callback) {
        TargetValueState animState = state;
        Object obj1 = keySource.invoke(stateinput.targetState);
        // While tracking, both the initial and the target keys are forwarded with the current
        // spec, and the comparison path below is skipped entirely.
        if (owner.controller.isTracking()) {
            animState.updateInitialAndTarget(keySource.invoke(stateinput.initialState), obj1, (SuspendAction) valueSource.invoke(stateinput));
            return;
        }

        SuspendAction spec = (SuspendAction) valueSource.invoke(stateinput);
        // While pendingInit is set and the new key is null, the state is left untouched.
        if (animState.pendingInit && ObjectsUtil.areEqual(obj1, null)) {
            return;
        }

        // A rewrite happens only if the target key changed, or fractionState is not -1, or an
        // explicit obj differs from the current animation's target. With no change and fraction
        // -1, a read just returns the stored value.
        if (!ObjectsUtil.areEqual(animState.targetValueState.getValue(), obj1) || animState.fractionState.getFloatValue() != -1.0F || (obj != null && !obj.equals(animState.currentAnimation().targetValue))) {
            animState.targetValueState.setValue(obj1);
            animState.specState.setValue(spec);
            Object obj2;
            // The starting value is obj when given; otherwise it is the new key when fraction is
            // -3, or the current stored value.
            if (obj == null) {
                if (animState.fractionState.getFloatValue() == -3.0F) {
                    obj2 = obj1;
                } else {
                    obj2 = animState.valueState.getValue();
                }
            } else {
                obj2 = obj;
            }
            if (obj != null) {
                animState.setCurrent(obj2);
                if (callback != null) {
                    animState.callback = callback;
                }
            }
            animState.updateAnimation(obj2, !(Boolean) animState.flagState.getValue());
            // Records whether this pass saw fraction -3; the next pass negates the flag for the
            // second argument of updateAnimation.
            animState.flagState.setValue(animState.fractionState.getFloatValue() == -3.0F);
            // A non-negative fraction seeks into the new animation: a fraction of 0.5 with a
            // duration of 400 takes the value at time 200.
            if (animState.fractionState.getFloatValue() >= 0.0F) {
                long l = animState.currentAnimation().duration();
                animState.setCurrent(animState.currentAnimation().valueAt((long) (animState.fractionState.getFloatValue() * (float) l)));
            } else if (animState.fractionState.getFloatValue() == -3.0F) {
                animState.setCurrent(obj1);
            }
            animState.pendingInit = false;
            // Resetting to -1 makes a later read with an unchanged key skip the rewrite.
            animState.fractionState.setFloatValue(-1.0F);
        }
    }

    @Override
    public final Object getValue() {
        update(owner.controller.currentInput(), null, null);
        return state.valueState.getValue();
    }

    public DerivedStateValue(StateOwner stateowner, TargetValueState targetvaluestate, UnaryFunction unaryfunction, UnaryFunction unaryfunction1) {
        owner = stateowner;
        state = targetvaluestate;
        valueSource = unaryfunction;
        keySource = unaryfunction1;
    }
}
