/*
 * A no-argument action on a NodeLayer whose effect is chosen by kind. Kind 0 rebinds the layer to
 * its own primary and secondary targets; any other kind disposes the attached layer if one exists.
 * Both branches return the VoidResult singleton.
 */
package unnamed;

public final class ScopeAction implements NoArgFunction {
    public final NodeLayer layer;
    public final int kind;

    public ScopeAction(NodeLayer nodeLayer, int i) {
        this.kind = i;
        this.layer = nodeLayer;
    }

    @Override
    public final Object invoke() {
        VoidResult unit;
        NodeLayer attached;
        NodeLayer current = layer;
        switch (this.kind) {
            case 0:
                TargetHandle primaryListener = current.primaryTarget;
                // The getClass call throws a NullPointerException when the primary target is null,
                // so bindTarget never receives a null primary.
                primaryListener.getClass();
                current.bindTarget(primaryListener, current.secondaryTarget);
                unit = VoidResult.INSTANCE;
                break;
            default:
                attached = current.attached;
                // A layer with nothing attached is left alone instead of failing.
                if (attached != null) {
                    attached.dispose();
                }
                unit = VoidResult.INSTANCE;
                break;
        }
        return unit;
    }
}
