/*
 * List member that keeps its index and its sibling list, and counts as in the list only while that
 * list still contains it; neighbour links and values start as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmentItem implements ListMember {
    public final List siblings;
    public final int index;
    public SegmentNode previous = null;
    public SegmentNode next = null;
    public Float startValue = null;
    public Float endValue = null;

    public SegmentItem(ArrayList siblings, int index) {
        this.index = index;
        this.siblings = siblings;
    }

    @Override
    public final boolean isInList() {
        return this.siblings.contains(this);
    }
}
