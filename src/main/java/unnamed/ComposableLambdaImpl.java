/*
 * Supplies the composable bodies for a MediaPlayerMenu owner and picks the behavior by index.
 * Indices 0 to 4 each wrap a new ComposableLambdaImpl for the same owner through LambdaFactory and
 * ContentWrapper: 0 wraps 5, 1 wraps 6, 2 wraps 8, 3 wraps 9 and 4 wraps 7. Indices 5 to 8, and
 * every other value, read one boolean state of the owner, remember a MediaPlayerAction in the
 * composer and pass both to CoroutineLauncher.launch. Every branch first asks the composer whether
 * to render and otherwise skips the group, and each returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableLambdaImpl implements TwoArgCallback {
    /**
     * The menu whose state values are read and for which each remembered MediaPlayerAction is
     * built.
     */
    public final MediaPlayerMenu owner;
    /**
     * Selects the branch in invoke. It is set once at construction, so one instance always takes
     * the same branch.
     */
    public final int index;

    public ComposableLambdaImpl(final MediaPlayerMenu owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object scope, final Object changed) {
        final int index = this.index;
        final MediaPlayerMenu owner = this.owner;
        // changed carries bit flags as an Integer; any other type fails this cast with
        // ClassCastException.
        final int changedFlags = (Integer) changed;
        // Only the low two bits matter here. For changed = 2 the masked value equals 2 and
        // selected is false; for 0, 1 or 3 it is true. Bit 0 is passed to shouldRender separately.
        final boolean selected = (changedFlags & 0x3) != 0x2;
        final UiComposerImpl composer = (UiComposerImpl) scope;
        Object rememberedValue;
        switch (index) {
            // The default branch takes index 9, which index 3 creates, and any index not listed
            // below.
            default: {
                // When shouldRender returns false the branch skips the group instead of reading
                // state, so nothing is launched on that pass.
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    final boolean booleanValue = (Boolean) owner.additionalOptionEnabled.getValue();
                    final boolean group = composer.hasChanged(owner);
                    rememberedValue = composer.getRemembered();
                    // The action is rebuilt only when the composer reports the owner changed or
                    // the slot still holds ComposerKeys.EMPTY. Otherwise the stored instance is
                    // reused, so the same function object survives recompositions.
                    if (group || rememberedValue == ComposerKeys.EMPTY) {
                        rememberedValue = new MediaPlayerAction(owner, 4);
                        composer.setRemembered(rememberedValue);
                    }
                    // The boolean read above and the remembered action go to the launcher with the
                    // composer; the null and 0 arguments are the same in every branch.
                    CoroutineLauncher.launch(booleanValue, (UnaryFunction)rememberedValue, null, composer, 0);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 8: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    final boolean booleanValue = (Boolean) owner.raiseOnSpeedEnabled.getValue();
                    final boolean group = composer.hasChanged(owner);
                    rememberedValue = composer.getRemembered();
                    if (group || rememberedValue == ComposerKeys.EMPTY) {
                        // Action numbers pair with states one to one: 0 here for
                        // raiseOnSpeedEnabled, 1 for resumeListEnabled, 2 for
                        // notificationAccessGranted, 3 for autoPlayEnabled and 4 for
                        // additionalOptionEnabled in the default branch.
                        rememberedValue = new MediaPlayerAction(owner, 0);
                        composer.setRemembered(rememberedValue);
                    }
                    CoroutineLauncher.launch(booleanValue, (UnaryFunction)rememberedValue, null, composer, 0);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 7: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    final boolean booleanValue = (Boolean) owner.notificationAccessGranted.getValue();
                    final boolean group = composer.hasChanged(owner);
                    rememberedValue = composer.getRemembered();
                    if (group || rememberedValue == ComposerKeys.EMPTY) {
                        rememberedValue = new MediaPlayerAction(owner, 2);
                        composer.setRemembered(rememberedValue);
                    }
                    CoroutineLauncher.launch(booleanValue, (UnaryFunction)rememberedValue, null, composer, 0);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 6: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    final boolean booleanValue = (Boolean) owner.resumeListEnabled.getValue();
                    final boolean group = composer.hasChanged(owner);
                    rememberedValue = composer.getRemembered();
                    if (group || rememberedValue == ComposerKeys.EMPTY) {
                        rememberedValue = new MediaPlayerAction(owner, 1);
                        composer.setRemembered(rememberedValue);
                    }
                    CoroutineLauncher.launch(booleanValue, (UnaryFunction)rememberedValue, null, composer, 0);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 5: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    final boolean booleanValue = (Boolean) owner.autoPlayEnabled.getValue();
                    final boolean group = composer.hasChanged(owner);
                    rememberedValue = composer.getRemembered();
                    if (group || rememberedValue == ComposerKeys.EMPTY) {
                        rememberedValue = new MediaPlayerAction(owner, 3);
                        composer.setRemembered(rememberedValue);
                    }
                    CoroutineLauncher.launch(booleanValue, (UnaryFunction)rememberedValue, null, composer, 0);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 4: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    // Index 4 renders through index 7, the notificationAccessGranted branch. The
                    // integer given to LambdaFactory.create is a fixed key per branch, and 54 is
                    // passed to wrap as is.
                    ContentWrapper.INSTANCE.wrap(LambdaFactory.create(2076333752, new ComposableLambdaImpl(owner, 7), composer), composer, 54);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 2: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    // Index 2 delegates to index 8, the raiseOnSpeedEnabled branch.
                    ContentWrapper.INSTANCE.wrap(LambdaFactory.create(-601193094, new ComposableLambdaImpl(owner, 8), composer), composer, 54);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 3: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    // Index 3 delegates to index 9, which lands in the default branch that reads
                    // additionalOptionEnabled.
                    ContentWrapper.INSTANCE.wrap(LambdaFactory.create(737570329, new ComposableLambdaImpl(owner, 9), composer), composer, 54);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 1: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    // Index 1 delegates to index 6, the resumeListEnabled branch.
                    ContentWrapper.INSTANCE.wrap(LambdaFactory.create(-1939956517, new ComposableLambdaImpl(owner, 6), composer), composer, 54);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 0: {
                if (composer.shouldRender(changedFlags & 0x1, selected)) {
                    // Index 0 delegates to index 5, the autoPlayEnabled branch.
                    ContentWrapper.INSTANCE.wrap(LambdaFactory.create(1016247356, new ComposableLambdaImpl(owner, 5), composer), composer, 54);
                    return UnitValue.INSTANCE;
                }
                composer.skipGroup();
                return UnitValue.INSTANCE;
            }
        }
    }
}
