/*
 * Reacts to a message map by checking its "hashCode" entry against the watcher's expectedHash and,
 * on a match, runs a HashCodeTask on the watcher's executor. The task code is chosen by the
 * listener's kind.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class HashCodeMessageListener implements MessageHandler {
    public final int kind;
    public final HashCodeWatcher owner;

    public HashCodeMessageListener(HashCodeWatcher watcher, int i) {
        this.kind = i;
        this.owner = watcher;
    }

    @Override // unnamed.MessageHandler
    public final void handle(Object obj, Map map) {
        int i = this.kind;
        HashCodeWatcher watcher = this.owner;
        // Kind 0 starts task code 3, and every other kind starts task code 4; apart from that the
        // two branches are identical.
        switch (i) {
            case 0:
                watcher.getClass();
                if (map != null) {
                    String str = (String) map.get("hashCode");
                    // A null map, a missing or empty hash, or a hash that does not match does
                    // nothing, so no task runs.
                    if (!TextUtils.isEmpty(str) && str.equals(watcher.expectedHash)) {
                        HashCodeTask task = new HashCodeTask(this, 3);
                        watcher.executor.execute(task);
                    }
                }
                break;
            default:
                watcher.getClass();
                if (map != null) {
                    String str2 = (String) map.get("hashCode");
                    if (!TextUtils.isEmpty(str2) && str2.equals(watcher.expectedHash)) {
                        HashCodeTask task2 = new HashCodeTask(this, 4);
                        watcher.executor.execute(task2);
                    }
                }
                break;
        }
    }
}
