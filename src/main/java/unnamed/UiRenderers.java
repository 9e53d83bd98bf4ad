/*
 * Builds a command board panel through direct Compose runtime calls, plus three small helpers.
 * renderPanel fills the screen with a box and runs two visibility animations driven by
 * state.visible: a fading layer built from onBack, and a top-aligned slide-and-fade layer holding
 * the panel content. renderCommandBoard draws a column with a title row and breadcrumb, a key hint
 * line, and a row with a back-arrow button, a scrolling lazy row of items and a forward-arrow
 * button. Both composables fold their arguments into a change mask and either emit nodes or skip
 * the group. Each then registers a restart lambda that calls it again with the same arguments.
 * toRect, buildModeMap and isNotContinuationByte do not depend on the composables.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.graphics.Rect;

import com.dradabex.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Composables for the command board panel, plus small conversion helpers. */
public abstract class UiRenderers {
    public static final RepeatedKeyWriter repeatedKeyWriter = new RepeatedKeyWriter(1);
    /**
     * The same dispatcher instance is assigned to every ModeMap that buildModeMap returns, so all
     * of those maps share it.
     */
    public static final ModeDispatcher modeDispatcher = new ModeDispatcher(1);

    public static final void renderPanel(GridState state, Function0 onDismiss,
            Function0 onKeyEscape, UnaryFunction onExecute, Function0 onBack,
            ComposeNode composer, int recomposeId) {
        // These getClass calls throw NullPointerException for a null state or callback before any
        // composition group is opened.
        state.getClass();
        onDismiss.getClass();
        onKeyEscape.getClass();
        onExecute.getClass();
        onBack.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-20388082);
        // Keeps the caller's flags unchanged for the restart lambda, because appMode has the
        // per-argument change bits ORed into it.
        int srcModeId = recomposeId;
        // Each argument gets a three-bit slot: 4, 32, 256, 2048 or 16384 when changedInstance
        // reports a new instance, and 2, 16, 128, 1024 or 8192 when it does not.
        int appMode =
                recomposeId
                        | (composer2.changedInstance(state) ? 4 : 2)
                        | (composer2.changedInstance(onDismiss) ? 32 : 16)
                        | (composer2.changedInstance(onKeyEscape) ? 256 : 128)
                        | (composer2.changedInstance(onExecute) ? 2048 : 1024)
                        | (composer2.changedInstance(onBack) ? 16384 : 8192);
        int bindIndex = appMode & 1;
        // The mask 9363 keeps bit 0 and the "unchanged" bit of each slot. With recomposeId 0 and
        // nothing changed, appMode is 9362, so the test is false. If only onDismiss changed,
        // appMode is 9378 and the masked value is 9346, so the test is true.
        boolean baseModes = (appMode & 9363) != 9362;
        if (composer2.shouldExecute(bindIndex, baseModes)) {
            FillModifier menuBg = SizeModifiers.fillMaxSize;
            MeasurePolicy menuBgColor =
                    BoxPolicies.measurePolicy(MapHelper.anchorBottomLeft, false);
            long mapELen = composer2.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its high and low halves.
            // For example, 0x1_00000002 becomes 1 ^ 2 = 3.
            int markerTextIndex = (int) (mapELen ^ (mapELen >>> 32));
            Function2 seLockIdx = composer2.currentCompositionLocalMap();
            Modifier mapSpace = ModifierMaterializer.materialize(composer2, menuBg);
            UiNode.companion.getClass();
            composer2.startReusableNode();
            // On first composition a new layout node is created from the factory. On later passes
            // the existing node is reused and only the setters below update it.
            if (composer2.inserting) {
                composer2.createNode(ValueCallbackHolder.nodeFactory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, NodeSetters.measurePolicy, menuBgColor);
            Updater.set(composer2, NodeSetters.localMap, seLockIdx);
            Updater.set(composer2, NodeSetters.keyHash, Integer.valueOf(markerTextIndex));
            // Runs after the key hash is set and before the modifier, following the order the node
            // setters are applied in here.
            Updater.applyKeyHash(composer2);
            Updater.set(composer2, NodeSetters.modifier, mapSpace);
            BoxComposer boxComposer = BoxComposer.INSTANCE;
            // The content lambda wraps onBack and fades in and out with state.visible. Both
            // animate calls read the same flag, so the two layers appear and disappear together.
            PreferencesProvider.animate(
                    state.visible,
                    null,
                    Transitions.fadeIn(),
                    Transitions.fadeOut(),
                    null,
                    ComposableLambdaCreator.create(
                            -2131312016,
                            new Lambda(onBack, 0),
                            composer2),
                    composer2,
                    200064,
                    18);
            boolean panelContent = state.visible;
            Modifier bounceVisible =
                    boxComposer.align(BaseModifier.EMPTY, MapHelper.anchorTop);
            // Remembered values are read in call order. The EMPTY marker means this slot has never
            // been filled, so the slide-in lambda is created once and reused on later
            // recompositions.
            Object markerRunsIndex = composer2.rememberedValue();
            Object zeroFloatDp = EmptyMarker.EMPTY;
            if (markerRunsIndex == zeroFloatDp) {
                markerRunsIndex = new MultiLambda(3);
                composer2.updateRememberedValue(markerRunsIndex);
            }
            UnaryFunction translateYContent = (UnaryFunction) markerRunsIndex;
            Map infiniteTransition = VisibilityThresholds.thresholds;
            EnterSpec cMarkerTemp =
                    Transitions.slideInVertically(
                                    SettingsFactory.spring(0.0f, 400.0f, new Duration(4294967297L), 1),
                                    translateYContent)
                            .plus(Transitions.fadeIn());
            // A second remembered lambda, separate from the slide-in one, gives the slide-out
            // transition its own offset function.
            Object singletonRepo = composer2.rememberedValue();
            if (singletonRepo == zeroFloatDp) {
                singletonRepo = new MultiLambda(3);
                composer2.updateRememberedValue(singletonRepo);
            }
            // This layer is aligned to the top of the box. It slides vertically with a spring
            // while fading, and its content is built from the state and the three board callbacks.
            PreferencesProvider.animate(
                    panelContent,
                    bounceVisible,
                    cMarkerTemp,
                    Transitions.slideOutVertically(
                                    SettingsFactory.spring(
                                            0.0f, 400.0f, new Duration(4294967297L), 1),
                                    (UnaryFunction) singletonRepo)
                            .plus(Transitions.fadeOut()),
                    null,
                    ComposableLambdaCreator.create(
                            -165068647,
                            new PanelContentLambda(state, onDismiss, onKeyEscape, onExecute, 1),
                            composer2),
                    composer2,
                    200064,
                    16);
            // Closes the box node that startReusableNode opened.
            composer2.end(true);
        } else {
            // Nothing relevant changed and bit 0 was clear, so the composer keeps the previously
            // emitted output for this group.
            composer2.skipToGroupEnd();
        }
        RecomposeScope letterPageEnd2 = composer2.endRestartGroup();
        // A null scope means no restart is needed, so no lambda is registered.
        if (letterPageEnd2 == null) {
            return;
        }
        int bCompositionRef = srcModeId;
        // The restart lambda receives the original flags rather than appMode, so a later
        // recomposition computes fresh change bits.
        letterPageEnd2.updateBlock =
                new MediaTileLambda(state, onDismiss, onKeyEscape, onExecute, onBack, bCompositionRef);
    }

