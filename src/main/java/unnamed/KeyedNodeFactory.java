/*
 * Modifier element that creates KeyedNode instances and keeps them bound to its handler. create
 * sets the handler on a new node, and update puts it on an existing node. Two factories are equal
 * only when they hold the very same handler object.
 */
package unnamed;

final class KeyedNodeFactory extends ModifierElement {
    public final UnaryFunction handler;

    public KeyedNodeFactory(UnaryFunction handler) {
        this.handler = handler;
    }

    @Override
    public final BaseModifierNode create() {
        KeyedNode keyedNode = new KeyedNode();
        keyedNode.handler = this.handler;
        return keyedNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedNodeFactory)) {
            return false;
        }
        UnaryFunction otherHandler = ((KeyedNodeFactory) obj).handler;
        // Compares by identity. Equal factories share one handler object, so the handler-based
        // hash stays consistent with this test.
        return this.handler == otherHandler;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public final void update(BaseModifierNode baseModifierNode) {
        ((KeyedNode) baseModifierNode).handler = this.handler;
    }
}
