/*
 * Runs one deferred change against an ItemHolder3's item sets. Action 0 reapplies the item's saved
 * visibility to its view, but only while the item is still in visibleItems. Any other action
 * removes the item from both visibleItems and pendingItems.
 */
package unnamed;

import android.view.View;

public final class DeferredItemUpdate implements Runnable {
    public final int action;
    public final ViewItem item;
    public final ItemHolder3 owner;

    public DeferredItemUpdate(ItemHolder3 itemHolder, ViewItem viewItem, int action) {
        this.action = action;
        this.owner = itemHolder;
        this.item = viewItem;
    }

    @Override
    public final void run() {
        ViewItem removedItem;
        switch (this.action) {
            // The membership check skips items that were dropped before this task ran, so a stale
            // visibility is never written back.
            case 0:
                ViewItem currentItem = this.item;
                ItemHolder3 holder = this.owner;
                if (holder.visibleItems.contains(currentItem)) {
                    int lastVisibility = currentItem.lastVisibility;
                    View view = currentItem.holder.itemView;
                    ViewStates.applyVisibility(view, lastVisibility);
                    return;
                }
                return;
            default:
                ItemHolder3 ownerHolder = this.owner;
                removedItem = this.item;
                ownerHolder.visibleItems.remove(removedItem);
                // Removal covers both sets, so the item cannot stay pending after it leaves the
                // visible set.
                ownerHolder.pendingItems.remove(removedItem);
                return;
        }
    }
}
