/*
 * Places one widget along one axis by resolving three nodes: a start position, an end position and
 * a dimension node for the size. The static helpers map a constraint anchor's target to a node on
 * the runs of the widget that owns it. connect and connectWithDelegate record what a node depends
 * on and register it as a dependent of those nodes. resolveAnchors is the main path: once both
 * anchor targets have values, it sets the size from the match-constraint mode if needed, then
 * places start and end from that size, the margins and the bias.
 */
package unnamed;

public abstract class DimensionRun implements NodeDependency {

    /**
     * Chooses the sizing rule in resolveAnchors when behaviour is 3: 0 fills the space between
     * anchors, 1 caps the preferred size by that space, 2 scales the parent's size, and 3 follows
     * the other axis through the dimension ratio.
     */
    public int matchConstraintMode;
    public LayoutRunGroup runGroup;
    public int behaviour;
    public final DimensionNode dimension = new DimensionNode(this);
    public int wrapSize = 0;
    public boolean resolved = false;
    public final LayoutNode startNode = new LayoutNode(this);
    public final LayoutNode endNode = new LayoutNode(this);
    public int runType = 1;
    public LayoutWidget widget;

    public DimensionRun(LayoutWidget widget) {
        this.widget = widget;
    }

    /**
     * Links are kept on both sides: node lists target, and target lists node as a dependent. A
     * second call on the same node replaces its margin but keeps every earlier target.
     */
    public static void connect(LayoutNode node, LayoutNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    /**
     * Maps the target anchor's type ordinal to a node of the widget that owns the target: 1 and 3
     * give the horizontal run's start and end, 2 and 4 the vertical run's start and end, and 5 the
     * vertical run's centerNode. Other ordinals and an unconnected anchor give null.
     */
    public static LayoutNode getTargetNode(LayoutAnchor anchor) {
        LayoutAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget owner = target.owner;
        int type = Utils.ordinal(target.type);
        if (type == 1) {
            return owner.horizontalRun.startNode;
        }
        if (type == 2) {
            return owner.verticalRun.startNode;
        }
        if (type == 3) {
            return owner.horizontalRun.endNode;
        }
        if (type == 4) {
            return owner.verticalRun.endNode;
        }
        if (type != 5) {
            return null;
        }
        return owner.verticalRun.centerNode;
    }

    /**
     * Unlike getTargetNode, the axis comes from orientation (0 horizontal, anything else vertical)
     * and the type only picks the side: ordinals 1 and 2 give the start node, 3 and 4 the end
     * node, anything else null.
     */
    public static LayoutNode getTargetNodeForSide(LayoutAnchor anchor, int orientation) {
        DimensionRun run;
        LayoutAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget owner = target.owner;
        if (orientation == 0) {
            run = owner.horizontalRun;
        } else {
            run = owner.verticalRun;
        }
        int type = Utils.ordinal(target.type);
        if (type != 1 && type != 2) {
            if (type != 3 && type != 4) {
                return null;
            }
            return run.endNode;
        }
        return run.startNode;
    }

    /**
     * The node depends on target and on this run's dimension node, with marginFactor and delegate
     * stored for a margin taken from another dimension. The node is registered as a dependent of
     * target and of delegate.
     */
    public final void connectWithDelegate(LayoutNode node, LayoutNode target, int marginFactor, DimensionNode delegate) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = marginFactor;
        node.marginDependency = delegate;
        target.dependents.add(node);
        delegate.dependents.add(node);
    }

    /**
     * Clamps a size for the axis (0 width, otherwise height). When the maximum is positive the
     * result is min(max, value); otherwise it is max(min, value). Example: minWidth 10, maxWidth 0
     * and value 5 give 10; maxWidth 40 and value 60 give 40.
     */
    public final int getLimitedDimension(int value, int orientation) {
        LayoutWidget widget = this.widget;
        if (orientation == 0) {
            int maxWidth = widget.maxWidth;
            int limited = Math.max(widget.minWidth, value);
            if (maxWidth > 0) {
                limited = Math.min(maxWidth, value);
            }
            return value != limited ? limited : value;
        }
        int maxHeight = widget.maxHeight;
        int limited = Math.max(widget.minHeight, value);
        if (maxHeight > 0) {
            limited = Math.min(maxHeight, value);
        }
        return value != limited ? limited : value;
    }

