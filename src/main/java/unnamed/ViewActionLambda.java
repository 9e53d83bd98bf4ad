/*
 * Callback with three behaviours, picked by kind, for an embedded Android view tied to a layout
 * node: attaching it to its owner, reacting to a new layout position and size, or only refreshing
 * layout. All branches return the same unit value.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewActionLambda implements UnaryFunction {
    public final int kind;
    public final EmbeddedViewHolder view;
    public final ValueCallbackHolder node;

    public ViewActionLambda(EmbeddedViewHolder view, ValueCallbackHolder node, int kind) {
        this.kind = kind;
        this.view = view;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        vo7 unit = vo7.a;
        ValueCallbackHolder node = this.node;
        EmbeddedViewHolder view = this.view;
        switch (kind) {
            case 0: {
                View content = view.content;
                LayoutOwner parent = (LayoutOwner) obj;
                // Only a ComposeViewOwner gets the holder and node registered in both maps, the
                // view added to its views handler and a NodeAccessibilityDelegate passed to zv7.m.
                ComposeViewOwner owner = parent instanceof ComposeViewOwner ? (ComposeViewOwner) parent : null;
                if (owner != null) {
                    owner.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(view, node);
                    owner.getAndroidViewsHandler$ui().addView(view);
                    owner.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(node, view);
                    view.setImportantForAccessibility(1);
                    zv7.m(view, new NodeAccessibilityDelegate(owner, node, owner));
                }

                // The content is added only when this view is not already its parent, so repeated
                // attaches do not add it twice.
                if (content.getParent() != view) {
                    view.addView(content);
                }

                return unit;
            }
            case 1: {
                PackedSizeHolder2 state = (PackedSizeHolder2) obj;
                ParseExceptions.updateLayout(view, node);
                ((ComposeViewOwner) view.owner).pendingLayout = true;
                // The old screen position is saved before getLocationOnScreen overwrites the same
                // array.
                int[] originalLocation = view.location;
                int oldX = originalLocation[0];
                int oldY = originalLocation[1];
                View content = view.content;
                content.getLocationOnScreen(originalLocation);
                long previousSize = view.size;
                long newChildSize = view.size = state.getSize();
                g28 insets = view.insets;
                // Insets are reapplied only if present and the position or size changed, e.g. a
                // move from y 0 to y 40 re-dispatches them; an unchanged layout skips the work.
                if (insets != null && (oldX != originalLocation[0] || oldY != originalLocation[1] || !PackedSize.sameDimensions(previousSize, newChildSize))) {
                    WindowInsets consumeWith = view.consumeInsets(insets).f();
                    if (consumeWith != null) {
                        content.dispatchApplyWindowInsets(consumeWith);
                    }
                }

                return unit;
            }
            default: {
                ScrollableLayout layout = (ScrollableLayout) obj;
                ParseExceptions.updateLayout(view, node);
                return unit;
            }
        }
    }
}
