/*
 * Modifier element carrying a HoverIcon. create puts the icon on a new PointerHoverIconNode.
 * update copies a changed icon onto an existing node and asks for a refresh only while that node
 * is attached. Elements compare equal when their icons are equal.
 */
package unnamed;

public final class PointerHoverIconElement extends ModifierElement {
    public final HoverIcon icon;

    public PointerHoverIconElement(HoverIcon pointerIcon) {
        this.icon = pointerIcon;
    }

    @Override
    public final BaseModifierNode create() {
        final PointerHoverIconNode pointerHoverIconNode = new PointerHoverIconNode();
        pointerHoverIconNode.icon = this.icon;
        return pointerHoverIconNode;
    }

    @Override
    public final void update(BaseModifierNode baseModifierNode) {
        PointerHoverIconNode pointerHoverIconNode = (PointerHoverIconNode) baseModifierNode;
        HoverIcon pointerIcon = pointerHoverIconNode.icon;
        HoverIcon pointerIcon2 = this.icon;
        // An unchanged icon returns early, so reusing an element triggers no icon request.
        if (!ObjectsUtil.areEqual(pointerIcon, pointerIcon2)) {
            pointerHoverIconNode.icon = pointerIcon2;
            // A detached node only stores the new icon and skips requestIconUpdate.
            if (pointerHoverIconNode.attached) {
                pointerHoverIconNode.requestIconUpdate();
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof PointerHoverIconElement) && this.icon.equals(((PointerHoverIconElement) obj).icon)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1237 is what Boolean.hashCode returns for false, so the hash mixes the icon type with a
        // false flag, matching the overrideDescendants=false shown by toString.
        return (this.icon.type * 31) + 1237;
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
