/*
 * Card node holding a config, a clipping flag, an elevation and a shape. When attached, and
 * whenever its observed reads change, it schedules the same InvalidateAction on itself through
 * NodeRunner.
 */
package unnamed;

public final class CardNode extends BaseNode implements Measurable2, Clickable {
    public final NodeConfig config;
    public NodeOwner owner;
    public final boolean clipped;
    public final float elevation;
    public final NodeShape shape;

    public CardNode(NodeConfig config, boolean clipped, float elevation, NodeShape shape) {
        this.config = config;
        this.clipped = clipped;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override
    public final void onObservedReadsChanged() {
        NodeRunner.schedule(this, new InvalidateAction(this, 0));
    }

    @Override
    public final void onAttach() {
        NodeRunner.schedule(this, new InvalidateAction(this, 0));
    }
}
