/*
 * Click handler for one SharedItem that maps a fixed actionId to an action on the
 * SharedContentAdapter that owns it. Id 0 passes the item to the adapter's listener. Every other
 * id passes the item with an action string to the adapter's recyclerView callback. Both adapter
 * fields are read at click time rather than at construction, so values set on the adapter after
 * this listener is created take effect.
 */
package unnamed;

import android.view.View;

import com.dradabex.dto.SharedItem;

/**
 * Holds only its three final fields, so one instance can serve any number of clicks.
 */
public final class SharedItemClickListener implements View.OnClickListener {
    public final int actionId;

    public final SharedContentAdapter owner;

    public final SharedItem item;

    /**
     * actionId selects the branch in onClick, so the same listener always sends the same action.
     */
    public SharedItemClickListener(SharedContentAdapter owner, SharedItem item, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final SharedItem sharedItem = this.item;
        final SharedContentAdapter sharedContentAdapter = this.owner;
        switch (this.actionId) {
            // Both adapter fields are cast on each click; a value of another type fails with
            // ClassCastException.
            case 0:
                ((SwitchLambda) sharedContentAdapter.listener).invoke(sharedItem);
                return;
            // Several ids share a string: 4, 6, 8, 10 and 15 send share; 5, 13 and 14 send play; 2
            // and 7 send open; 1 and 19 send remove; 16 and 17 send cancel.
            case 1:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "remove");
                return;
            case 2:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "open");
                return;
            case 3:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "copy");
                return;
            case 4:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "share");
                return;
            case 5:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "play");
                return;
            case 6:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "share");
                return;
            case 7:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "open");
                return;
            case 8:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "share");
                return;
            case 9:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "navigate");
                return;
            case 10:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "share");
                return;
            case 11:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "call");
                return;
            case 12:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "message");
                return;
            case 13:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "play");
                return;
            case 14:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "play");
                return;
            case 15:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "share");
                return;
            case 16:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "cancel");
                return;
            case 17:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "cancel");
                return;
            case 18:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "retry");
                return;
            case 19:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "remove");
                return;
            // Ids of 20 and above, and negative ids, send retry, the same as 18.
            default:
                ((ListCallback) sharedContentAdapter.recyclerView).invoke(sharedItem, "retry");
                return;
        }
    }
}
