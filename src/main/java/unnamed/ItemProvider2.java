/*
 * Adapts an interval table and a row table into a lazy item provider. The count comes from the row
 * table's snapshot. Keys come first from the interval table's key array and fall back to the row
 * table, and reverse lookup by key goes to the interval table alone. renderItem wraps each item in
 * a pinnable group built from its key and index, using the pinned items held by the key field.
 * Equality and hashing depend only on the content table, so two providers over the same content
 * compare equal whatever their other fields hold.
 */
package unnamed;

public final class ItemProvider2 implements LazyItemProvider {

    /** Host state holder. */
    public final LazyIntAnimation key;

    /** Switchable content slot. */
    public final RowTable content;

    /** Interval-based item table. */
    public final IntervalTable intervals;

    public ItemProvider2(LazyIntAnimation lazyListState, ItemRowTable intervalContentState,
            IntervalTable lazyListIntervalContent) {
        this.key = lazyListState;
        this.content = intervalContentState;
        this.intervals = lazyListIntervalContent;
    }

    @Override
    public final int getCount() {
        return content.snapshot().itemCount;
    }

    @Override
    public final void renderItem(int index, Object itemKey, ComposeScope scope, int flags) {
        ComposeContext composer = (ComposeContext) scope;
        composer.startRestartGroup(-1201380429);
        // Change bits per argument: index gives 4 if changed else 2, itemKey 32 or 16, this 256 or
        // 128, merged with the caller's flags. Masking with 147 yields 146 only when the unchanged
        // bits 2, 16 and 128 are all set and bit 0 is clear, which is the one case where the
        // second argument to shouldExecute is false.
        int dirty = (composer.changed(index) ? 4 : 2) | flags
                | (composer.changed(itemKey) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The flag expression moves itemKey's bits down into the first slot and index's bits
            // up into the second, e.g. a changed key 32 becomes 4 and a changed index 4 becomes
            // 32.
            DarkModeChecker.pinnableItem(itemKey, index, key.pinnedItems, ComposableLambdaCreator.create(1142237095, new IndexedComposable(this, index, 2), composer), composer, (dirty >> 3 & 14) | 3072 | (dirty << 3 & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Registers a block that reruns this item with the same index, key and flags when the
            // group restarts.
            restartScope.updateBlock = new ComposeWrapperLambda(this, index, itemKey, flags, 11);
        }
    }

    @Override
    public final Object getItem(int index) {
        // Key from the interval table, else from the content.
        IntervalTable table = intervals;
        Object[] keys = (Object[]) table.keys;
        // Offset relative to firstIndex; e.g. firstIndex 5 with three keys covers indices 5 to 7,
        // so index 9 or 3 falls outside and, like a null slot, defers to content.keyAt.
        int offset = index - table.firstIndex;
        Object obj;
        if (offset >= 0 && offset < keys.length) {
            obj = keys[offset];
        } else {
            obj = null;
        }
        if (obj == null) {
            return content.keyAt(index);
        }
        return obj;
    }

    @Override
    public final Object getContentType(int index) {
        // Content type is not tracked by this adapter.
        return null;
    }

    @Override
    public final int getIndex(Object key) {
        // Reverse lookup through the interval table.
        return intervals.indexOf(key);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean v = true;
        if (this == obj) {
        } else {
            boolean v2 = obj instanceof ItemProvider2;
            if (v2) {
                ItemProvider2 equalsTarget = (ItemProvider2) obj;
                boolean equalValue = ObjectsUtil.areEqual(content, equalsTarget.content);
                return equalValue;
            } else {
                v = false;
            }
        }
        return v;
    }

    @Override
    public final int hashCode() {
        return content.hashCode();
    }
}
