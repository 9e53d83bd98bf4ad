/*
 * Composable content for a media screen fragment, chosen by switchId. Case 0 only wraps a
 * remembered lambda that re-enters this class with switchId 1. Any other value reads the
 * fragment's dialogVisible flag, keeps a SwitchLambda in a composer slot and passes both to
 * CoroutineLauncher.toggleContent. Both branches skip the group when shouldExecute returns false.
 */
package unnamed;

public final class MediaScreenContent implements TwoArgCallback {
    public final int switchId;

    public final MediaScreenFragment viewModel;

    public MediaScreenContent(MediaScreenFragment viewModel, int switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object node, Object version) {
        int version2 = (Integer) version;
        Unit unit = Unit.INSTANCE;
        MediaScreenFragment fragment = this.viewModel;
        UiComposer applier = (UiComposer) node;
        switch (this.switchId) {
            case 0:
                UiComposerImpl composer2 = (UiComposerImpl) applier;
                // shouldExecute gets the low bit of version and whether its two low bits differ
                // from 2. When it returns false, the earlier output is kept.
                if (composer2.shouldExecute(version2 & 1, (version2 & 3) != 2)) {
                    ContentWrapper.COMPAT.Content(ComposableLambdaCreator.rememberLambda(1840230664, new MediaScreenContent(fragment, 1), composer2), composer2, 54);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposerImpl composer3 = (UiComposerImpl) applier;
                if (composer3.shouldExecute(version2 & 1, (version2 & 3) != 2)) {
                    boolean dialogVisible = ((Boolean) fragment.dialogVisible.getValue()).booleanValue();
                    boolean changed = composer3.changed(fragment);
                    Object remembered = composer3.rememberedValue();
                    // The SwitchLambda is rebuilt only when the fragment instance changes or the
                    // slot is still empty. This gives toggleContent the same callback object
                    // across passes.
                    if (changed || remembered == EmptyMarker.EMPTY) {
                        remembered = new SwitchLambda(fragment, 12);
                        composer3.updateRememberedValue(remembered);
                    }
                    CoroutineLauncher.toggleContent(dialogVisible, (UnaryFunction) remembered, null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
