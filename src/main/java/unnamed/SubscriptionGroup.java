/*
 * Groups subscriptions that share one set with other holders. dispose walks the pending entries,
 * removes each entry's resource from the shared set and then disposes that resource. onStart and
 * onStop do nothing.
 */
package unnamed;

import java.util.Set;

public final class SubscriptionGroup implements ManagedResource {
    public final Set subscriptions;
    public final ObjectArrayList2 pending;

    public SubscriptionGroup(Set callbackDispatcher) {
        this.subscriptions = callbackDispatcher;
        // The pending list starts with a backing array of 16 slots. Only the first size of those
        // slots hold entries.
        this.pending = new ObjectArrayList2(new SubscriptionEntry[16]);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void dispose() {
        ObjectArrayList2 pendingList = this.pending;
        Object[] entries = pendingList.elements;
        int count = pendingList.size;
        int i = 0;
        // The count is read once before the loop, so it covers exactly the entries present when
        // dispose starts.
        while (i < count) {
            SubscriptionEntry entry = (SubscriptionEntry) entries[i];
            ManagedResource childEntity = entry.resource;
            this.subscriptions.remove(childEntity);
            childEntity.dispose();
            ++i;
        }
    }
}
