/*
 * Adapts three kinds of handle to one cancellation callback, with type choosing the action. Type 0
 * cancels a ScheduledFuture, 1 hands the cause to a ThrowableCallback, and any other value
 * disposes a DisposableResource.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerImpl implements CancellationHandler {
    public final int type;
    public final Object handle;

    public CancelHandlerImpl(Object obj, int i) {
        this.type = i;
        this.handle = obj;
    }

    @Override
    public final void handleCancel(Throwable th) {
        int i = this.type;
        Object obj = this.handle;
        switch (i) {
            case 0:
                ((ScheduledFuture) obj).cancel(false);
                return;
            case 1:
                ((ThrowableCallback) obj).invoke(th);
                return;
            default:
                ((DisposableResource) obj).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        int i = this.type;
        Object obj = this.handle;
        switch (i) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) obj) + "]";
            case 1:
                Class<?> cls = ((ThrowableCallback) obj).getClass();
                return "CancelHandler.UserSupplied[" + cls.getSimpleName() + "@" + ParseExceptions.identityHash(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableResource) obj) + "]";
        }
    }
}
