/*
 * A callback that, when cancelled, resumes the stored PendingContinuation with its scope and Unit
 * whatever the throwable is, and reports itself as not cancelable.
 */
package unnamed;

import kotlin.Unit;

import androidx.annotation.Nullable;

public final class CancelHandler extends BaseCallback {
    public final Cancellable4 scope;
    public final PendingContinuation continuation;

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onCancelled(@Nullable Throwable throwable) {
        Cancellable4 scope = this.scope;
        Unit unit = Unit.INSTANCE;
        continuation.resume(scope, unit);
    }

    public CancelHandler(Cancellable4 scope, PendingContinuation continuation) {
        super();
        this.scope = scope;
        this.continuation = continuation;
    }
}
