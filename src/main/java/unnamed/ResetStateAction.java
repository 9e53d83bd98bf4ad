/*
 * Callback that publishes a stored value into a state flow and then snaps a float holder to 0,
 * returning Unit. Both kind branches run identical steps, so every kind gives the same effect.
 */
package unnamed;

public final class ResetStateAction implements Function0 {
    public final FloatStateHolder animatable;
    public final int kind;
    public final StateValue value;
    public final MapStateFlow state;

    public ResetStateAction(StateValue value, MapStateFlow state, FloatStateHolder animatable, int i) {
        this.kind = i;
        this.value = value;
        this.state = state;
        this.animatable = animatable;
    }

    /**
     * Order per call: state.setValue(value), then animatable.snapTo(0.0f). For example, a holder
     * at 0.7 ends at 0 while the state holds value.
     */
    @Override
    public final Object invoke() {
        Object obj;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FloatStateHolder animatable = this.animatable;
        StateValue value = this.value;
        MapStateFlow state = this.state;
        switch (i) {
            case 0:
                state.setValue(value);
                animatable.snapTo(0.0f);
                obj = unit;
                break;
            default:
                state.setValue(value);
                animatable.snapTo(0.0f);
                obj = unit;
                break;
        }
        return obj;
    }
}
