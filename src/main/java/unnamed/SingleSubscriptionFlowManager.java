/*
 * Manages snapshot publishing for a single subscriber. The constructor registers a callback with
 * the global SnapshotRegistry observer list and wraps it in a scheduler. subscribe accepts one
 * marker and returns the shared flow handle; a different marker while one is held fails. Staged
 * values in pendingSnapshot and spare become visible through publish, which copies the pending
 * value to snapshot and swaps the head and spare buffers under the lock. reset and dispose clear
 * the state, with dispose also removing the scheduler's handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SingleSubscriptionFlowManager extends FlowManagerBase {
    public final SwitchLambda flowHandle = new SwitchLambda(this, 29);
    public final MultiListener scheduler;
    public Marker2 subscription;
    public Object snapshot;
    public SnapshotBuffer head;
    public SnapshotBuffer spare;
    public Object pendingSnapshot;

    public SingleSubscriptionFlowManager() {
        super(0);
        ListCallback listCallback = new ListCallback(this, 25);
        // The registry is advanced before the callback is added, and the observer list is replaced
        // under the registry lock rather than changed in place.
        SnapshotRegistry.advance(SnapshotRegistry.globalState);
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.observers = CollectionHelpers.plus(SnapshotRegistry.observers, listCallback);
        }
        this.scheduler = new MultiListener(listCallback, 2);
    }

    @Override
    public final void clearPending(Marker2 marker) {
        this.pendingSnapshot = null;
        this.spare = null;
    }

    // Publishes the pending snapshot and swaps the head and spare buffers
    @Override
    public final void publish() {
        synchronized (this.lock) {
            Object obj = this.pendingSnapshot;
            this.snapshot = obj;
            SnapshotBuffer buffer = this.spare;
            // With no spare buffer staged, head is cleared, so a publish after clearPending or
            // reset leaves head null.
            if (buffer == null) {
                this.head = null;
            } else {
                // When spare is staged and head is empty, a fresh buffer is created so the swap
                // leaves a non-null buffer in spare.
                if (this.head == null) {
                    SnapshotBuffer empty = SnapshotBuffers.EMPTY;
                    this.head = new SnapshotBuffer();
                }
                SnapshotBuffer previousHead = this.head;
                this.head = buffer;
                this.spare = previousHead;
            }
        }
    }

    @Override
    public final void dispose() {
        // The handler is removed before the state is cleared; only the fields read by publish are
        // cleared under the lock.
        this.scheduler.removeHandler();
        this.pendingSnapshot = null;
        this.spare = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.snapshot = null;
            this.head = null;
        }
    }

    @Override
    public final Function1 subscribe(Marker2 marker) {
        Marker2 marker2 = this.subscription;
        // Re-subscribing with the same marker is allowed and returns the same handle; any other
        // marker fails.
        if (marker2 != null && !marker2.equals(marker)) {
            StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = marker;
        return this.flowHandle;
    }

    @Override
    public final void reset(AppConstants appConstants) {
        this.subscription = null;
        this.pendingSnapshot = null;
        this.spare = null;
        // Publishing after clearing sets snapshot to null and head to null, since spare is now
        // null.
        publish();
    }
}
