/*
 * Holds a weight and two optional ValueHolder values and copies them onto a SizedLayoutNode as
 * scale, minWidth and maxWidth. d builds a fresh node and e overwrites an existing one with the
 * same three values, so either path ends in the same node state. equals and hashCode cover all
 * three values, so elements with equal contents compare and hash alike.
 */
package unnamed;

final class WeightedElement extends ChainableNode {
    public final float weight;
    public final ValueHolder primary;
    public final ValueHolder secondary;

    /**
     * Bit 2 of i drops dimensionSource and bit 4 drops dimensionSource2, storing null in their
     * place. For example, i = 6 clears both and i = 0 keeps both.
     */
    public WeightedElement(float f, DimensionSource dimensionSource, DimensionSource dimensionSource2, int i) {
        dimensionSource = (i & 2) != 0 ? null : dimensionSource;
        dimensionSource2 = (i & 4) != 0 ? null : dimensionSource2;
        this.weight = f;
        this.primary = dimensionSource;
        this.secondary = dimensionSource2;
    }

    @Override
    public final BaseModifierNode d() {
        SizedLayoutNode sizedLayoutNode = new SizedLayoutNode();
        sizedLayoutNode.scale = this.weight;
        sizedLayoutNode.minWidth = this.primary;
        sizedLayoutNode.maxWidth = this.secondary;
        return sizedLayoutNode;
    }

    @Override
    public final void e(BaseModifierNode baseModifierNode) {
        // The cast expects a node of the kind d creates.
        SizedLayoutNode sizedLayoutNode = (SizedLayoutNode) baseModifierNode;
        sizedLayoutNode.scale = this.weight;
        sizedLayoutNode.minWidth = this.primary;
        sizedLayoutNode.maxWidth = this.secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightedElement)) {
            return false;
        }
        WeightedElement weightedElement = (WeightedElement) obj;
        return this.weight == weightedElement.weight && ObjectsUtil.equal(this.primary, weightedElement.primary) && ObjectsUtil.equal(this.secondary, weightedElement.secondary);
    }

    @Override
    public final int hashCode() {
        ValueHolder primaryValue = this.primary;
        int hashCode = (primaryValue != null ? primaryValue.hashCode() : 0) * 31;
        ValueHolder secondaryValue = this.secondary;
        // Example: weight 1.0f with both holders null gives (0 + 0) * 31 + floatToIntBits(1.0f) =
        // 1065353216.
        return Float.floatToIntBits(this.weight) + ((hashCode + (secondaryValue != null ? secondaryValue.hashCode() : 0)) * 31);
    }
}
