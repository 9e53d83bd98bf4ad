/*
 * Carries eleven configuration values for a CommandCardModifierNode. create copies all of them
 * into a fresh node. update diffs a reused node against this element and sorts the differences
 * into spec changes, layout-affecting changes and replaced callbacks. It writes the new values
 * into the node and pushes the merged values to the node's owner when anything differs. It
 * triggers invalidation only while the node is attached. equals and hashCode cover the same eleven
 * fields.
 */
package unnamed;

import java.util.List;

public final class CommandCardNode extends ModifierElement {
    public final AnnotatedString spec;
    public final FontFamily anchor;
    public final LayoutDirection shape;
    public final UnaryFunction brush;
    public final int fontSize;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final List items;
    public final UnaryFunction tint;
    public final UnaryFunction overlay;

    public CommandCardNode(AnnotatedString spec, FontFamily anchor, LayoutDirection shape, UnaryFunction brush, int fontSize, boolean enabled, int width, int height, List items, UnaryFunction tint, UnaryFunction overlay) {
        this.spec = spec;
        this.anchor = anchor;
        this.shape = shape;
        this.brush = brush;
        this.fontSize = fontSize;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.items = items;
        this.tint = tint;
        this.overlay = overlay;
    }

    @Override
    public final BaseModifierNode create() {
        CommandCardModifierNode commandCardModifierNode = new CommandCardModifierNode();
        commandCardModifierNode.spec = this.spec;
        commandCardModifierNode.anchor = this.anchor;
        commandCardModifierNode.shape = this.shape;
        commandCardModifierNode.brush = this.brush;
        commandCardModifierNode.fontSize = this.fontSize;
        commandCardModifierNode.enabled = this.enabled;
        commandCardModifierNode.width = this.width;
        commandCardModifierNode.height = this.height;
        commandCardModifierNode.items = this.items;
        commandCardModifierNode.tint = this.tint;
        commandCardModifierNode.overlay = this.overlay;
        return commandCardModifierNode;
    }

