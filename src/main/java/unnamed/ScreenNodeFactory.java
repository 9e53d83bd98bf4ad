/*
 * Node factory that creates a LayoutSpec holding the screen function as its layer block. On update
 * it stores the new function and, if attached, pushes it to the wrapped layer coordinator.
 * Equality uses the function's reference, and the hash uses its hashCode.
 */
package unnamed;

final class ScreenNodeFactory extends ChainableNode {
    public final UnaryFunction screen;

    public ScreenNodeFactory(UnaryFunction screen) {
        this.screen = screen;
    }

    @Override
    public final State create() {
        LayoutSpec lightCyclingLayoutSpec = new LayoutSpec();
        lightCyclingLayoutSpec.layerBlock = this.screen;
        return lightCyclingLayoutSpec;
    }

    @Override
    public final void update(State node) {
        LayoutSpec layoutSpec = (LayoutSpec) node;
        UnaryFunction onScreenChangedListener = this.screen;
        layoutSpec.layerBlock = onScreenChangedListener;
        LayerCoordinator delegate;
        // Only an attached node is pushed. If the coordinator found with argument 2 has no wrapped
        // layer, only the spec field changes.
        if (layoutSpec.node.isAttached && (delegate = NodeLookup.requireCoordinator(layoutSpec, 2).wrapped) != null) {
            delegate.updateLayerBlock(onScreenChangedListener, true);
        }

    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Compares functions by reference, so factories built from equal but distinct function
            // objects are not equal.
            return !(other instanceof ScreenNodeFactory) ? false : this.screen == ((ScreenNodeFactory) other).screen;
        }
    }

    public final int hashCode() {
        return this.screen.hashCode();
    }
}
