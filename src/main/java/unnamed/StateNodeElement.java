/*
 * Describes a StateModifierNode: create builds a node from enabled and state, and update copies
 * both onto an existing node. Equality compares state by reference, so two distinct function
 * objects count as different elements even if they behave alike.
 */
package unnamed;

public final class StateNodeElement extends ModifierElement {
    public final boolean enabled;
    public final UnaryFunction state;

    public StateNodeElement(UnaryFunction unaryFunction, boolean z) {
        this.enabled = z;
        this.state = unaryFunction;
    }

    @Override // unnamed.ModifierElement
    public final BaseModifierNode create() {
        StateModifierNode stateModifierNode = new StateModifierNode();
        stateModifierNode.enabled = this.enabled;
        stateModifierNode.state = this.state;
        return stateModifierNode;
    }

    @Override // unnamed.ModifierElement
    public final void update(BaseModifierNode baseModifierNode) {
        StateModifierNode baseModifierNode2 = (StateModifierNode) baseModifierNode;
        baseModifierNode2.enabled = this.enabled;
        baseModifierNode2.state = this.state;
    }

    @Override // unnamed.ModifierElement
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StateNodeElement) && this.enabled == ((StateNodeElement) obj).enabled && this.state == ((StateNodeElement) obj).state;
        }
        return true;
    }

    @Override // unnamed.ModifierElement
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false; a null state throws
        // NullPointerException here.
        return this.state.hashCode() + ((this.enabled ? 1231 : 1237) * 31);
    }
}
