/*
 * Reacts to m18 items whose a.d() bits overlap the mask 519 and ignores all others. h increments a
 * counter c on every ny5 child of the host, and g decrements it and forgets the item. j records,
 * per item, which of four edges differ between the two dg3 values in the bounds. i reads those
 * recorded flags to place each item's a.a() value on the matching edges of a RectF. The
 * flagsByItem map is the state shared between j, i and g.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetBoundsCallback extends st0 {

    public final ea7 host;

    /**
     * Maps each matching item to its 4-bit edge mask, written by j and removed by g.
     */
    public final HashMap flagsByItem;

    public InsetBoundsCallback(ea7 host) {
        super(0);
        this.flagsByItem = new HashMap();
        this.host = host;
    }

    @Override
    public final void g(m18 item) {
        ArrayList children = this.host.b;
        if ((item.a.d() & 519) == 0) {
            return;
        }
        this.flagsByItem.remove(item);
        // Each child's counter is decremented; h increments it once per matching item, so the two
        // calls must pair up.
        for (int i = children.size() - 1; i >= 0; --i) {
            ny5 ny5 = (ny5) children.get(i);
            boolean visible = ny5.c > 0;
            int newCount = --ny5.c;
            if (!visible || newCount != 0) continue;
            ArrayList items = ny5.a;
            int last = items.size() - 1;
            if (last < 0) continue;
            throw u71.k(items, last);
        }
    }

    @Override
    public final void h(m18 item) {
        ArrayList children = this.host.b;
        if ((item.a.d() & 519) == 0) {
            return;
        }
        for (int i = children.size() - 1; i >= 0; --i) {
            ((ny5) children.get(i)).c++;
        }
    }

    @Override
    public final uza j(m18 item, uza bounds) {
        if ((item.a.d() & 519) != 0) {
            int combinedFlags = 0;
            dg3 c = (dg3) bounds.c;
            dg3 insetBounds = (dg3) bounds.b;
            // One bit per edge whose inset differs between the two bounds.
            if (c.a != insetBounds.a) {
                // Bits are left 1, top 2, right 4, bottom 8. For example, a left and bottom change
                // gives 1 | 8 = 9.
                combinedFlags = 1;
            }
            if (c.b != insetBounds.b) {
                combinedFlags |= 2;
            }
            if (c.c != insetBounds.c) {
                combinedFlags |= 4;
            }
            if (c.d != insetBounds.d) {
                combinedFlags |= 8;
            }
            // A later j call for the same item replaces its earlier mask.
            flagsByItem.put(item, combinedFlags);
        }
        return bounds;
    }

    @Override
    public final g28 i(g28 insets, List list) {
        ArrayList children = this.host.b;
        // Every edge starts at 1.0, and each flagged edge is overwritten with the item's a.a()
        // value. The list is walked from the end, so the earliest listed item is applied last and
        // wins.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        for (int i = list.size() - 1; i >= 0; --i) {
            m18 item = (m18) list.get(i);
            Integer deductedInsets = (Integer) flagsByItem.get(item);
            // Items without a recorded mask, because j never saw them or g already removed them,
            // leave the edges untouched.
            if (deductedInsets == null) continue;
            int flags = deductedInsets;
            float insetPercentage = item.a.a();
            if ((flags & 1) != 0) {
                rectF.left = insetPercentage;
            }
            if ((flags & 2) != 0) {
                rectF.top = insetPercentage;
            }
            if ((flags & 4) != 0) {
                rectF.right = insetPercentage;
            }
            if ((flags & 8) == 0) continue;
            rectF.bottom = insetPercentage;
        }
        dg3.b(insets.a.i(519), insets.a.i(64));
        for (int i = children.size() - 1; i >= 0; i--) {
            ArrayList items = ((ny5) children.get(i)).a;
            int last = items.size() - 1;
            if (last < 0) continue;
            throw u71.k(items, last);
        }
        // The insets are returned unchanged.
        return insets;
    }
}
