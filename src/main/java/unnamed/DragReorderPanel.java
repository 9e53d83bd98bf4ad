/*
 * Builds a full-size vertical panel on each composition pass: a header row with an optional drag
 * handle, a label and a select button, then a divider, a horizontal pager of the items, a second
 * divider and a row of page indicator dots. The constructor only stores colors, state holders and
 * callbacks in final fields, and invoke reads them when the composer calls it with a scope, a
 * composer and flags. Every node is emitted with the same steps (start a reusable node, create or
 * reuse it, then set measure policy, local map, key hash and modifier) and is closed in reverse
 * order of opening. The drag icon vector is built on first use and kept in a static cache that all
 * instances share.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragReorderPanel implements FlowCollector5 {
    public final long $contentColor;
    public final long $dragHandleColor;
    public final long $handleBackground;
    public final ItemProvider $items;
    public final ListenerBase $listState;
    public final ReadOnlyState $interactionSource;
    public final Action $onDragStarted;
    public final Action $onDragEnded;
    public final ValueCallback $onDragMoved;
    public final long $textColor;
    public final boolean $reorderEnabled;
    public final ToggleValue $isEmptyState;
    public final ToggleValue $labelState;
    public final ValueCallback $onItemSelected;
    public final ValueCallback $onItemReordered;

    public final boolean $isDragHandleVisible;

    /**
     * Parameters come in a different order from the field declarations, so callers must match them
     * by position against this signature, not against the field list.
     */
    public DragReorderPanel(long handleBackground, long contentColor, ItemProvider items, ListenerBase listState, boolean isDragHandleVisible, ReadOnlyState interactionSource, Action onDragStarted, Action onDragEnded, ValueCallback onDragMoved, boolean reorderEnabled, long dragHandleColor, long textColor, ValueCallback onItemSelected, ToggleValue isEmptyState, ToggleValue labelState, ValueCallback onItemReordered) {
        this.$handleBackground = handleBackground;
        this.$contentColor = contentColor;
        this.$items = items;
        this.$listState = listState;
        this.$isDragHandleVisible = isDragHandleVisible;
        this.$interactionSource = interactionSource;
        this.$onDragStarted = onDragStarted;
        this.$onDragEnded = onDragEnded;
        this.$onDragMoved = onDragMoved;
        this.$reorderEnabled = reorderEnabled;
        this.$dragHandleColor = dragHandleColor;
        this.$textColor = textColor;
        this.$onItemSelected = onItemSelected;
        this.$isEmptyState = isEmptyState;
        this.$labelState = labelState;
        this.$onItemReordered = onItemReordered;
    }

    /**
     * Takes the scope receiver, the composer and an Integer flags word; it emits or skips the
     * whole panel and always returns the unit instance.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScopeReceiver it = (ScopeReceiver) obj;
        UiComposer composerApi = (UiComposer) obj2;
        int flags = (Integer) obj3;
        it.getClass();
        // Only bits 0 and 4 matter: flags 16 gives 16, so shouldRun is false, while 17 or 0 give
        // values other than 16, so shouldRun is true; both results go to shouldExecute, which
        // decides between emitting and skipping.
        boolean shouldRun = (flags & 0x11) != 16;
        int forceBit = flags & 1;
        UiComposerImpl composer = (UiComposerImpl) composerApi;
        if (composer.shouldExecute(forceBit, shouldRun)) {
            FillModifierElement clipShape = SizeModifiers.fillMaxSizeElement;
            ColumnMeasurePolicy colAlignment = ColumnPolicies.columnPolicy(Arrangements.verticalDefault, Alignments.horizontalForColumn, composer, 0);
            long j = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR-ing its high half into its low
            // half, e.g. 0x100000002 becomes 0x100000003, then truncates to 3.
            int hashCode = (int) (j ^ j >>> 32);
            CompositionLocalMapView currentCompositionLocalMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, clipShape);
            UiNodeDefaults.nodeCompanion.getClass();
            // Emits the outer column node
            composer.startReusableNode();
            // On the first composition a new layout node is created; on later passes the existing
            // one is reused and only the setters below update it.
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodeFactories.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            CompositionUpdater.set(composer, setMeasurePolicy, colAlignment);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            CompositionUpdater.set(composer, setLocalMap, currentCompositionLocalMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            CompositionUpdater.set(composer, setKeyHash, keyHash);
            CompositionUpdater.markUpdated(composer);
            ModifierSetter setModifier = NodeSetters.setModifier;
            CompositionUpdater.set(composer, setModifier, materialized);
            EmptyModifier modifierRoot = EmptyModifier.instance;
            UiModifier then = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
            long handleBackground = this.$handleBackground;
            UiShape rectangle = BasicShapes.rectangle;
            // Background is applied before padding, so the 8-unit symmetric padding sits inside
            // the coloured full-width area.
            UiModifier modifier = PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(then, handleBackground, rectangle), 8.0F, 8.0F);
            VerticalAlignmentSpec verticalCenter = Alignments.verticalForRow;
            RowMeasurePolicy boxAlignment = RowPolicies.rowPolicy(Arrangements.horizontalDefault, verticalCenter, composer, 48);
            long j3 = composer.compoundKeyHash;
            int hashCode2 = (int) (j3 ^ j3 >>> 32);
            CompositionLocalMapView currentCompositionLocalMap2 = composer.currentLocalMap();
            UiModifier materialized2 = ModifierMaterializer.materialize(composer, modifier);
            // Emits the header row node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            CompositionUpdater.set(composer, setMeasurePolicy, boxAlignment);
            CompositionUpdater.set(composer, setLocalMap, currentCompositionLocalMap2);
            CompositeKeyHelper.updateCompositeKeyHash(hashCode2, composer, setKeyHash, composer);
            CompositionUpdater.set(composer, setModifier, materialized2);
            boolean isDragHandleVisible = this.$isDragHandleVisible;
            ReadOnlyState interactionSource = this.$interactionSource;
            long dragHandleColor = this.$dragHandleColor;
            EmptySentinel empty = CompositionSentinels.empty;
            // When the handle is hidden, a 28-wide spacer takes its place so the label starts at
            // the same x either way, because the icon is also 28 wide.
            if (isDragHandleVisible) {
                composer.startReplaceGroup(-768193072);
                VectorImage dragHandleIcon = DragHandleIconCache.dragHandleIcon;
                // Builds the drag handle icon once and caches it
                if (dragHandleIcon == null) {
                    // In the 24 by 24 viewport the path draws two rounded bars from x 4 to 20, one
                    // spanning y 9 to 11 and the other y 13 to 15.
                    VectorImageBuilder builder = new VectorImageBuilder("Rounded.DragHandle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFill = VectorDefaults.defaultPathFill;
                    SolidBrush brush = new SolidBrush(ColorValues.defaultColor);
                    VectorPathBuilder path = new VectorPathBuilder(3);
                    path.moveTo(19.0F, 9.0F);
                    path.horizontalLineTo(5.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.close();
                    path.moveTo(5.0F, 15.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.horizontalLineTo(5.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                    path.close();
                    VectorImageBuilder.addPath(builder, path.nodes, brush);
                    dragHandleIcon = builder.build();
                    DragHandleIconCache.dragHandleIcon = dragHandleIcon;
                }
                UiModifier handleModifier = SizeModifiers.size(modifierRoot, 28.0F);
                Action onDragStarted = this.$onDragStarted;
                boolean dragStartChanged = composer.changed(onDragStarted);
                Action onDragEnded = this.$onDragEnded;
                // The non-short-circuiting | makes every changed call run on each pass, even after
                // an earlier one has already reported a change.
                boolean dragEndChanged = dragStartChanged | composer.changed(onDragEnded);
                ValueCallback onDragMoved = this.$onDragMoved;
                boolean dragMoveChanged = dragEndChanged | composer.changed(onDragMoved);
                boolean reorderEnabled = this.$reorderEnabled;
                boolean enabledChanged = dragMoveChanged | composer.changedFlag(reorderEnabled);
                Object handler = composer.rememberedValue();
                // The pointer handler is rebuilt when any drag callback or the reorder flag
                // changes, or when no value has been remembered yet; otherwise the stored instance
                // is reused.
                if (enabledChanged || handler == empty) {
                    handler = new PointerGestureHandler(onDragStarted, onDragEnded, onDragMoved, reorderEnabled);
                    composer.updateRememberedValue(handler);
                }
                // The icon gets the 28-unit size plus the pointer input modifier, so drag gestures
                // on the handle reach the remembered handler together with the interaction source.
                IconComposables.icon(dragHandleIcon, "Drag to reorder panel", PointerInputModifiers.pointerInput(handleModifier, interactionSource, (PointerInputEventHandler) handler), dragHandleColor, composer, 48);
                composer.endScope(false);
            } else {
                composer.startReplaceGroup(-767256717);
                SpacerComposables.spacer(composer, SizeModifiers.width(modifierRoot, 28.0F));
                composer.endScope(false);
            }
            ToggleValue isEmptyState = this.$isEmptyState;
            // The empty flag is read here to choose the label and read again further down to
            // choose the button, so both reads see the state at those two moments.
            boolean emptyValue = (Boolean) isEmptyState.getValue();
            ToggleValue labelState = this.$labelState;
            String content = "";
            if (!emptyValue) {
                composer.startReplaceGroup(-767036090);
                ObjectProvider value = (ObjectProvider) labelState.getValue();
                int labelRes;
                // A null label value gives resource id 0, which leaves content as the empty
                // string.
                if (value != null) {
                    labelRes = value.title.stringRes;
                } else {
                    labelRes = 0;
                }
                // Separate group keys keep the branch that loads a string apart from the branch
                // that loads nothing, so switching branches replaces the group.
                if (labelRes != 0) {
                    composer.startReplaceGroup(-301834446);
                    content = ResourceStrings.stringResource(composer, labelRes);
                } else {
                    composer.startReplaceGroup(-766908961);
                }
                composer.endScope(false);
                // Two ends are needed: one closes the inner resource group opened just above and
                // one closes the outer non-empty group.
                composer.endScope(false);
            } else {
                composer.startReplaceGroup(-766879201);
                composer.endScope(false);
            }
            // Weight 1 with fill lets the label take all the width left between the two 28-wide
            // slots.
            LayoutWeight labelModifier = new LayoutWeight(1.0F, true);
            TextStyleSpec style = ((TypographySet) composer.consume(TypographyLocals.localTypography)).labelStyle;
            TextAlignSpec labelAlign = new TextAlignSpec(3);
            long textColor = this.$textColor;
            // The label is drawn in the header row with the typography's label style, the text
            // colour and a one-line limit.
            TextComposables.text(content, labelModifier, textColor, 0L, null, 0L, labelAlign, 0L, 0, false, 1, 0, null, style, composer, 0, 24576, 113656);
            if (!(Boolean) isEmptyState.getValue()) {
                composer.startReplaceGroup(-766503975);
                ValueCallback onItemSelected = this.$onItemSelected;
                boolean selectedChanged = composer.changed(onItemSelected);
                Object clickHandler = composer.rememberedValue();
                if (selectedChanged || clickHandler == empty) {
                    // The click handler captures labelState and onItemSelected but is rebuilt only
                    // when onItemSelected changes; labelState is the same holder object each time.
                    clickHandler = new ClickHandler3(0, labelState, onItemSelected);
                    composer.updateRememberedValue(clickHandler);
                }
                // The select button is sized 28 to match the handle slot, and its content lambda
                // is given the handle colour.
                IconButtons.iconButton((Action) clickHandler, SizeModifiers.size(modifierRoot, 28.0F), false, null, null, ComposableLambdas.composableLambda(-1240174609, new ComposableLambdaCreator(dragHandleColor, 0), composer), composer, 1572912,
                        60);
                composer.endScope(false);
            } else {
                // In the empty state a 28-wide spacer replaces the button so the label keeps its
                // width.
                composer.startReplaceGroup(-765962374);
                SpacerComposables.spacer(composer, SizeModifiers.width(modifierRoot, 28.0F));
                composer.endScope(false);
            }
            // Closes the header row node opened for the row measure policy.
            composer.endScope(true);
            long contentColor = this.$contentColor;
            Dividers.divider(null, 1.0F, contentColor, composer, 48, 1);
            ItemProvider items = this.$items;
            // The item count is read once for the pager; the indicator loop calls size() again, so
            // both agree only while the provider's size is unchanged during this pass.
            int size = items.size();
            // Weight 1 inside the full-size column makes the pager fill the height left after the
            // header, both dividers and the indicator row.
            UiModifier pagerModifier = SizeModifiers.fillMaxWidth(new LayoutWeight(1.0F, true), 1.0F);
            LambdaContent itemContent = ComposableLambdas.composableLambda(-328876388, new ComposableLambda2(items, interactionSource, this.$onItemReordered, dragHandleColor), composer);
            ListenerBase listState = this.$listState;
            PagerComposables.pager(listState, pagerModifier, null, null, size, null, null, false, null, null, null, itemContent, composer, 0);
            // The list state passed to the pager is also read below as a pager state to find the
            // current page for the dots.
            PagerStateBase pagerState = listState;
            Dividers.divider(null, 1.0F, contentColor, composer, 48, 1);
            UiModifier paddingModifier = PaddingModifiers.paddingDefaults(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 0.0F, 6.0F, 1);
            RowMeasurePolicy rowAlignment = RowPolicies.rowPolicy(Arrangements.horizontalAlternate, verticalCenter, composer, 54);
            long j4 = composer.compoundKeyHash;
            int hashCode3 = (int) (j4 ^ j4 >>> 32);
            CompositionLocalMapView currentCompositionLocalMap3 = composer.currentLocalMap();
            UiModifier dragIndicatorModifier = ModifierMaterializer.materialize(composer, paddingModifier);
            // Emits the page indicator row node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            CompositionUpdater.set(composer, setMeasurePolicy, rowAlignment);
            CompositionUpdater.set(composer, setLocalMap, currentCompositionLocalMap3);
            CompositeKeyHelper.updateCompositeKeyHash(hashCode3, composer, setKeyHash, composer);
            CompositionUpdater.set(composer, setModifier, dragIndicatorModifier);
            composer.startReplaceGroup(-1612901418);
            // One indicator dot per item; the current page's dot is larger and highlighted
            int indicatorCount = items.size();
            for (int index = 0; index < indicatorCount; index++) {
                boolean active;
                // Example: with three items and current page 1, the dots are 5, 8 and 5 units, and
                // only the middle one uses textColor; the others use dragHandleColor at half
                // alpha.
                if (index == pagerState.currentPage()) {
                    active = true;
                } else {
                    active = false;
                }
                // Each dot has 3 units of horizontal padding, is clipped to a circle and is filled
                // with its colour.
                BoxComposables.box(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.size(PaddingModifiers.paddingDefaults(modifierRoot, 3.0F, 0.0F, 2), active ? 8.0F : 5.0F), RoundShapes.circle),
                        active ? textColor : ColorValues.withAlpha(0.5F, dragHandleColor), rectangle), composer, 0);
            }
            // Closes the indicator group opened before the loop.
            composer.endScope(false);
            composer.endScope(true);
            // Closes the outer column node, after the indicator row node was closed just above.
            composer.endScope(true);
        } else {
            // When shouldExecute says no, the composer skips the whole group and the fields are
            // not read.
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
