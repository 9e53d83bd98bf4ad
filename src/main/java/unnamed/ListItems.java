/*
 * Compose content for ranges of an annotated string. For each ContentRange in the list it emits
 * one layout node with a shared remembered measure policy, and calls the range's composable with
 * the text between start and end. It follows the restart-group protocol: it works out change
 * flags, may skip when inputs are unchanged, and on exit registers a ListItemsRecompose block so
 * the scope can run again with the same arguments. EMPTY is a shared ActionSize built from two
 * empty lists.
 */
package unnamed;

import java.util.List;

public abstract class ListItems {
    public static final ActionSize EMPTY = new ActionSize(EmptyList.INSTANCE, EmptyList.INSTANCE);

    public static final void inlineChildren(final AnnotatedString annotatedString, final List list, ComposeNode composeNode, final int i) {
        int i2;
        Composer composer = (Composer) composeNode;
        composer.startRestartGroup(-1794596951);
        // The bits in mask 6 carry the caller's change state for annotatedString; when they are 0
        // it is checked here, giving 4 if changed and 2 if unchanged. For example, i = 0 and a
        // changed string give i2 = 4.
        if ((i & 6) == 0) {
            if (composer.changed(annotatedString)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        // The bits in mask 48 play the same role for list: 32 means changed, 16 unchanged.
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(list) ? 32 : 16;
        }
        // (i2 & 19) == 18 means both inputs are known unchanged (2 and 16) and bit 1 is clear. For
        // example, i2 = 18 passes false and lets the composer skip the body.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            int size = list.size();
            int i3 = 0;
            while (i3 < size) {
                ContentRange range = (ContentRange) list.get(i3);
                Function3 function3 = (Function3) range.item;
                int i4 = range.start;
                int i5 = range.end;
                // The policy is remembered once per slot: on first composition the slot holds
                // EMPTY, and the shared ChildrenMeasurePolicy is stored.
                Object remembered = composer.rememberedValue();
                if (remembered == ComposerKeys.EMPTY) {
                    remembered = ChildrenMeasurePolicy.INSTANCE;
                    composer.updateRememberedValue(remembered);
                }
                LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) remembered;
                long j = composer.compositeKeyHashCode;
                // Folds the 64-bit key hash to 32 bits by XOR of its halves. For example,
                // 0x0000000100000002 becomes 1 ^ 2 = 3.
                int keyHash = (int) (j ^ (j >>> 32));
                PersistentMap localMap = composer.getCurrentCompositionLocalMap();
                TransformedValue modifier = MathUtils2.materialize(composer, EmptyModifier.INSTANCE);
                LayoutNodeOps.COMPANION.getClass();
                composer.startReusableNode();
                // While inserting, a new node is built from the factory; otherwise the existing
                // node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(SampleData.nodeFactory);
                } else {
                    composer.useNode();
                }
                MapCapacity.set(composer, DispatcherHolder.MEASURE_POLICY, measurePolicy);
                MapCapacity.set(composer, DispatcherHolder.LOCAL_MAP, localMap);
                Integer valueOf = Integer.valueOf(keyHash);
                MapCapacity.set(composer, DispatcherHolder.KEY_HASH, valueOf);
                MapCapacity.applyPending(composer);
                MapCapacity.set(composer, DispatcherHolder.MODIFIER, modifier);
                // The child composable gets the plain text of the range from start up to, but not
                // including, end.
                function3.invoke(annotatedString.subSequence(i4, i5).text, composer, 0);
                // Closes the node opened by startReusableNode, so each loop pass emits exactly one
                // node.
                composer.end(true);
                i3++;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets the runtime call inlineChildren again with the same string, list and flags when
            // this scope recomposes.
            scope.block = new ListItemsRecompose(annotatedString, list, i, 0);
        }
    }
}
