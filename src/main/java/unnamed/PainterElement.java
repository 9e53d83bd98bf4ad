/*
 * Describes a modifier backed by a PainterNode that holds a color and a Scheduler used as its
 * painter. Alpha is fixed at 1. create builds a fresh node with an unset cached size. update
 * copies the current values into an existing node and requests redraws. equals and hashCode cover
 * color, alpha and scheduler, so an unchanged element can be recognized.
 */
package unnamed;

final class PainterElement extends ModifierElement {
    public final long color;
    public final float alpha;
    public final Scheduler scheduler;

    public PainterElement(long color, Scheduler scheduler2) {
        this.color = color;
        this.alpha = 1.0f;
        this.scheduler = scheduler2;
    }

    @Override
    public final BaseModifierNode create() {
        PainterNode painterNode = new PainterNode();
        painterNode.color = this.color;
        painterNode.painter = this.scheduler;
        // two NaN floats packed into one long
        painterNode.cachedSize = 9205357640488583168L;
        return painterNode;
    }

    @Override
    public final void update(BaseModifierNode node) {
        PainterNode painterNode = (PainterNode) node;
        painterNode.color = this.color;
        Scheduler painter = painterNode.painter;
        Scheduler scheduler2 = this.scheduler;
        // A different scheduler causes an extra node invalidation. A draw invalidation follows in
        // every case, because the color is always copied.
        if (!ObjectsUtil.equals(painter, scheduler2)) {
            painterNode.painter = scheduler2;
            DelegatableNodeUtils.invalidate(painterNode);
        }
        DrawInvalidator.invalidate(painterNode);
    }

    @Override
    public final boolean equals(Object obj) {
        PainterElement painterElement;
        if (obj instanceof PainterElement) {
            painterElement = (PainterElement) obj;
        } else {
            painterElement = null;
        }
        // Colors are compared through ColorUtils2.isEqual, and the scheduler through
        // ObjectsUtil.equals.
        return painterElement != null && ColorUtils2.isEqual(this.color, painterElement.color) && this.alpha == painterElement.alpha && ObjectsUtil.equals(this.scheduler, painterElement.scheduler);
    }

    @Override
    public final int hashCode() {
        int defaultValue = ColorUtils2.DEFAULT;
        // The color hash is multiplied by 961, which is 31 squared. The alpha is then mixed in,
        // and the scheduler's hash is added.
        int colorHash = LongHashes.hash(this.color) * 961;
        int combined = LogHelper.combine(this.alpha, colorHash, 31);
        return this.scheduler.hashCode() + combined;
    }
}
