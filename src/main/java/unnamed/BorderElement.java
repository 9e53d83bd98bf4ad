/*
 * Holds the fixed width, brush and shape of a border and maps them onto a mutable BorderNode.
 * createNode builds a fresh node from the three values. updateNode copies them onto an existing
 * node and invalidates drawing only for the values that changed. A changed shape also goes through
 * NodeInvalidator.invalidate. equals and hashCode cover the same three values, and width is
 * compared with Dp.isEqual.
 */
package unnamed;

public final class BorderElement extends ChainableNode {
    public final float width;
    public final Timer2 brush;
    public final Scheduler shape;

    public BorderElement(float f, Timer2 timer2, Scheduler scheduler) {
        this.width = f;
        this.brush = timer2;
        this.shape = scheduler;
    }

    @Override
    public final State createNode() {
        return new BorderNode(this.width, this.brush, this.shape);
    }

    @Override
    public final void updateNode(State node) {
        // The node must be a BorderNode, as createNode produces; any other State makes this cast
        // throw ClassCastException.
        BorderNode borderNode = (BorderNode) node;
        float oldWidth = borderNode.width;

        DrawInvalidator drawInvalidator = borderNode.drawer;
        float newWidth = this.width;
        // Each property is compared before it is written, so an unchanged element causes no
        // redraw. If all three differ, invalidateDraw runs three times.
        if (!Dp.isEqual(oldWidth, newWidth)) {
            borderNode.width = newWidth;
            drawInvalidator.invalidateDraw();
        }
        Timer2 oldBrush = borderNode.brush;
        Timer2 newBrush = this.brush;
        if (!ObjectsUtil.areEqual(oldBrush, newBrush)) {
            borderNode.brush = newBrush;
            drawInvalidator.invalidateDraw();
        }
        Scheduler oldShape = borderNode.shape;
        Scheduler newShape = this.shape;
        if (!ObjectsUtil.areEqual(oldShape, newShape)) {
            borderNode.shape = newShape;
            drawInvalidator.invalidateDraw();
            // Only a shape change reaches NodeInvalidator.invalidate; width and brush changes call
            // invalidateDraw alone.
            NodeInvalidator.invalidate(borderNode);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise width, brush and shape must all match.
        if (this != obj) {
            if (!(obj instanceof BorderElement)) {
                return false;
            }
            BorderElement borderElement = (BorderElement) obj;
            if (!Dp.isEqual(this.width, borderElement.width)) {
                return false;
            }
            if (!this.brush.equals(borderElement.brush)) {
                return false;
            }
            Scheduler scheduler = this.shape;
            Scheduler scheduler2 = borderElement.shape;
            if (!ObjectsUtil.areEqual(scheduler, scheduler2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the raw float bits of width with the brush and shape hashes by multiplying by 31.
        // shape.hashCode is called directly, so a null shape throws here.
        int result = Float.floatToIntBits(width);
        result = (31 * result) + brush.hashCode();
        return (31 * result) + shape.hashCode();
    }

    @Override
    public final String toString() {
        String formattedWidth = Dp.format(width);
        return "BorderModifierNodeElement(width=" + formattedWidth + ", brush=" + brush + ", shape=" + shape + ")";
    }
}
