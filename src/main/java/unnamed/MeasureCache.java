/*
 * Tracks the alignment-line values of one layout node and which node must be laid out again when
 * they change. addAlignmentLine carries a child's line position up the measurable chain into this
 * node's coordinates and merges it into values; reset rebuilds values from the children and the
 * inner measurable and clears dirty. invalidate marks caches dirty up to the root and issues
 * layout requests according to three flags, which isAffected and updateOwner also use to choose
 * ownerNode. kind selects whether measurables are read directly (0) or through their delegates
 * (any other value).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MeasureCache {

    public final int kind;

    public final LayoutNode layoutNode;

    /**
     * Maps each alignment line to an integer position in this node's coordinates.
     */
    public final HashMap values;

    /**
     * Starts true, so a new cache counts as needing a reset; only reset clears it.
     */
    public boolean dirty;

    public boolean parentRequiresLayout;

    public boolean needsInvalidate;

    public boolean needsLayout;

    /**
     * Nearest node whose cache is affected, as found by updateOwner; null when none is known.
     */
    public LayoutNode ownerNode;

    public MeasureCache(final LayoutNode layoutNode, final int n) {
        this.kind = n;
        this.layoutNode = layoutNode;
        this.dirty = true;
        this.values = new HashMap();
    }

    // Maps the line position up to this node's coordinates and merges it into values.
    public final void addAlignmentLine(final AlignLine line, final int n, Measurable measurable) {
        long n2 = Float.floatToRawIntBits(n);
        long n3 = Float.floatToRawIntBits(n);
        // Put the value as a float into both 32-bit halves, x in the high half and y in the low
        // half, so one point serves either axis.
        long d = n2 << 32 | (n3 & 0xFFFFFFFFL);
        while (true) {
            switch (kind) {
                // kind 0 applies the layer's matrix, skipped when the layer is the identity, then
                // adds the measurable's own position.
                case 0: {
                    final OwnedLayer layer = measurable.layer;
                    if (layer != null) {
                        final RenderLayer renderLayer = (RenderLayer) layer;
                        final float[] matrix = renderLayer.getMatrix();
                        if (!renderLayer.isIdentity) {
                            d = MatrixMath.mapPoint(matrix, d);
                        }
                    }
                    d = PositionMath.offsetBy(d, measurable.position);
                    break;
                }
                default: {
                    final ParentMeasurable delegate = measurable.getDelegate();
                    final long n4 = delegate.position;
                    // Other kinds add the delegate's integer position, repacked as floats in the
                    // same high-x, low-y layout.
                    final long x = Float.floatToRawIntBits((int) (n4 >> 32));
                    d = OffsetMath.plus(Float.floatToRawIntBits((int) (n4 & 0xFFFFFFFFL)) & 0xFFFFFFFFL | x << 32, d);
                    break;
                }
            }
            // The step to the parent comes first, so the starting measurable is always transformed
            // once; the walk stops at this node's inner measurable, whose offset is not added.
            measurable = measurable.parent;
            if (measurable.equals(this.layoutNode.getInnerMeasurable())) {
                break;
            }
            // A measurable on the way that defines the same line replaces the accumulated point
            // with its own value, and the walk continues from there.
            if (valuesFor(measurable).containsKey(line)) {
                final float value = valueFor(measurable, line);
                final long n5 = Float.floatToRawIntBits(value);
                final long n6 = Float.floatToRawIntBits(value);
                d = n5 << 32 | (n6 & 0xFFFFFFFFL);
            }
        }
        // Take y for a DelegatingWrapper2 line and x for any other, then round: a point ending at
        // (13.4, 20.6) gives 21 for a DelegatingWrapper2 line and 13 otherwise.
        int rounded = Math.round((line instanceof DelegatingWrapper2) ? Float.intBitsToFloat((int) (d & 0xFFFFFFFFL)) : Float.intBitsToFloat((int) (d >> 32)));
        final HashMap values = this.values;
        // An existing entry is combined with the new value through the line's merger, for example
        // merger(5, 13), and the merger's result is stored.
        if (values.containsKey(line)) {
            final int existing = ((Number) MapUtils.getValue(line, values)).intValue();
            final DelegatingWrapper2 defaultLine = AlignLines.DEFAULT;
            rounded = ((Number) line.merger.invoke(existing, rounded)).intValue();
        }
        values.put(line, rounded);
    }

    /**
     * Recomputes ownerNode before testing it, so the answer reflects the current flags.
     */
    public final boolean hasOwner() {
        this.updateOwner();
        return this.ownerNode != null;
    }

    /**
     * Sets dirty and repeats the same steps on each parent cache up to the root; the root gets
     * only dirty set, because requests need a parent.
     */
    public final void invalidate() {
        this.dirty = true;
        final LayoutNode layoutNode = this.layoutNode;
        final LayoutNode parent = layoutNode.getParent();
        if (parent == null) {
            return;
        }
        if (this.parentRequiresLayout) {
            parent.requestLayout();
        }
        if (this.needsInvalidate) {
            layoutNode.invalidateMeasurements();
        }
        if (this.needsLayout) {
            layoutNode.requestLayout();
        }
        parent.getMeasureCache().invalidate();
    }

    /**
     * Child entries go in first through the dispatcher; the inner measurable's own lines are
     * copied last, so they overwrite child entries with the same key.
     */
    public final void reset() {
        final HashMap values = this.values;
        values.clear();
        final LayoutNode layoutNode = this.layoutNode;
        layoutNode.forEachChild(new CallbackDispatcher(this, 4));
        values.putAll(valuesFor(layoutNode.getInnerMeasurable()));
        this.dirty = false;
    }

    public final Map valuesFor(final Measurable measurable) {
        switch (kind) {
            case 0:
                return measurable.getMeasureResult().getAlignmentLines();
            default:
                final ParentMeasurable delegate = measurable.getDelegate();
                return delegate.getMeasureResult().getAlignmentLines();
        }
    }

    public final int valueFor(final Measurable measurable, final AlignLine line) {
        switch (kind) {
            case 0:
                return measurable.alignmentValue(line);
            default:
                final RootMeasurable delegate = measurable.getDelegate();
                return delegate.alignmentValue(line);
        }
    }

    /**
     * True when any of the three layout flags is set.
     */
    public final boolean isAffected() {
        if (!this.parentRequiresLayout && !this.needsInvalidate) {
            if (this.needsLayout) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final void updateOwner() {
        // An affected node owns itself. Otherwise the root keeps its current owner, a node takes
        // its parent's owner if that owner is affected, and an owner that is no longer affected is
        // replaced by its parent's recomputed owner, or by null if it has no parent.
        final boolean affected = this.isAffected();
        final LayoutNode layoutNode = this.layoutNode;
        if (!affected) {
            final LayoutNode parent = layoutNode.getParent();
            if (parent == null) {
                return;
            }
            final LayoutNode ownerNode = parent.getMeasureCache().ownerNode;
            if (ownerNode == null || !ownerNode.getMeasureCache().isAffected()) {
                final LayoutNode ownerNode2 = this.ownerNode;
                if (ownerNode2 != null && !ownerNode2.getMeasureCache().isAffected()) {
                    final LayoutNode ownerParent = ownerNode2.getParent();
                    MeasureCache cache = null;
                    if (ownerParent != null) {
                        cache = ownerParent.getMeasureCache();
                        if (cache != null) {
                            cache.updateOwner();
                        }
                    }
                    final LayoutNode ownerParent2 = ownerNode2.getParent();
                    LayoutNode ownerNode3 = null;
                    if (ownerParent2 != null) {
                        cache = ownerParent2.getMeasureCache();
                        if (cache != null) {
                            ownerNode3 = cache.ownerNode;
                        }
                    }
                    this.ownerNode = ownerNode3;
                }
                return;
            }
            this.ownerNode = ownerNode;
            return;
        }
        this.ownerNode = layoutNode;
    }
}