    public static final void renderCommandBoard(
            GridState state,
            Function0 onDismiss,
            Function0 onKeyEscape,
            UnaryFunction onExecute,
            ComposeNode composer,
            int recomposeId) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(1584494350);
        int srcModeId = recomposeId;
        // Same layout as renderPanel's mask, with four slots. 1171 keeps bit 0 and the four
        // "unchanged" bits, and 1170 is the value when nothing changed and bit 0 is clear.
        int appMode = recomposeId | (composer2.changedInstance(state) ? 4 : 2) | (composer2.changedInstance(onDismiss) ? 32 : 16) | (composer2.changedInstance(onKeyEscape) ? 256 : 128) | (composer2.changedInstance(onExecute) ? 2048 : 1024);
        if (composer2.shouldExecute(appMode & 1, (appMode & 1171) != 1170)) {
            long modeFKey = AppTheme.resolveColor(composer2, R.attr.color_panel);
            long castToMangaTab = AppTheme.resolveColor(composer2, R.attr.color_emphasis);
            long launchErrorRes = AppTheme.resolveColor(composer2, R.attr.color_low_emphasis);
            // The right-to-left flag is handed to both arrow-icon lambdas below. The 0 and 1
            // passed with it are the only difference between the two icons.
            boolean startedPackageHelpIntro =
                    composer2.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl;
            // This same scroll state is given both to the coroutine task and to the lazy row,
            // which ties the effect to the row being shown.
            RowScrollState sessionLaunchColdStart = RowScrollStates.remember(composer2);
            Density3 orientationLandscapeKey = (Density3) composer2.consume(CompositionLocals.density);
            Integer backPressTime = state.selectedIndex;
            List pressCount = state.items;
            // Non-short-circuit | makes every changed call run on each pass, so each one records
            // its value in its own slot. With || some calls would be skipped and later slot reads
            // would be misaligned.
            boolean launchCaptchaSuccess =
                    composer2.changedInstance(state)
                            | composer2.changed(sessionLaunchColdStart)
                            | composer2.changed(orientationLandscapeKey);
            Object startLog = composer2.rememberedValue();
            Object effectFactoryEvent = EmptyMarker.EMPTY;
            // The coroutine task is rebuilt when the state instance, scroll state or density
            // changed, and otherwise reused from the remembered slot.
            if (launchCaptchaSuccess || startLog == effectFactoryEvent) {
                startLog =
                        new CoroutineTaskLambda(
                                state,
                                sessionLaunchColdStart,
                                orientationLandscapeKey,
                                null,
                                7);
                composer2.updateRememberedValue(startLog);
            }
            // The effect is keyed by the selected index and the item list, and the remembered task
            // is what it runs.
            EffectLauncher.launch(
                    backPressTime,
                    pressCount,
                    (TwoArgCallback) startLog,
                    composer2);
            BaseModifier screenWidth = BaseModifier.EMPTY;
            Modifier t23FailOnly =
                    Backgrounds.background(SizeModifiers.fillMaxWidth(screenWidth, 1.0f), modeFKey, ScopeRunner.DEFAULT);
            // Both objects are created once on first composition and passed to clickable together
            // with the panel-coloured, full-width background.
            Object boxedToMutableSet = composer2.rememberedValue();
            if (boxedToMutableSet == effectFactoryEvent) {
                boxedToMutableSet = new FlowCollector4();
                composer2.updateRememberedValue(boxedToMutableSet);
            }
            FlowCollector4 challengeGuidCount =
                    (FlowCollector4) boxedToMutableSet;
            Object bePreloadedFocusSet = composer2.rememberedValue();
            if (bePreloadedFocusSet == effectFactoryEvent) {
                bePreloadedFocusSet = new FirebaseValueSupplier(4);
                composer2.updateRememberedValue(bePreloadedFocusSet);
            }
            // The clickable surface then gets 12 of vertical padding through paddingAxes.
            Modifier commandBoardFetchJob =
                    ErrorLogger.paddingAxes(
                            Clickables.clickable(
                                    t23FailOnly,
                                    challengeGuidCount,
                                    null,
                                    false,
                                    null,
                                    (Function0) bePreloadedFocusSet,
                                    28),
                            0.0f,
                            12.0f,
                            1);
            ColumnMeasurePolicy columnPolicy =
                    ColumnPolicies.create(
                            FlowCollector5.TOP,
                            MapHelper.offsetNegative,
                            composer2,
                            0);
            long capturedHintColorBright = composer2.compoundKeyHash;
            int capturedHintColorBrightInt = (int) (capturedHintColorBright ^ (capturedHintColorBright >>> 32));
            Function2 sessionRecording = composer2.currentCompositionLocalMap();
            Modifier memberOffsetDoubledDp =
                    ModifierMaterializer.materialize(composer2, commandBoardFetchJob);
            UiNode.companion.getClass();
            composer2.startReusableNode();
            // The same node factory is used for this column and for both rows nested inside it.
            boolean sheetContent2 = composer2.inserting;
            NodeFactory uiPauseCollectorRestart = ValueCallbackHolder.nodeFactory;
            if (sheetContent2) {
                composer2.createNode(uiPauseCollectorRestart);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, NodeSetters.measurePolicy, columnPolicy);
            Updater.set(composer2, NodeSetters.localMap, sessionRecording);
            Updater.set(composer2, NodeSetters.keyHash, Integer.valueOf(capturedHintColorBrightInt));
            Updater.applyKeyHash(composer2);
            Updater.set(composer2, NodeSetters.modifier, memberOffsetDoubledDp);
            Context context = (Context) composer2.consume(AndroidLocals.context);
            // Drops the first path element, so a path of zero or one element gives an empty list.
            // The join below then yields an empty string, and the breadcrumb text is skipped.
            List list = CollectionUtils.drop(state.path, 1);
            boolean persistBreadcrumb = composer2.changedInstance(context);
            Object wpplRecoveryTransformer = composer2.rememberedValue();
            // The label lambda captures the Context, so it is rebuilt whenever a different Context
            // instance is provided.
            if (persistBreadcrumb || wpplRecoveryTransformer == effectFactoryEvent) {
                wpplRecoveryTransformer = new LabelLambda(context, 0);
                composer2.updateRememberedValue(wpplRecoveryTransformer);
            }
            // Breadcrumb of the path below the root, joined with chevrons
            String listPattern =
                    CollectionUtils.joinToString(list, " › ", null, null, (UnaryFunction)
                            wpplRecoveryTransformer, 30);
            Modifier modifier =
                    ErrorLogger.paddingSides(
                            ErrorLogger.paddingAxes(
                                    SizeModifiers.fillMaxWidth(screenWidth, 1.0f), 24.0f, 0.0f, 2),
                            4.0f,
                            0.0f,
                            13);
            RowAlignment standardSheetContainerColor = MapHelper.insetZero;
            BackupOptionDialog nuxLanguageSelectKey = FlowCollector5.START;
            RowMeasurePolicy nuxLanguageSelectRegion =
                    RowPolicies.create(nuxLanguageSelectKey, standardSheetContainerColor, composer2, 48);
            long signInBy = composer2.compoundKeyHash;
            int signInAttemptJson = (int) (signInBy ^ (signInBy >>> 32));
            Function2 standardSheetScrimColor = composer2.currentCompositionLocalMap();
            Modifier urlSigner = ModifierMaterializer.materialize(composer2, modifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(uiPauseCollectorRestart);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, NodeSetters.measurePolicy, nuxLanguageSelectRegion);
            Updater.set(composer2, NodeSetters.localMap, standardSheetScrimColor);
            // Sets the key hash through KeyHashUpdater instead of the separate set and
            // applyKeyHash pair used for the box and column nodes.
            KeyHashUpdater.update(signInAttemptJson, composer2, NodeSetters.keyHash, composer2);
            Updater.set(composer2, NodeSetters.modifier, urlSigner);
            String title = StringResources.get(composer2, R.string.command_board_title);
            Texts.text(
                    title,
                    null,
                    castToMangaTab,
                    TextUnits.sp(18),
                    FontWeight.EMPHASIS,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    1597440,
                    0,
                    262058);
            // The two branches open replace groups with different keys, so switching between
            // showing and hiding the breadcrumb replaces the group instead of reusing mismatched
            // slots.
            if (listPattern.length() > 0) {
                composer2.startReplaceGroup(-1634741412);
                // Prefixes a padded chevron, so the breadcrumb reads as a continuation of the
                // title. Both texts use the emphasis colour and size 18, but only the title passes
                // FontWeight.EMPHASIS.
                String str = "  ›  " + listPattern;
                Texts.text(
                        str,
                        null,
                        castToMangaTab,
                        TextUnits.sp(18),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        24576,
                        0,
                        262122);
                composer2.end(false);
            } else {
                // The empty branch still opens and closes a group so the slot structure stays
                // balanced.
                composer2.startReplaceGroup(-1634570354);
                composer2.end(false);
            }
            // Closes the title row node.
            composer2.end(true);
            String cancelRes =
                    StringResources.get(composer2, R.string.command_board_keys_hint);
            Modifier modifier2 =
                    ErrorLogger.paddingSides(
                            ErrorLogger.paddingAxes(
                                    screenWidth,
                                    24.0f,
                                    0.0f,
                                    2),
                            0.0f,
                            8.0f,
                            7);
            long charEncodingResId = TextUnits.sp(13);
            // The hint line uses the low-emphasis colour at size 13, with 24 of horizontal padding
            // and 8 below.
            Texts.text(
                    cancelRes,
                    modifier2,
                    launchErrorRes,
                    charEncodingResId,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    24624,
                    0,
                    262120);
            Modifier modifier3 = SizeModifiers.fillMaxWidth(screenWidth, 1.0f);
            RowMeasurePolicy nuxLanguageSelectRegion2 =
                    RowPolicies.create(nuxLanguageSelectKey, standardSheetContainerColor, composer2, 48);
            long signInBy2 = composer2.compoundKeyHash;
            int signInAttemptJson2 = (int) (signInBy2 ^ (signInBy2 >>> 32));
            Function2 standardSheetScrimColor2 = composer2.currentCompositionLocalMap();
            Modifier urlSigner2 = ModifierMaterializer.materialize(composer2, modifier3);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(uiPauseCollectorRestart);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, NodeSetters.measurePolicy, nuxLanguageSelectRegion2);
            Updater.set(composer2, NodeSetters.localMap, standardSheetScrimColor2);
            KeyHashUpdater.update(signInAttemptJson2, composer2, NodeSetters.keyHash, composer2);
            Updater.set(composer2, NodeSetters.modifier, urlSigner2);
            // appMode >> 3 & 14 moves onDismiss's three change bits (16, 32 and 64) into bits 1 to
            // 3, the first-argument slot of the callee.
            GridCells.iconButton(onDismiss, SizeModifiers.size(screenWidth, 56.0f), false, null, null,
                    ComposableLambdaCreator.create(
                            372642687,
                            new ArrowIconLambda(startedPackageHelpIntro, 0),
                            composer2),
                    composer2, (appMode >> 3 & 14) | 1572912, 60);
            // A weight of 1 makes the lazy row take the width left between the two 56-wide icon
            // buttons.
            LayoutWeight appsListSourceMapKey = new LayoutWeight(1.0f, true);
            SpacedArrangement commandConfirmSourceMapKey =
                    new SpacedArrangement(12.0f, true, new Preconditions3(3));
            ContentPadding quickLoadActions =
                    ErrorLogger.paddingValues(1);
            // 7168 isolates onExecute's slot, and a value of 2048 means changedInstance reported a
            // new instance. The item lambda is rebuilt when either that happens or the state
            // changes.
            boolean quickLoadActionsCount =
                    composer2.changedInstance(state) | ((appMode & 7168) == 2048);
            Object quickLoadActionsEnableAutoDownload = composer2.rememberedValue();
            if (quickLoadActionsCount || quickLoadActionsEnableAutoDownload == effectFactoryEvent) {
                quickLoadActionsEnableAutoDownload =
                        new DispatchLambda3(13, state, onExecute);
                composer2.updateRememberedValue(quickLoadActionsEnableAutoDownload);
            }
            IdentityFactory.lazyRow(
                    appsListSourceMapKey,
                    sessionLaunchColdStart,
                    quickLoadActions,
                    commandConfirmSourceMapKey,
                    null,
                    null,
                    false,
                    null,
                    (UnaryFunction)
                            quickLoadActionsEnableAutoDownload,
                    composer2,
                    24960,
                    488);
            // appMode >> 6 & 14 moves onKeyEscape's bits (128, 256 and 512) into the callee's
            // first slot, in the same way as the first button.
            GridCells.iconButton(onKeyEscape, SizeModifiers.size(screenWidth, 56.0f), false, null, null,
                    ComposableLambdaCreator.create(
                            53089384,
                            new ArrowIconLambda(startedPackageHelpIntro, 1),
                            composer2),
                    composer2, (appMode >> 6 & 14) | 1572912, 60);
            // The first end closes the button row node and the second closes the outer column
            // node, matching the two startReusableNode calls still open.
            composer2.end(true);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope roomPurchase2 = composer2.endRestartGroup();
        if (roomPurchase2 == null) {
            return;
        }
        int roomPurchaser = srcModeId;
        // Registers a restart lambda that replays renderCommandBoard with the same four arguments
        // and the original flags.
        roomPurchase2.updateBlock = new CommandBoardLambda(state, onDismiss, onKeyEscape, onExecute, roomPurchaser);
    }

    public static final Rect toRect(IntBounds bounds) {
        // Copies the four edges in the order Rect's constructor expects, without checking that
        // left is at most right or top is at most bottom.
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static ModeMap buildModeMap(Set set) {
        // With an empty set, the result has no entries in either map but still has the shared
        // dispatcher set.
        ModeMap newModeMap = new ModeMap();
        ModeDispatcher modeDispatcher2 = modeDispatcher;
        newModeMap.dispatcher = modeDispatcher2;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ModeKey key = (ModeKey) it.next();
            NullChecks.checkNotNull(key, "key");
            // A repeating key goes into repeatedValues and is removed from singleValues, and a
            // non-repeating key does the reverse. Each key therefore ends up in only one of the
            // two maps.
            if (key.repeating) {
                if (key.repeating) {
                    newModeMap.singleValues.remove(key);
                    newModeMap.repeatedValues.put(key, ModeMap.REPEATED);
                } else {
                    Preconditions3.fail("key must be repeating");
                    return null;
                }
            } else {
                newModeMap.repeatedValues.remove(key);
                newModeMap.singleValues.put(key, ModeMap.SINGLE);
            }
        }
        return newModeMap;
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static boolean isNotContinuationByte(byte b) {
        // As an example, 0xBF is -65 and gives false, 0xC3 is -61 and gives true, and ASCII 0x41
        // is 65 and gives true. Lead bytes from 0xC0 upward and all ASCII bytes pass.
        return b > -65;
    }
}
