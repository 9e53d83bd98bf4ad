/*
 * Cancellation callback that disposes every node's handle in array order. A node with no handle
 * stops the loop through ObjectsUtil.throwUninitialized, so later handles are left undisposed.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancellationCallback {
    public final HandleNode[] handles;

    public DisposeHandlersOnCancel(HandleNode[] nodes) {
        this.handles = nodes;
    }

    public final void disposeAll() {
        for (HandleNode node : this.handles) {
            Disposable handle = node.handle;
            if (handle == null) {
                ObjectsUtil.throwUninitialized("handle");
                // Runs only if the call above returns, and then raises NullPointerException.
                throw null;
            }
            handle.dispose();
        }
    }

    @Override
    public final void onCancel(Throwable th) {
        disposeAll();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