    @Override
    public final void update(BaseModifierNode baseModifierNode) {
        CommandCardModifierNode commandCardModifierNode = (CommandCardModifierNode) baseModifierNode;
        int callbacksChanged = 0;
        int callbacksOrOverlayChanged = 1;
        // styleChanged requires a different anchor reference and a failed a.matches. It is read
        // before anchor is overwritten and feeds only the attached-node calls at the end.
        boolean styleChanged = this.anchor != commandCardModifierNode.anchor && !this.anchor.a.matches(commandCardModifierNode.anchor.a);
        boolean textEqual = ObjectsUtil.areEqual(commandCardModifierNode.spec.b, this.spec.b);
        boolean annotationsEqual = ObjectsUtil.areEqual(commandCardModifierNode.spec.a, this.spec.a);
        // specChanged is set if either spec.b or spec.a differs. Only a spec.b difference also
        // drops cachedLayout, so a change confined to spec.a keeps the cached layout.
        boolean specChanged = (textEqual && annotationsEqual) ? false : true;
        if (specChanged) {
            commandCardModifierNode.spec = this.spec;
        }
        if (!textEqual) {
            commandCardModifierNode.cachedLayout = null;
        }
        // This uses the node's old anchor before the assignment below; every later field mismatch
        // ORs into the same flag.
        boolean layoutChanged = !commandCardModifierNode.anchor.c(this.anchor);
        commandCardModifierNode.anchor = this.anchor;
        if (!ObjectsUtil.areEqual(commandCardModifierNode.items, this.items)) {
            commandCardModifierNode.items = this.items;
            layoutChanged = true;
        }
        if (commandCardModifierNode.height != this.height) {
            commandCardModifierNode.height = this.height;
            layoutChanged = true;
        }
        if (commandCardModifierNode.width != this.width) {
            commandCardModifierNode.width = this.width;
            layoutChanged = true;
        }
        if (commandCardModifierNode.enabled != this.enabled) {
            commandCardModifierNode.enabled = this.enabled;
            layoutChanged = true;
        }
        if (!ObjectsUtil.areEqual(commandCardModifierNode.shape, this.shape)) {
            commandCardModifierNode.shape = this.shape;
            layoutChanged = true;
        }
        if (commandCardModifierNode.fontSize != this.fontSize) {
            commandCardModifierNode.fontSize = this.fontSize;
            layoutChanged = true;
        }
        // brush, tint and overlay are compared by reference, so an equal but newly created
        // function counts as a change.
        if (commandCardModifierNode.brush != this.brush) {
            commandCardModifierNode.brush = this.brush;
            callbacksChanged = 1;
        }
        if (commandCardModifierNode.tint != this.tint) {
            commandCardModifierNode.tint = this.tint;
            callbacksChanged = 1;
        }
        // The flag ends as 1 when overlay changed; otherwise it copies callbacksChanged. For
        // example, replacing only tint gives 1, and replacing nothing gives 0.
        if (commandCardModifierNode.overlay != this.overlay) {
            commandCardModifierNode.overlay = this.overlay;
        } else {
            callbacksOrOverlayChanged = callbacksChanged;
        }
        if (specChanged || layoutChanged || callbacksOrOverlayChanged != 0) {
            // The owner gets the node's values after every assignment above, so it sees the
            // complete new configuration.
            commandCardModifierNode.getOwner$ui_release().update(commandCardModifierNode.spec, commandCardModifierNode.anchor, commandCardModifierNode.shape, commandCardModifierNode.fontSize, commandCardModifierNode.enabled, commandCardModifierNode.width, commandCardModifierNode.height, commandCardModifierNode.items);
        }
        // A detached node still receives the new fields and owner update, but no invalidation.
        if (commandCardModifierNode.attached) {
            // A spec change reapplies the delegate unconditionally; a style change does so only
            // while pendingData is non-null.
            if (specChanged || (styleChanged && commandCardModifierNode.pendingData != null)) {
                ModifierDelegate.apply(commandCardModifierNode);
            }
            if (specChanged || layoutChanged || callbacksOrOverlayChanged != 0) {
                LayoutInvalidator.invalidate(commandCardModifierNode);
                SeiAndIndexUtils.applyPendingSession(commandCardModifierNode);
            }
            if (styleChanged) {
                SeiAndIndexUtils.applyPendingSession(commandCardModifierNode);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandCardNode)) {
            return false;
        }
        CommandCardNode commandCardNode = (CommandCardNode) obj;
        // Callbacks match by reference here too, so elements holding equal but distinct function
        // objects are unequal.
        return ObjectsUtil.areEqual(this.spec, commandCardNode.spec) && ObjectsUtil.areEqual(this.anchor, commandCardNode.anchor) && ObjectsUtil.areEqual(this.items, commandCardNode.items) && ObjectsUtil.areEqual(this.shape, commandCardNode.shape) && this.brush == commandCardNode.brush && this.overlay == commandCardNode.overlay && this.fontSize == commandCardNode.fontSize && this.enabled == commandCardNode.enabled && this.width == commandCardNode.width && this.height == commandCardNode.height && this.tint == commandCardNode.tint;
    }

    @Override
    public final int hashCode() {
        int specHash = this.spec.hashCode() * 31;
        int anchorHash = Hashing.hashWithSeedObject(this.anchor, specHash, 31);
        int shapeHash = (this.shape.hashCode() + anchorHash) * 31;
        // Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses. Every field
        // compared in equals feeds the hash, so equal elements hash equally.
        int sizeHash = ((((((((shapeHash + (this.brush != null ? this.brush.hashCode() : 0)) * 31) + this.fontSize) * 31) + (this.enabled ? 1231 : 1237)) * 31 + this.width) * 31) + this.height) * 31;
        int itemsHash = (sizeHash + (this.items != null ? this.items.hashCode() : 0)) * 31;
        // 29791 == 31 * 31 * 31
        int tintHash = (itemsHash + (this.tint != null ? this.tint.hashCode() : 0)) * 29791;
        return tintHash + (this.overlay != null ? this.overlay.hashCode() : 0);
    }
}
