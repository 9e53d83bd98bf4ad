/*
 * Runnable that prepares a SyncController and then, on API 30 and later, queues each pending item
 * that is newer than the sync timestamp stored for its id. It finishes by asking the controller to
 * process that queue.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import java.util.List;

public final class PendingSyncTask implements Runnable {

    public final SyncController controller;
    public final List pending;

    public PendingSyncTask(SyncController controller, List pending) {
        this.controller = controller;
        this.pending = pending;
    }

    @Override
    public final void run() {
        SyncController controller = this.controller;
        controller.prepare();
        // Below API 30 the run stops after prepare, so nothing is queued or processed.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        LocalStore localStore = ((ServiceHub) controller.services).store;
        ServiceHub.checkReady(localStore);
        SparseArray syncTimestamps = localStore.getSyncTimestamps();
        // Queue only items newer than the timestamp already stored for their id.
        for (PendingItem pendingItem : (List<PendingItem>) pending) {
            int i = pendingItem.id;
            // An id missing from the map always qualifies; with a stored 100, an item stamped 100
            // is skipped and one stamped 101 is queued.
            if (!syncTimestamps.contains(i) || ((Long) syncTimestamps.get(i)).longValue() < pendingItem.timestamp) {
                controller.getPendingItems().add(pendingItem);
            }
        }
        controller.processPendingItems();
    }
}
