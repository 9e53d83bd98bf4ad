/*
 * Bridges retry events to a ComposeState: a retry and a failed retry both invalidate the owner,
 * while the idle event does nothing.
 */
package unnamed;

public final class RetryCallbacks implements RetryListener {
    public final ComposeState owner;

    public RetryCallbacks(ComposeState state) {
        owner = state;
    }

    @Override
    public final void onRetry() {
        owner.invalidate();
    }

    @Override
    public final void onRetryFailed() {
        owner.invalidate();
    }

    @Override
    public final void onRetryIdle() {
    }
}
