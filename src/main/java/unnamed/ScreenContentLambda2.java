/*
 * Holds the composable bodies for a general-settings screen, with the branch chosen by kind. Kinds
 * 3 and 4, and any value other than 0–4, wrap themed content around a new ScreenContentLambda2 of
 * kind 2, 1 and 0 respectively. Kinds 0–2 each read one boolean state from the fragment and pass
 * it, together with a remembered callback, to CoroutineLauncher.launch. The callback is rebuilt
 * only when the fragment instance changed or nothing has been remembered yet, so recompositions
 * reuse the same object.
 */
package unnamed;

public final class ScreenContentLambda2 implements TwoArgCallback {
    /**
     * Selects the branch in invoke. Values 0, 1 and 2 render a single setting; 3, 4 and anything
     * else wrap one of those in AppTheme.
     */
    public final int kind;
    public final GeneralSettingsFragment viewModel;

    public ScreenContentLambda2(GeneralSettingsFragment generalSettingsFragment, int i) {
        this.kind = i;
        this.viewModel = generalSettingsFragment;
    }

    @Override // unnamed.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        final GeneralSettingsFragment generalSettingsFragment = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // The low bits of changedFlags feed shouldExecute. When it returns false,
                // skipToGroupEnd skips this group and its earlier output is kept.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean enabled = ((Boolean) generalSettingsFragment.autoPlayWelcomeEnabled.getValue()).booleanValue();
                    boolean fragmentChanged = composer.changed(generalSettingsFragment);
                    Object remembered = composer.rememberedValue();
                    // emptyMarker is the composer's sentinel for a slot where nothing has been
                    // remembered. Comparing by identity separates the first composition from a
                    // recomposition that can reuse the stored setter.
                    if (fragmentChanged || remembered == emptyMarker) {
                        // Bound reference to the fragment's setter, remembered across recompositions
                        FunctionReferenceLambda setter = new FunctionReferenceLambda(1, generalSettingsFragment, GeneralSettingsFragment.class,
                                "setWelcomeAutoPlayEnabled", "setWelcomeAutoPlayEnabled(Z)V", 0, 12);
                        composer.updateRememberedValue(setter);
                        remembered = setter;
                    }
                    // enabled is read fresh on every run so the displayed value follows the
                    // fragment's state, while the callback comes from the remembered slot.
                    CoroutineLauncher.launch(enabled, (UnaryFunction) ((ExtendedBase) remembered), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    boolean enabled2 = ((Boolean) generalSettingsFragment.tourGuideEnabled.getValue()).booleanValue();
                    boolean fragmentChanged2 = composer2.changed(generalSettingsFragment);
                    Object remembered2 = composer2.rememberedValue();
                    if (fragmentChanged2 || remembered2 == emptyMarker) {
                        // Unlike kinds 0 and 2, which remember a bound setter reference, this
                        // branch remembers an OptionsDismissLambda of kind 1 bound to the
                        // fragment.
                        remembered2 = new OptionsDismissLambda(generalSettingsFragment, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    CoroutineLauncher.launch(enabled2, (UnaryFunction) remembered2, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(changedFlags3 & 1, (changedFlags3 & 3) != 2)) {
                    boolean enabled3 = ((Boolean) generalSettingsFragment.commandBoardEnabled.getValue()).booleanValue();
                    boolean fragmentChanged3 = composer3.changed(generalSettingsFragment);
                    Object remembered3 = composer3.rememberedValue();
                    if (fragmentChanged3 || remembered3 == emptyMarker) {
                        // Bound reference to the fragment's setter, remembered across recompositions
                        FunctionReferenceLambda setter2 = new FunctionReferenceLambda(1, generalSettingsFragment, GeneralSettingsFragment.class,
                                "setCommandBoardEnabled", "setCommandBoardEnabled(Z)V", 0, 13);
                        composer3.updateRememberedValue(setter2);
                        remembered3 = setter2;
                    }
                    CoroutineLauncher.launch(enabled3, (UnaryFunction) ((ExtendedBase) remembered3), null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int changedFlags4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(changedFlags4 & 1, (changedFlags4 & 3) != 2)) {
                    // Kind 3 nests kind 2 inside the theme. The first argument to composableLambda
                    // is a fixed group key for this call site, so the wrapped lambda keeps its
                    // identity across recompositions.
                    final int i3 = 2;
                    AppTheme.COMPAT.Content(ComposableLambdaCreator.composableLambda(-987035735, new ScreenContentLambda2(generalSettingsFragment, i3), composer4), composer4, 54);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int changedFlags5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute(changedFlags5 & 1, (changedFlags5 & 3) != 2)) {
                    // Kind 4 nests kind 1, with its own fixed group key.
                    final int i4 = 1;
                    AppTheme.COMPAT.Content(ComposableLambdaCreator.composableLambda(698864200, new ScreenContentLambda2(generalSettingsFragment, i4), composer5), composer5, 54);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer6 = (Composer) obj;
                int changedFlags6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute(changedFlags6 & 1, (changedFlags6 & 3) != 2)) {
                    // Any other kind nests kind 0, again with a distinct fixed key.
                    final int i5 = 0;
                    AppTheme.COMPAT.Content(ComposableLambdaCreator.composableLambda(-224303226, new ScreenContentLambda2(generalSettingsFragment, i5), composer6), composer6, 54);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
        }
    }
}
