/*
 * Renders a playback control layout for a given Dp size, choosing one of two bodies by the mode
 * fixed at construction. Mode 0 hands the size, the current values of both toggles and the stored
 * seeds to PlaybackControls.controlBar. Mode 1 builds a row layout node inline, with optional side
 * icon buttons and a central filled button whose click action depends on the running and playback
 * toggles. Both bodies first work out whether the Dp argument changed, and skip to the group end
 * when the composer says nothing needs re-running. The toggles are read through getValue on every
 * call, so each composition sees their current values.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class LoadingIndicatorLambda implements Function3 {
    /**
     * Set only to 0 by the first constructor or 1 by the second; 0 selects the controlBar branch
     * and any other value selects the inline row branch.
     */
    public final int mode;
    public final int colorSeed;
    public final int sizeSeed;
    public final int strokeSeed;
    public final CategoryToggle runningState;
    /**
     * Cast to Boolean in mode 0 but compared with PlaybackState2 constants in mode 1, so the value
     * it holds must match the mode it was built for.
     */
    public final CategoryToggle playbackState;
    public final MainActivity activity;

    /**
     * Passed to controlBar in mode 0, and to the icon of the end side button in mode 1.
     */
    public final int index;

    /**
     * Builds the mode 0 variant; the other constructor takes the same values in a different
     * parameter order and sets mode 1.
     */
    public LoadingIndicatorLambda(int colorSeed, int sizeSeed, int strokeSeed, int index, MainActivity activity,
            CategoryToggle runningState, CategoryToggle playbackState) {
        mode = 0;
        this.colorSeed = colorSeed;
        this.sizeSeed = sizeSeed;
        this.strokeSeed = strokeSeed;
        this.index = index;
        this.activity = activity;
        this.runningState = runningState;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0 -> {
                float f = ((Dp) o).value;
                ComposeScope composeScope = (ComposeScope) o2;
                int intValue = (Integer) o3;
                // Bits masked by 6 hold the change state of the Dp argument; when they are zero
                // the composer is asked, giving 4 if f changed and 2 if not, so 0 with an
                // unchanged f becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composeScope).changed(f) ? 4 : 2;
                }
                // Only the exact pattern 18 (bits 16 and 2 set, bit 1 clear) under mask 19 counts
                // as unchanged; for example 2|16 = 18 gives false, while 4|16 = 20 gives true.
                boolean changedParams = (intValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composeScope;
                // When shouldExecute returns false the previous output is kept by skipping the
                // rest of the group.
                if (composerImpl.shouldExecute(intValue & 1, changedParams)) {
                    float f2 = ((Dp) o).value;
                    // The last argument keeps the Dp change bits (mask 14) from intValue and ORs
                    // in a fixed constant for the other parameters.
                    PlaybackControls.controlBar(
                            f2,
                            (Boolean) runningState.getValue(),
                            (Boolean) playbackState.getValue(),
                            colorSeed,
                            sizeSeed,
                            strokeSeed,
                            index,
                            activity,
                            composerImpl,
                            (intValue & 14) | 1797120);
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
            default -> {
                Dp dp = (Dp) o;
                float f3 = dp.value;
                ComposeScope composeScope2 = (ComposeScope) o2;
                int intValue2 = (Integer) o3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composeScope2).changed(f3) ? 4 : 2;
                }
                boolean changedParams2 = (intValue2 & 19) != 18;
                ComposerImpl composerImpl2 = (ComposerImpl) composeScope2;
                if (composerImpl2.shouldExecute(intValue2 & 1, changedParams2)) {
                    float f4 = dp.value;
                    // Compact sizes (32dp or less) hide the side buttons.
                    boolean z;
                    // Dp.compare at or below zero means the size is at most 32, so 32 gives
                    // compact and 40 does not.
                    if (Dp.compare(f4, 32.0f) <= 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // Side button size is the size plus 8, but at least 48: 24 gives 32, raised to
                    // 48, while 48 gives 56.
                    float f12 = f4 + 8.0f;
                    if (f12 < 48.0f) {
                        f12 = 48.0f;
                    }
                    float f1;
                    // Compact layouts reuse the side size for the main button; otherwise it is 1.5
                    // times the size but at least 56, so 40 gives 60 and 36 gives 54, raised to
                    // 56.
                    if (z) {
                        f1 = f12;
                    } else {
                        f1 = f4 * 1.5f;
                        if (f1 < 56.0f) {
                            f1 = 56.0f;
                        }
                    }
                    Modifier m2 = SizeModifiers.fillMaxWidth(EmptyModifier.EmptyMarker, 1.0f);
                    Modifier m3 = ErrorLogger.padding(m2, 8.0f, 0.0f, 2);
                    RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composerImpl2, 54);
                    long j = composerImpl2.compositeKeyHash;
                    // Folds the 64-bit key hash into an int by XORing its halves; 0x100000002
                    // becomes 1 ^ 2 = 3.
                    int i2 = (int) (j ^ (j >>> 32));
                    PersistentCompositionLocalMap persistentCompositionLocalMap = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier materialized = MathUtils2.materializeModifier(composerImpl2, m3);
                    ComposeUiNode.Companion.getClass();
                    // Opens a node that stays open until end(true) near the end, so every button
                    // emitted in between becomes a child of this row.
                    composerImpl2.startReusableNode();
                    // A new layout node is created only while inserting; otherwise the existing
                    // node is reused, and the setters below then apply policy, locals, key hash
                    // and modifier to whichever node is current.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(SharedFunctions.newLayoutNode);
                    } else {
                        composerImpl2.useNode();
                    }
                    MapCapacity.set(composerImpl2, NodeSetters.setMeasurePolicy, measurePolicy);
                    MapCapacity.set(composerImpl2, NodeSetters.setCompositionLocals, persistentCompositionLocalMap);
                    MapCapacity.set(composerImpl2, NodeSetters.setCompositeKeyHash, Integer.valueOf(i2));
                    MapCapacity.updateKeyHash(composerImpl2);
                    MapCapacity.set(composerImpl2, NodeSetters.setModifier, materialized);
                    // Both branches open and close a replace group under different keys, so the
                    // wide and compact variants occupy separate groups even when the compact one
                    // emits nothing.
                    if (!z) {
                        composerImpl2.startReplaceGroup(-1834652229);
                        // The slot reads as Empty only the first time, so the start action is
                        // created once and stored for later compositions.
                        Object cachedStartAction = composerImpl2.rememberedValue();
                        if (cachedStartAction == ComposerCompanion.Empty) {
                            cachedStartAction = new ProviderFactory(11);
                            composerImpl2.updateRememberedValue(cachedStartAction);
                        }
                        Function0 function0 = (Function0) cachedStartAction;
                        Modifier c2 = SizeModifiers.size(EmptyModifier.EmptyMarker, f12);
                        Context context = (Context) composerImpl2.consume(AndroidCompositionLocals_androidKt.LocalContext);
                        Object cachedTypedValue = composerImpl2.rememberedValue();
                        if (cachedTypedValue == ComposerCompanion.Empty) {
                            cachedTypedValue = ThemeAttributes.createTypedValue(composerImpl2);
                        }
                        TypedValue typedValue = (TypedValue) cachedTypedValue;
                        // The button tint comes from resolving the color_filter theme attribute
                        // into typedValue; if resolution fails the fallback colour is used
                        // instead.
                        RecaptchaCallback.iconButton(function0, c2, false,
                                SerializationUtil.resolveCursorColors(
                                        context.getTheme().resolveAttribute(R.attr.color_filter, typedValue, true)
                                                ? ColorConversions.fromArgb(typedValue.data) : ColorUtils2.fallbackColor,
                                        composerImpl2),
                                null, ComposableLambdaCreator.create(1073250464, new SideButtonIcon(colorSeed, dp, 3), composerImpl2), composerImpl2, 1572870, 52);
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1834160197);
                        composerImpl2.end(false);
                    }
                    // Three actions are possible: not running or STOPPED uses the activity action,
                    // PAUSED uses ProviderFactory(8), and any other running state uses
                    // ProviderFactory(9).
                    boolean booleanValue = (Boolean) this.runningState.getValue();
                    CategoryToggle categoryToggle = this.playbackState;
                    Function0 function02;
                    if (!booleanValue || ((PlaybackState2) categoryToggle.getValue()) == PlaybackState2.STOPPED) {
                        composerImpl2.startReplaceGroup(-1833948715);
                        MainActivity mainActivity = this.activity;
                        // changedInstance forces a new action when a different activity is passed,
                        // so the stored action does not keep an earlier activity.
                        boolean h = composerImpl2.changedInstance(mainActivity);
                        Object cachedActivityAction = composerImpl2.rememberedValue();
                        if (h || cachedActivityAction == ComposerCompanion.Empty) {
                            cachedActivityAction = new FixtureActionRunner(9, mainActivity);
                            composerImpl2.updateRememberedValue(cachedActivityAction);
                        }
                        function02 = (Function0) cachedActivityAction;
                        composerImpl2.end(false);
                    } else if (((PlaybackState2) categoryToggle.getValue()) == PlaybackState2.PAUSED) {
                        composerImpl2.startReplaceGroup(-1833837890);
                        Object cachedPausedAction = composerImpl2.rememberedValue();
                        if (cachedPausedAction == ComposerCompanion.Empty) {
                            cachedPausedAction = new ProviderFactory(8);
                            composerImpl2.updateRememberedValue(cachedPausedAction);
                        }
                        function02 = (Function0) cachedPausedAction;
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1833735745);
                        Object cachedRunningAction = composerImpl2.rememberedValue();
                        if (cachedRunningAction == ComposerCompanion.Empty) {
                            cachedRunningAction = new ProviderFactory(9);
                            composerImpl2.updateRememberedValue(cachedRunningAction);
                        }
                        function02 = (Function0) cachedRunningAction;
                        composerImpl2.end(false);
                    }
                    // The main button takes weight 1 in the row and is sized f1 by f1, for example
                    // 60 by 60 at size 40.
                    Modifier a3 = ButtonModifiers.styled(SizeModifiers.dimensions(new WeightElement(1.0f, false), f1, f1));
                    // Container and content colours come from the color_filter and color_on_filter
                    // attributes resolved through the composer.
                    ButtonColorSet colours = SerializationUtil.resolveTextSelectionStyle(
                            ThemeColors.resolve(composerImpl2, R.attr.color_filter), ThemeColors.resolve(composerImpl2, R.attr.color_on_filter), composerImpl2);
                    // The icon content receives both toggles, so it can reflect running and
                    // playback state independently of the click action chosen above.
                    RecaptchaCallback.filledIconButton(1572864, ComposableLambdaCreator.create(
                                    617883079, new MainButtonIcon(sizeSeed, strokeSeed, dp, categoryToggle, runningState), composerImpl2), composerImpl2, function02,
                            colours, a3, null, false);
                    // Mirrors the start button with the same size f12, but its tint is resolved
                    // through ThemeColors rather than the context theme, and its icon uses index
                    // instead of colorSeed.
                    if (!z) {
                        composerImpl2.startReplaceGroup(-1832662401);
                        Object cachedEndAction = composerImpl2.rememberedValue();
                        if (cachedEndAction == ComposerCompanion.Empty) {
                            cachedEndAction = new ProviderFactory(10);
                            composerImpl2.updateRememberedValue(cachedEndAction);
                        }
                        RecaptchaCallback.iconButton(
                                (Function0) cachedEndAction, SizeModifiers.size(EmptyModifier.EmptyMarker, f12), false,
                                SerializationUtil.resolveCursorColors(ThemeColors.resolve(composerImpl2, R.attr.color_filter), composerImpl2),
                                null, ComposableLambdaCreator.create(-1559521641, new SideButtonIcon(index, dp, 2), composerImpl2),
                                composerImpl2, 1572870, 52);
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1832174213);
                        composerImpl2.end(false);
                    }
                    // Closes the row node opened by startReusableNode; the replace groups inside
                    // must already be ended for this to match.
                    composerImpl2.end(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
            }
        }
        // Both branches return Unit whether they drew or skipped.
        return unit;
    }

    /**
     * Builds the mode 1 variant used for the inline row with side and main buttons.
     */
    public LoadingIndicatorLambda(MainActivity activity, int colorSeed, CategoryToggle runningState, CategoryToggle playbackState,
            int sizeSeed, int strokeSeed, int index) {
        mode = 1;
        this.activity = activity;
        this.colorSeed = colorSeed;
        this.runningState = runningState;
        this.playbackState = playbackState;
        this.sizeSeed = sizeSeed;
        this.strokeSeed = strokeSeed;
        this.index = index;
    }
}
