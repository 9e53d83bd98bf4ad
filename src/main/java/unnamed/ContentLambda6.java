/*
 * Compose-style content lambda whose kind picks the body. Kind 0 renders ContentHost.DEFAULT
 * content around a nested kind-1 lambda for the same PanelState. Any other kind renders an
 * accent-themed surface driven by the panel's enabled state.
 */
package unnamed;

public final class ContentLambda6 implements TwoArgCallback {

    public final PanelState owner;
    public final int kind;

    public ContentLambda6(PanelState owner, int i) {        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches decode the second argument as an int of flags. When its two low bits equal
        // 2, shouldExecute receives false as its second argument; for example 2 gives 2 & 1 = 0
        // and (2 & 3) != 2 is false. When shouldExecute declines, the group is skipped.
        int i = this.kind;
        PanelState panelState = this.owner;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                ComposeScope viewModelStore = (ComposeScope) obj;
                int i2 = (Integer) obj2;
                UiComposer composerImpl = (UiComposer) viewModelStore;
                if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    ContentHost.DEFAULT.Content(ComposableLambdaCreator.create(317158383, new ContentLambda6(panelState,1), composerImpl), composerImpl, 54);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            default:
                ComposeScope viewModelStore2 = (ComposeScope) obj;
                int i4 = (Integer) obj2;

                    UiComposer composerImpl2 = (UiComposer) viewModelStore2;
                    if (composerImpl2.shouldExecute(i4 & 1, (i4 & 3) != 2)) {
                        // The enabled flag is read fresh on each run, so the surface follows
                        // enabledState.
                        boolean booleanValue = ((Boolean) panelState.enabledState.getValue()).booleanValue();
                        boolean composerStateInvalidator = composerImpl2.changed(panelState);
                        Object obj4 = composerImpl2.nextSlot();
                        // The CallbackDispatcher is cached in the composer's slot and rebuilt only
                        // when panelState changed or the slot is still empty, so repeated runs
                        // reuse one callback.
                        if (composerStateInvalidator || obj4 == EmptyMarker.INSTANCE) {
                            obj4 = new CallbackDispatcher(panelState, 12);
                            composerImpl2.updateSlot(obj4);
                        }
                        CoroutineLauncher.AccentThemedSurface(booleanValue, (UnaryFunction) obj4, null, composerImpl2, 0);
                    } else {
                        composerImpl2.skipGroup();
                    }

                return unit;
        }

    }
}
