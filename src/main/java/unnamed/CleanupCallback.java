/*
 * Completion listener that removes one key from CompositionCache.pendingTasks when a result or a
 * failure arrives, sets a shared AtomicBoolean to true, and calls CompositionCache.onAllRemoved
 * when that removal leaves the map empty. kind 0 treats the incoming object as a Composition and
 * any other kind treats it as a Throwable; both branches then do the same cleanup.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CleanupCallback implements ResultListener {
    public final int kind;
    public final String key;
    public final AtomicBoolean completed;

    public CleanupCallback(String str, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.key = str;
        this.completed = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        AtomicBoolean atomicBoolean = this.completed;
        String str = this.key;
        HashMap hashMap;
        switch (i) {
            case 0:
                // A non-null object of another type throws ClassCastException here, before any
                // cleanup is done.
                Composition composition = (Composition) obj;
                hashMap = CompositionCache.pendingTasks;
                hashMap.remove(str);
                atomicBoolean.set(true);
                // The size check runs after every removal, even when the key was already gone, so
                // a callback for an absent key still calls onAllRemoved if the map is empty.
                if (hashMap.size() == 0) {
                    CompositionCache.onAllRemoved();
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                hashMap = CompositionCache.pendingTasks;
                hashMap.remove(str);
                atomicBoolean.set(true);
                if (hashMap.size() == 0) {
                    CompositionCache.onAllRemoved();
                    return;
                }
                return;
        }
    }
}
