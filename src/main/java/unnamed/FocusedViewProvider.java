/*
 * Supplies a value chosen by kind: kind 0 returns the owner's stored value, and any other kind
 * looks up a focused view for the owner's focus node. That lookup yields null unless the node is
 * attached and its focus state has ordinal 0, 1 or 2; ordinal 3 also yields null.
 */
package unnamed;

public final class FocusedViewProvider implements ValueSupplier {
    public final int kind;
    public final FocusHost owner;

    public FocusedViewProvider(FocusHost focusHost, int i) {
        this.kind = i;

        this.owner = focusHost;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.value;
            default:
                FocusNode focusNode = this.owner.focusNode;
                FocusedView result = null;
                if (focusNode.node.isAttached) {
                    FocusStateKind focusState = focusNode.getFocusState();
                    int ordinal = focusState.ordinal();
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        // A focused node answers for itself; otherwise the owner's active focus
                        // target is asked, given this node's focus rectangle, and the result stays
                        // null when there is no active target.
                        if (focusState.isFocused()) {
                            result = focusNode.findFocusedView(null);
                        } else {
                            FocusNode activeTarget = ((FocusTargetHolder) ((OwnerView) Post7.requireOwner(focusNode)).getFocusOwner()).getActiveFocusTarget();
                            if (activeTarget != null) {
                                result = activeTarget.findFocusedView(Post7.focusRect(focusNode));
                            }
                        }
                    } else {
                        if (ordinal != 3) {
                            Assertions2.noWhenBranchMatched();
                        }
                    }
                }
                return result;
        }
    }
}
