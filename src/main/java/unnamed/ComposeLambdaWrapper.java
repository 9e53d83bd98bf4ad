/*
 * Renders one item for a Compose runtime. call unboxes its four arguments and runs the pair-row
 * body when kind is 0, or the grid-item body otherwise. Both bodies work out whether scope or
 * index changed and skip the group when nothing relevant did. Otherwise they read items at the
 * index, remember a click action keyed on its inputs, and hand the action to a renderer. state and
 * content are cast to a different type in each body, so the wrapper must be built with values that
 * match its kind.
 */
package unnamed;

import java.util.List;

public final class ComposeLambdaWrapper implements ComposeFunction4 {
    public final int kind;   // 0 = pair entry row, otherwise grid item
    public final List items;
    public final Object state;
    public final ListenerBase content;

    public ComposeLambdaWrapper(List items, Object state, ListenerBase content, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object call(Object scope, Object index, Object composer, Object changed) {
        return kind == 0 ? invoke((ItemScope) scope, ((Number) index).intValue(), (ComposeNode) composer, ((Number) changed).intValue())
                : invoke6((ItemScope) scope, ((Number) index).intValue(), (ComposeNode) composer, ((Number) changed).intValue());
    }

    public UnitResult invoke(ItemScope scope, int itemIndex, ComposeNode composer, int changed) {
        TwoArgCallback content = (TwoArgCallback) this.content;
        int dirty1 = changed;
        // When the caller left bits 0b110 clear, it gave no information about scope. The composer
        // is asked instead, and 4 marks changed while 2 marks unchanged.
        if ((changed & 6) == 0) {
            dirty1 = changed | (composer.changed(scope) ? 4 : 2);
        }

        // The same scheme is used for itemIndex in bits 0x30: 32 means changed and 16 means same.
        if ((changed & 0x30) == 0) {
            dirty1 |= composer.changedInt(itemIndex) ? 32 : 16;
        }

        // Runs the body unless the group can be skipped.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 0x92)) {
            ActionSize itemData = (ActionSize) items.get(itemIndex);
            // Every start of this keyed group must be matched by the endReplaceGroup below, or the
            // composer's group stack gets out of step.
            composer.startReplaceGroup(1782721684);
            EntryKind entryKind = (EntryKind) itemData.first;
            FixtureType fixtureType = (FixtureType) itemData.second;
            RowRenderer k = (RowRenderer) this.state;

            // The click action is rebuilt only when the entry kind or content changed, or when the
            // slot still holds the empty marker on first composition. In every other case the
            // stored instance is reused, so its identity stays stable across recompositions.
            boolean needsUpdate = composer.changedInt(entryKind.ordinal()) | composer.changed(content);
            Object existingState = composer.rememberedValue();
            if (needsUpdate || existingState == ComposerKeys.empty) {
                existingState = new PairClickAction(0, entryKind, content);
                composer.updateRememberedValue(existingState);
            }

            k.render(entryKind, fixtureType, (NoArgFunction) existingState, composer, 0);

            composer.endReplaceGroup(false);
        } else {
            // Skipping keeps the previously composed output for this item without running the
            // body.
            composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }


    public UnitResult invoke6(ItemScope scope, int itemIndex, ComposeNode composer, int changed) {
        UnaryFunction content = (UnaryFunction) this.content;
        int dirty1 = changed;
        if ((changed & 6) == 0) {
            dirty1 = changed | (composer.changed(scope) ? 4 : 2);
        }

        if ((changed & 0x30) == 0) {
            dirty1 |= composer.changedInt(itemIndex) ? 32 : 16;
        }

        // Runs the body unless the group can be skipped.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 0x92)) {
            BaseCategory baseProduct = (BaseCategory) items.get(itemIndex);

            composer.startReplaceGroup(-2107343215);

            GridState state = (GridState) this.state;
            // isSingleAlbum is true only for the item at state.currentIndex, and singleAlbum also
            // needs state.highlighted. For example, with currentIndex 2 and highlighted false,
            // item 2 gets true and false, and every other item gets false and false.
            boolean isSingleAlbum = false;
            if (itemIndex == state.currentIndex) {
                isSingleAlbum = true;
            }

            boolean singleAlbum = isSingleAlbum && state.highlighted;
            int minCols = state.columnCount;

            long cols = state.spanValue;

            boolean needsUpdate = composer.changed(content);
            // The action also captures itemIndex, so it is rebuilt when the index changed. That is
            // either read directly from the index bits (0x30 equal to 32) or, when those bits
            // leave it open, asked of the composer again.
            if ((dirty1 & 0x70 ^ 0x30) > 32 && composer.changedInt(itemIndex) || (dirty1 & 0x30) == 32) {
                needsUpdate = true | needsUpdate;
            }

            Object existingState = composer.rememberedValue();
            if (needsUpdate || existingState == ComposerKeys.empty) {
                existingState = new IntCallbackAction(content, itemIndex, 0);
                composer.updateRememberedValue(existingState);
            }

            HexUtils.renderItem(baseProduct, isSingleAlbum, singleAlbum, minCols, cols, (NoArgFunction) existingState, null, composer, 1769472
            );

            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }
}
