/*
 * Function class whose behaviour is chosen by kind. Kinds 0 and 1 place each layout node at offset
 * 0, 0, and kind 4 places each placeable of every measured item at its packed offset. Kinds 2 and
 * 3 test whether items contains an entity's content URI. Any other kind places the nodes animated
 * at 0, 0.
 */
package unnamed;

import com.dradabex.service.player.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public final class SwitchingInvoker implements UnaryFunction
{
    public final int kind;
    public final ArrayList items;
    
    public SwitchingInvoker(final ArrayList items, final int kind) {
        this.kind = kind;
        this.items = items;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        int i = 0;
        final UnitValue unit = UnitValue.INSTANCE;
        final ArrayList items = this.items;
        // The layout branches return UnitValue.INSTANCE, while the content URI branches return the
        // Boolean from CollectionUtils.contains.
        switch (kind) {
            default: {
                final ScrollableLayout scrollableLayout = (ScrollableLayout)o;
                for (int size = items.size(), j = 0; j < size; ++j) {
                    ScrollableLayout.moveWithOffsetAnimated(scrollableLayout, (LayoutNode)items.get(j), 0, 0);
                }
                return unit;
            }
            case 4: {
                final ScrollableLayout scrollableLayout2 = (ScrollableLayout)o;
                for (int size2 = items.size(), k = 0; k < size2; ++k) {
                    final MeasuredItem item = (MeasuredItem)items.get(k);
                    final List<LayoutNode> b = item.placeables;
                    final boolean g = item.absolute;
                    // Integer.MIN_VALUE marks an item whose position has not been set yet.
                    if (item.position == Integer.MIN_VALUE) {
                        Preconditions5.fail("position() should be called first");
                    }
                    for (int size3 = b.size(), l = 0; l < size3; ++l) {
                        final LayoutNode layoutNode = b.get(l);
                        final int[] offsets = item.offsets;
                        // Packs the even offsets entry into the high 32 bits and the odd entry
                        // into the low 32 bits. The mask stops a negative odd entry from filling
                        // the high half. For example, offsets {3, 5} give (3L << 32) | 5, which
                        // PackedOffsets.add then combines with item.offset.
                        final long d = PackedOffsets.add(offsets[l * 2 + 1] & 0xFFFFFFFFL | (long)offsets[l * 2] << 32, item.offset);
                        // Absolute items move with moveToAnimated, and the others with
                        // moveToPackedAnimated.
                        if (g) {
                            ScrollableLayout.moveToAnimated(scrollableLayout2, layoutNode, d);
                        }
                        else {
                            ScrollableLayout.moveToPackedAnimated(scrollableLayout2, layoutNode, d);
                        }
                    }
                }
                return unit;
            }
            case 3: {
                String contentUri;
                // A null entity searches for a null URI instead of failing.
                if (((MediaEntity)o) != null) {
                    contentUri = ((MediaEntity)o).getContentUri();
                }
                else {
                    contentUri = null;
                }
                return CollectionUtils.contains(items, contentUri);
            }
            case 2: {
                String contentUri2;
                if (((MediaEntity)o) != null) {
                    contentUri2 = ((MediaEntity)o).getContentUri();
                }
                else {
                    contentUri2 = null;
                }
                return CollectionUtils.contains(items, contentUri2);
            }
            case 1: {
                final ScrollableLayout scrollableLayout3 = (ScrollableLayout)o;
                for (int size4 = items.size(), n = i; n < size4; ++n) {
                    ScrollableLayout.moveWithOffset(scrollableLayout3, (LayoutNode)items.get(n), 0, 0);
                }
                return unit;
            }
            case 0: {
                final ScrollableLayout scrollableLayout4 = (ScrollableLayout)o;
                for (int size5 = items.size(), n2 = 0; n2 < size5; ++n2) {
                    ScrollableLayout.moveWithOffset(scrollableLayout4, (LayoutNode)items.get(n2), 0, 0);
                }
                return unit;
            }
        }
    }
}
