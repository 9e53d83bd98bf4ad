/*
 * Layout result for a run of measured items. Size, extras and callbacks come from a wrapped
 * LayoutSnapshot, and this class adds shift bookkeeping. shiftBy moves every non-fixed item by n
 * in place, updating stored offsets and, if asked, placement animations. It then returns a new
 * result whose length is this length minus n, or null when the checks refuse the move.
 * getPackedSize packs the delegate's width and height into one long.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TextLineLayout
implements LayoutSnapshot {
    public final MeasuredItem line;
    /**
     * shiftBy subtracts the shift from this value and requires the result to lie in [0, line's
     * main-axis size).
     */
    public final int length;
    public final boolean leadingEdge;
    public final float spacing;
    public final LayoutSnapshot delegate;
    public final float offset;
    public final boolean hasEllipsis;
    public final TaskScope textStyle;
    public final Density3 density;
    public final long constraints;
    public final int maxLines;
    public final List runs;
    /**
     * shiftBy compares startIndex and endIndex with the first item's offset and the last item's
     * offset or end to limit how far items may move.
     */
    public final int startIndex;
    public final int endIndex;
    public final int baseline;
    public final Orientation placeholder;
    public final int lineStart;
    public final int lineEnd;

    public TextLineLayout(MeasuredItem line, int n, boolean bl, float f2, LayoutSnapshot layoutSnapshot, float f3, boolean bl2, TaskScope taskScope, Density3 density3, long l, int n2, List list, int n3, int n4, int n5, Orientation orientation, int n6, int n7) {
        this.line = line;
        this.length = n;
        this.leadingEdge = bl;
        this.spacing = f2;
        this.delegate = layoutSnapshot;
        this.offset = f3;
        this.hasEllipsis = bl2;
        this.textStyle = taskScope;
        this.density = density3;
        this.constraints = l;
        this.maxLines = n2;
        this.runs = list;
        this.startIndex = n3;
        this.endIndex = n4;
        this.baseline = n5;
        this.placeholder = orientation;
        this.lineStart = n6;
        this.lineEnd = n7;
    }

    @Override
    public final void invalidate() {
        this.delegate.invalidate();
    }

    @Override
    public final Map getExtras() {
        return this.delegate.getExtras();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final UnaryFunction getBoundsProvider() {
        return this.delegate.getBoundsProvider();
    }

    @Override
    public final BinaryFunction getLayoutCallback() {
        return this.delegate.getLayoutCallback();
    }

    @Override
    public final UnaryFunction getMeasureCallback() {
        return this.delegate.getMeasureCallback();
    }

    // Returns a copy moved by n, or null when the shift cannot be applied in place.
    public final TextLineLayout shiftBy(int n, boolean bl) {
        // Only proceeds when hasEllipsis is false, the item list is not empty and line is set; any
        // failed check returns null.
        if (!this.hasEllipsis) {
            List list = this.runs;
            if (!list.isEmpty()) {
                MeasuredItem line = this.line;
                if (line != null) {
                    int n2 = line.getMainAxisSize();
                    int n3 = this.length - n;
                    // Example: length 10, size 50, n 4 gives 6, which is accepted; n 12 gives -2,
                    // so the method returns null.
                    if (n3 >= 0 && n3 < n2) {
                        MeasuredItem first = (MeasuredItem) CollectionUtils.first(list);
                        MeasuredItem last = (MeasuredItem) CollectionUtils.last(list);
                        // If the first or last item is fixed, the shift is refused.
                        if (!first.fixed && !last.fixed) {
                            int n4 = first.offset;
                            int n5 = this.endIndex;
                            int n6 = this.startIndex;
                            if (n < 0) {
                                // For negative n: first item's end minus startIndex and last
                                // item's end minus endIndex must both exceed -n. Example: first
                                // offset 0 and size 30 with startIndex 10 gives 20; last offset 80
                                // and size 30 with endIndex 100 gives 10; n of -10 returns null,
                                // while -9 passes.
                                int firstEnd = first.getMainAxisSize() + n4 - n6;
                                int lastOffset = last.offset;
                                if (Math.min(firstEnd, last.getMainAxisSize() + lastOffset - n5) <= -n) {
                                    return null;
                                }
                            } else if (Math.min(n6 - n4, n5 - last.offset) <= n) {
                                return null;
                            }
                            int size = list.size();
                            for (int index = 0; index < size; index++) {
                                MeasuredItem item = (MeasuredItem) list.get(index);
                                boolean vertical = item.vertical;
                                int[] nArray = item.placeableOffsets;
                                // Fixed items are skipped and keep their place while the others
                                // move.
                                if (!item.fixed) {
                                    item.offset += n;
                                    int count = nArray.length;
                                    for (int i = 0; i < count; i++) {
                                        int odd = i & 1;
                                        // Offsets are stored in pairs; only the main-axis entry is moved.
                                        if (vertical && odd != 0 || !vertical && odd == 0) {
                                            nArray[i] += n;
                                        }
                                    }
                                    // When bl is set, each placement animation found for the
                                    // item's key also gets n added, so its stored offset follows
                                    // the item.
                                    if (bl) {
                                        int placeableCount = item.placeables.size();
                                        for (int i = 0; i < placeableCount; i++) {
                                            ItemAnimator animator = item.animator;
                                            Object key = item.key;
                                            ItemAnimationSet animationSet = (ItemAnimationSet) animator.animationsByKey.get(key);
                                            PlacementAnimation animation;
                                            if (animationSet != null) {
                                                animation = animationSet.animations[i];
                                            } else {
                                                animation = null;
                                            }
                                            if (animation != null) {
                                                // rawOffset packs x into the high 32 bits and y into
                                                // the low 32, and only the main-axis half gets n.
                                                // Example: x 5, y 7, vertical, n 3 repacks as x 5, y
                                                // 10.
                                                long l = animation.rawOffset;
                                                int x;
                                                int y;
                                                if (vertical) {
                                                    x = (int) (l >> 32);
                                                    y = (int) (l & 0xFFFFFFFFL) + n;
                                                } else {
                                                    x = (int) (l >> 32) + n;
                                                    y = (int) (l & 0xFFFFFFFFL);
                                                }
                                                animation.rawOffset = y & 0xFFFFFFFFL | (long) x << 32;
                                            }
                                        }
                                    }
                                }
                            }
                            // leading becomes true after any positive shift and then stays true.
                            boolean leading = this.leadingEdge || n > 0;
                            // The new result keeps the same list, whose items were already moved
                            // in place, and stores n as its spacing.
                            return new TextLineLayout(this.line, n3, leading, n, this.delegate, this.offset, this.hasEllipsis, this.textStyle, this.density, this.constraints, this.maxLines, list, this.startIndex, this.endIndex, this.baseline, this.placeholder, this.lineStart, this.lineEnd);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    public final long getPackedSize() {
        LayoutSnapshot layoutSnapshot = this.delegate;
        // Width goes into the high 32 bits and height into the low 32, and the mask stops a
        // negative height from overwriting the width bits.
        return (long) layoutSnapshot.getWidth() << 32 | (long) layoutSnapshot.getHeight() & 0xFFFFFFFFL;
    }
}
