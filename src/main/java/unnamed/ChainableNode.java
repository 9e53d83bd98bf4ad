/*
 * A modifier element that is a single link: then combines it with a following value through
 * StringFormatter.combine, and all and foldIn apply their function to this node alone. Subclasses
 * supply a BaseModifierNode state through the abstract getter and setter.
 */
package unnamed;

public abstract class ChainableNode implements ModifierElement {
    @Override // unnamed.ModifierElement
    public final TransformedValue then(TransformedValue transformedValue) {
        return StringFormatter.combine(this, transformedValue);
    }

    @Override // unnamed.ModifierElement
    public final boolean all(UnaryFunction predicate) {
        // With only one element, all is just the predicate's result for this node, cast to
        // Boolean.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override // unnamed.ModifierElement
    public final Object foldIn(TwoArgCallback operation, Object initial) {
        return operation.invoke(initial, this);
    }

    public abstract BaseModifierNode getState();

    public abstract void setState(BaseModifierNode baseModifierNode);
}
