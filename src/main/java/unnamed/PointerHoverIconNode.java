/*
 * Modifier node that sets the pointer hover icon in response to pointer events. On a qualifying
 * event it marks itself applied and, unless a descendant check clears the request, applies the
 * icon of an ancestor found by traversal or else its own. When released, it hands control back to
 * a matching ancestor or to the default icon. The iconApplied flag, shared by these paths, lets
 * each application be released only once.
 */
package unnamed;

import android.os.Build;

import java.util.List;

public final class PointerHoverIconNode extends BaseModifierNode implements KeyedNode, HoverIconProvider, LocalConsumerNode {
    public AndroidHoverIcon pointerIcon;
    public boolean iconApplied;

    /**
     * An ancestor chosen by the traversal supplies the icon; if none is found, or its icon is
     * null, this node's own icon is used, and a null icon then selects the default.
     */
    public final void applyAncestorIcon() {
        ObjectHolder holder = new ObjectHolder();
        NodeTraversal.visitAncestors(this, new FileNameComparator(holder));
        PointerHoverIconNode elem = (PointerHoverIconNode) holder.value;
        AndroidHoverIcon icon = elem != null ? elem.pointerIcon : null;
        if (icon == null) {
            icon = pointerIcon;
        }
        applyIcon(icon);
    }

    // Sets the icon through the hover icon service; null selects the default icon
    public final void applyIcon(HoverIcon icon) {
        HoverIconModifierElement node = (HoverIconModifierElement) LocalValueReader.read(this, LocalKeys.hoverIconService);
        if (node != null) {
            ObservableHolder holder = (ObservableHolder) node;
            if (icon == null) {
                HoverIcon.Companion.getClass();
                icon = HoverIconDefaults.DEFAULT;
            }
            // Below API 24 no icon is set.
            if (Build.VERSION.SDK_INT >= 24) {
                PointerIconApi24.INSTANCE.setPointerIcon(holder.host, icon);
            }
        }
    }

    public final void requestIconUpdate() {
        // The flag starts true and the descendant visit may clear it, so the ancestor icon is
        // applied only when the visit leaves it true.
        BooleanHolder holder = new BooleanHolder(0);
        holder.value = true;
        NodeTraversal.visitDescendants(this, new DescendantPriorityCheck(holder));
        if (holder.value) {
            applyAncestorIcon();
        }
    }

    public final void restoreIcon() {
        // Does nothing unless an icon was applied; clearing the flag first keeps a second call
        // from restoring again.
        if (iconApplied) {
            iconApplied = false;
            if (attached) {
                ObjectHolder holder = new ObjectHolder();
                NodeTraversal.visitAncestors(this, new NodeVisitor(2, holder));
                PointerHoverIconNode elem = (PointerHoverIconNode) holder.value;
                // A matching ancestor reapplies its chosen icon; when there is none, the default
                // icon is set.
                if (elem != null) {
                    elem.applyAncestorIcon();
                } else {
                    applyIcon(null);
                }
            }
        }
    }

    @Override
    public final void resetIcon() {
        restoreIcon();
    }

    @Override
    public final void onDetach() {
        resetIcon();
    }

    @Override
    public final Object get() {
        // Returns the same constant string for every instance.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public final long getSortOrder() {
        return ThemeResourceUtils.UNSET_LONG;
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        if (pass == PointerEventPass.Main) {
            List changes = pointerEvent.changes;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                FrameScope inputEvent = (FrameScope) changes.get(i);
                // Only the first change whose type is neither 3 nor 4 is acted on, and the method
                // then returns; event type 4 applies an icon, type 5 restores, and other types do
                // nothing.
                if (inputEvent.type != 3 && inputEvent.type != 4) {
                    int eventType = pointerEvent.type;
                    if (eventType == 4) {
                        iconApplied = true;
                        requestIconUpdate();
                    } else {
                        if (eventType == 5) {
                            restoreIcon();
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onEnter() {
        resetIcon();
    }

    @Override
    public final void onExit() {
        restoreIcon();
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final boolean shouldOverrideIcon() {
        return false;
    }
}
