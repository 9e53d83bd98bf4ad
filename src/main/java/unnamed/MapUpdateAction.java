/*
 * Function1 that takes a time value and starts a scoped animation from it. It snapshots the
 * source's state and current value, builds a ScopedAnimationState for the key using the listener's
 * spec, starts it through PaintSpec.start with the scale and the next function, and publishes the
 * new state into target.value.
 */
package unnamed;

public final class MapUpdateAction implements Function1 {
    public final ValueRef target;
    public final Object key;
    public final StateSource source;
    public final StateCallback callback;
    public final ValueSpec listener;
    public final float scale;
    public final Function1 next;

    public MapUpdateAction(ValueRef target, Object key, StateSource source, StateCallback callback, ValueSpec listener, float scale, Function1 next) {
        this.target = target;
        this.key = key;
        this.source = source;
        this.callback = callback;
        this.listener = listener;
        this.scale = scale;
        this.next = next;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Long; a null or any other type throws during unboxing or the
        // cast.
        long now = (Long) arg;
        StateSource source = this.source;
        StateSnapshot result = source.snapshot();
        Object value = source.currentValue();
        ValueSpec adapter = this.listener;
        SpecAdapter spec = new SpecAdapter(1, adapter);
        Object target = this.key;
        StateCallback callback = this.callback;
        // now is passed twice, so both time parameters of the new state begin at the same instant.
        ScopedAnimationState scopedState = new ScopedAnimationState(target, result, callback, now, value, now, spec);
        Function1 pending = this.next;
        PaintSpec.start(scopedState, now, this.scale, source, adapter, pending);
        // target.value is replaced only after PaintSpec.start returns, so readers of target never
        // see a state that has not been started.
        this.target.value = scopedState;
        return Unit.INSTANCE;
    }
}