    public long getResolvedSize() {
        LayoutNode node = this.dimension;
        if (node.resolved) {
            return node.value;
        }
        return 0L;
    }

    /**
     * Both anchors must have targets, because the target nodes are dereferenced without a null
     * check. Nothing changes until both targets are resolved.
     */
    public final void resolveAnchors(LayoutAnchor startAnchor, LayoutAnchor endAnchor, int orientation) {
        LayoutNode startTarget = getTargetNode(startAnchor);
        LayoutNode endTarget = getTargetNode(endAnchor);
        if (startTarget.resolved && endTarget.resolved) {
            // Example: a start target at 10 with margin 5 and an end target at 200 with margin 20
            // give start 15, end 180 and 165 of available space.
            int start = startAnchor.margin() + startTarget.value;
            int end = endTarget.value - endAnchor.margin();
            int available = end - start;
            DimensionNode dimension = this.dimension;
            // Only match-constraint runs (behaviour 3) with no size yet compute one here. A size
            // resolved elsewhere is kept and only used for placement.
            if (!dimension.resolved && this.behaviour == 3) {
                int mode = this.matchConstraintMode;
                if (mode == 0) {
                    dimension.resolve(getLimitedDimension(available, orientation));
                } else if (mode == 1) {
                    dimension.resolve(Math.min(getLimitedDimension(dimension.preferredValue, orientation), available));
                } else if (mode == 2) {
                    LayoutWidget widget = this.widget;
                    LayoutWidget parentWidget = widget.parentWidget;
                    if (parentWidget != null) {
                        // Mode 2 waits until the parent's size on the same axis is resolved. A
                        // parent of 300 with multiplier 0.5 gives (int)(150 + 0.5) = 150 before
                        // limits.
                        LayoutNode parentDimension = (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).dimension;
                        if (parentDimension.resolved) {
                            float multiplier = orientation == 0 ? widget.horizontalMultiplier : widget.verticalMultiplier;
                            dimension.resolve(getLimitedDimension((int) ((parentDimension.value * multiplier) + 0.5f), orientation));
                        }
                    }
                } else if (mode == 3) {
                    LayoutWidget widget = this.widget;
                    DimensionRun horizontalRun = widget.horizontalRun;
                    DimensionRun verticalRun;
                    if (horizontalRun.behaviour != 3 || horizontalRun.matchConstraintMode != 3
                            || (verticalRun = widget.verticalRun).behaviour != 3 || verticalRun.matchConstraintMode != 3) {
                        // The size follows the other axis through the dimension ratio
                        LayoutNode otherDimension = (orientation == 0 ? widget.verticalRun : horizontalRun).dimension;
                        if (otherDimension.resolved) {
                            float ratio = widget.dimensionRatio;
                            int otherValue = otherDimension.value;
                            // Width is ratio times height and height is width divided by ratio,
                            // rounded. Ratio 1.5 with height 100 gives width 150, and with width
                            // 100 gives height 67.
                            dimension.resolve(orientation == 1 ? (int) ((otherValue / ratio) + 0.5f) : (int) ((ratio * otherValue) + 0.5f));
                        }
                    }
                }
            }
            if (dimension.resolved) {
                int size = dimension.value;
                LayoutNode endNode = this.endNode;
                LayoutNode startNode = this.startNode;
                if (size == available) {
                    startNode.resolve(start);
                    endNode.resolve(end);
                    return;
                }
                LayoutWidget widget = this.widget;
                float bias = orientation == 0 ? widget.horizontalBiasPercent : widget.verticalBiasPercent;
                // Anchors on the same node centre the widget on that point. Target 50 and size 20
                // give start (int)(50.5 - 10) = 40 and end 60.
                if (startTarget == endTarget) {
                    start = startTarget.value;
                    end = endTarget.value;
                    bias = 0.5f;
                }
                // Bias splits the leftover space. Start 15, end 180, size 100 and bias 0.5 give
                // (int)(15.5 + 32.5) = 48, and the end becomes 148.
                startNode.resolve((int) ((start + 0.5f) + (((end - start) - size) * bias)));
                endNode.resolve(startNode.value + dimension.value);
            }
        }
    }

    public abstract void apply();

    public abstract void update();

    public abstract void resolve();

    public abstract boolean isResolved();
}
