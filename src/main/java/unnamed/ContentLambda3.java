package unnamed;

/**
 * One callback class serving two bodies, chosen by kind: 0 wraps the content in a nested kind 1
 * instance, anything else launches work from the state's boolean.
 */
public final class ContentLambda3 implements TwoArgCallback {
    public final StateHolder state;
    public final int kind;

    public ContentLambda3(StateHolder stateHolder, int i) {
        kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoidResult unit;
        switch (kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                int flags = ((Integer) obj2).intValue();
                // The low bit of flags is passed through, and the second argument is false only
                // when the two low bits equal 2; when the check fails, the rest of the group is
                // skipped.
                if (composer.checkCondition(flags & 1, (flags & 3) != 2)) {
                    ContentHost.COMPAT.Content(OptionValue.composableLambda(-1884387098, new ContentLambda3(state, 1), composer), composer, 54);
                } else {
                    composer.skipRemaining();
                }
                unit = VoidResult.INSTANCE;
                break;
            default:
                ComposerHandle composer2 = (ComposerHandle) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (composer2.checkCondition(flags2 & 1, (flags2 & 3) != 2)) {
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    boolean changedInstance = composer2.changedInstance(state);
                    Object nextSlot = composer2.nextSlot();
                    // The dispatcher is cached in the composer slot and rebuilt only when the
                    // state instance changed or the slot is still empty.
                    if (changedInstance || nextSlot == EmptyMarker.INSTANCE) {
                        nextSlot = new CallbackDispatcher(state, 13);
                        composer2.updateValue(nextSlot);
                    }
                    CoroutineLauncher.launch(booleanValue, (UnaryFunction) nextSlot, null, composer2, 0);
                } else {
                    composer2.skipRemaining();
                }
                unit = VoidResult.INSTANCE;
                break;
        }
        return unit;
    }
}
