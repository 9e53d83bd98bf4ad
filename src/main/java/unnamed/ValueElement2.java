/*
 * A modifier element that creates a ValueNode holding its ValueHolder. On update it replaces the
 * node's holder with its own, and no invalidation is requested.
 */
package unnamed;

public final class ValueElement2 extends ModifierElement {
    public final ValueHolder value;

    public ValueElement2(ValueHolder value) {
        this.value = value;
    }

    @Override
    public final BaseModifierNode create() {
        ValueNode node = new ValueNode();
        node.value = value;
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((ValueNode) node).value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        ValueElement2 e = (other instanceof ValueElement2) ? (ValueElement2) other : null;
        if (e == null) {
            return false;
        }
        // Equality is delegated to the holder.
        return value.equals(e.value);
    }

    @Override
    public final int hashCode() {
        // Hashes only the holder's float value, through its bit pattern.
        return Float.floatToIntBits(value.value);
    }
}
