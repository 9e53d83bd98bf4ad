/*
 * Updates a ReferenceHolder's item set and counter while holding a lock on that holder, so
 * concurrent callers see consistent values.
 */
package unnamed;

import java.util.Set;

public final class ReferenceCounterUpdater extends ReferenceCounterBase {
    @Override
    public final void initialize(ReferenceHolder referenceHolder, Set set) {
        // Only the first call installs a set. Later calls keep the existing one.
        synchronized (referenceHolder) {
            if (referenceHolder.items == null) {
                referenceHolder.items = set;
            }
        }
    }

    @Override
    public final int decrement(ReferenceHolder referenceHolder) {
        int i;
        synchronized (referenceHolder) {
            referenceHolder.count--;
            // The count is read inside the lock, so the value returned is the one this decrement
            // produced.
            i = referenceHolder.count;
        }
        return i;
    }
}
