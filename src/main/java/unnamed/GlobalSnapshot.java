/*
 * Writable snapshot for global state that is moved forward through SnapshotState and cannot be
 * applied. Nested and read-only snapshots are created by wrapping the observers in a
 * SnapshotAction and handing it to SnapshotState.createSnapshot.
 */
package unnamed;

public final class GlobalSnapshot
extends WritableSnapshot {
    public GlobalSnapshot(long l, InvalidIdSet invalidIdSet, UnaryFunction readObserver, UnaryFunction writeObserver) {
        super(l, invalidIdSet, readObserver, writeObserver);
    }

    @Override
    public final void advanceGlobalSnapshot() {
        // SnapshotState advances the global state, which is why checkGlobalApply refuses a direct
        // apply.
        SnapshotState.advanceGlobal();
    }

    @Override
    public final WritableSnapshot takeNestedSnapshot(UnaryFunction readObserver, UnaryFunction writeObserver) {
        SortKeySelector selector = new SortKeySelector(7, readObserver, writeObserver);
        // The result is cast to WritableSnapshot, so the action built here must produce a writable
        // snapshot.
        return (WritableSnapshot) SnapshotState.createSnapshot(new SnapshotAction(selector, 4));
    }

    @Override
    public final BaseSnapshot takeSnapshot(UnaryFunction readObserver) {
        ReadObserverAction action = new ReadObserverAction(readObserver, 3);
        // A read-only snapshot only takes a read observer; the result must be a ReadSnapshot.
        return (ReadSnapshot) SnapshotState.createSnapshot(new SnapshotAction(action, 4));
    }

    @Override
    public final void dispose() {
        // Disposal holds SnapshotState.LOCK, so it is serialized with any other code that takes
        // that lock.
        synchronized (SnapshotState.LOCK) {
            this.disposeLocked();
        }
    }

    @Override
    public final void throwUnsupportedApply() {
        ErrorHelpers.unsupported();
        throw null;
    }

    @Override
    public final ApplyResult checkGlobalApply() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final void throwUnsupportedDispose() {
        ErrorHelpers.unsupported();
        throw null;
    }
}
