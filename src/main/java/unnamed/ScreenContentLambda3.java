/*
 * Composable content for two list pickers of a settings fragment, chosen by caseId. Cases 0 and 2
 * only wrap a remembered lambda that re-enters this class with caseId 1 or 3, carrying the same
 * fragment and items list. Those inner cases read the picker's visibility flag and starting index,
 * keep dismiss and select actions in composer slots, and pass everything to
 * TaskRunner3.listPicker. Case 1 uses the primary flag and index with action variant 0. The
 * default case uses the secondary ones with variant 1.
 */
package unnamed;

import java.util.List;

public final class ScreenContentLambda3 implements TwoArgCallback {
    public final int caseId;
    public final BubbleSettingsFragment2 viewModel;
    public final List items;

    /**
     * caseId 0 and 2 are entry points. caseId 1 draws the primary picker, and any other value
     * falls to the secondary picker.
     */
    public ScreenContentLambda3(BubbleSettingsFragment2 viewModel, List items, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object invoke(Object node, Object version) {
        ModeConstant empty = EmptyMarker.EMPTY;
        Unit unit = Unit.INSTANCE;
        BubbleSettingsFragment2 fragment = this.viewModel;
        List itemsRef = this.items;
        // node must be a UiComposerImpl; any other UiComposer fails this cast.
        UiComposerImpl composer = (UiComposerImpl) ((UiComposer) node);
        int version2 = (Integer) version;
        switch (this.caseId) {
            case 0:
                // shouldExecute gets the low bit of version and whether its two low bits differ
                // from 2. When it returns false, the group is skipped and the earlier output
                // stands.
                if (composer.shouldExecute(version2 & 1, (version2 & 3) != 2)) {
                    // Wraps a new instance with caseId 1, so the primary picker body runs as its
                    // own remembered lambda.
                    ContentWrapper.COMPAT.Content(ComposableLambdaCreator.rememberLambda(1862325261, new ScreenContentLambda3(fragment, itemsRef, 1), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if (!composer.shouldExecute(version2 & 1, (version2 & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    boolean pickerVisible = ((Boolean) fragment.primaryPickerVisible.getValue()).booleanValue();
                    AppPreferences bubbleSettings = fragment.bubbleSettings;
                    // A missing bubbleSettings makes the primary picker start at index 0.
                    int i = bubbleSettings != null ? bubbleSettings.getPrimaryIndex() : 0;
                    boolean fragmentChanged = composer.changed(fragment);
                    Object dismissAction = composer.rememberedValue();
                    // The dismiss action is rebuilt only when the fragment instance changes or the
                    // slot is still empty. This keeps the same callback object across passes.
                    if (fragmentChanged || dismissAction == empty) {
                        dismissAction = new DismissPickerAction(fragment, 0);
                        composer.updateRememberedValue(dismissAction);
                    }
                    NoArgFunction onDismiss = (NoArgFunction) dismissAction;
                    boolean fragmentChanged2 = composer.changed(fragment);
                    // The non-short-circuit | makes both changed checks run on every pass, keeping
                    // the slot sequence stable. The select action is rebuilt if either the items
                    // or the fragment changed.
                    boolean selectChanged = composer.changed(itemsRef) | fragmentChanged2;
                    Object selectAction = composer.rememberedValue();
                    if (selectChanged || selectAction == empty) {
                        selectAction = new SelectPickerAction(fragment, itemsRef, 0);
                        composer.updateRememberedValue(selectAction);
                    }
                    // listPicker receives the visibility, the items, a null argument, the starting
                    // index and both actions.
                    TaskRunner3.listPicker(pickerVisible, itemsRef, null, i, onDismiss, (UnaryFunction) selectAction, composer, 0, 4);
                }
                break;
            case 2:
                if (composer.shouldExecute(version2 & 1, (version2 & 3) != 2)) {
                    // Entry for the secondary picker: it wraps an instance with caseId 3, which
                    // lands in the default branch.
                    ContentWrapper.COMPAT.Content(ComposableLambdaCreator.rememberLambda(1009019610, new ScreenContentLambda3(fragment, itemsRef, 3), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (!composer.shouldExecute(version2 & 1, (version2 & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    boolean pickerVisible2 = ((Boolean) fragment.secondaryPickerVisible.getValue()).booleanValue();
                    // The secondary picker falls back to index 0 when bubbleSettings is null.
                    AppPreferences bubbleSettings2 = fragment.bubbleSettings;
                    int i2 = bubbleSettings2 != null ? bubbleSettings2.getSecondaryIndex() : 0;
                    boolean fragmentChanged3 = composer.changed(fragment);
                    Object dismissAction2 = composer.rememberedValue();
                    if (fragmentChanged3 || dismissAction2 == empty) {
                        // Uses variant 1 where case 1 uses variant 0. The same applies to the
                        // select action below.
                        dismissAction2 = new DismissPickerAction(fragment, 1);
                        composer.updateRememberedValue(dismissAction2);
                    }
                    NoArgFunction onDismiss2 = (NoArgFunction) dismissAction2;
                    boolean fragmentChanged4 = composer.changed(fragment);
                    boolean selectChanged2 = composer.changed(itemsRef) | fragmentChanged4;
                    Object selectAction2 = composer.rememberedValue();
                    if (selectChanged2 || selectAction2 == empty) {
                        selectAction2 = new SelectPickerAction(fragment, itemsRef, 1);
                        composer.updateRememberedValue(selectAction2);
                    }
                    TaskRunner3.listPicker(pickerVisible2, itemsRef, null, i2, onDismiss2, (UnaryFunction) selectAction2, composer, 0, 4);
                }
                break;
        }
        // Every case returns Unit; anything drawn goes through the composer.
        return unit;
    }
}
