/*
 * Provides one shared modifier element that creates a fresh FocusNode for each new state and
 * leaves existing nodes unchanged when applied.
 */
package unnamed;

public final class DefaultStateFactory extends ModifierElement {
    public static final DefaultStateFactory DefaultInstance = new DefaultStateFactory();

    @Override // unnamed.ModifierElement
    public final BaseModifierNode createState() {
        return new FocusNode(0, null, 15);
    }

    @Override // unnamed.ModifierElement
    public final boolean equals(Object obj) {
        // Equality is by identity, which suits the single DefaultInstance, so the hash can be a
        // fixed constant.
        return obj == this;
    }

    @Override // unnamed.ModifierElement
    public final int hashCode() {
        return 1739042953;
    }

    @Override // unnamed.ModifierElement
    public final void applyState(BaseModifierNode baseModifierNode) {
        FocusNode focusNode = (FocusNode) baseModifierNode;
    }
}
