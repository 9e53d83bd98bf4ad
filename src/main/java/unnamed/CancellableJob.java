/*
 * A job that delegates its work. Uncaught job errors go to a handler together with the job's
 * context, and cancellation is forwarded to the delegate as a CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public class CancellableJob extends DelegatingDeferred implements ChannelHandle {
    @Override
    public final boolean handleJobException(Throwable e) {
        // Passes the failure and this job's context to VolumeUpHolder, then reports the failure as
        // handled by returning true.
        VolumeUpHolder.handleException(this.context, e);
        return true;
    }

    public CancellableJob(ChannelSink context, RouteRepository repository, boolean z, boolean z2) {
        super(context, repository, z, z2);
    }

    @Override
    public final void cancelInternal(Throwable th) {
        // A null cause sends null to delegate.cancel. An existing CancellationException is reused
        // as it is. Any other cause is wrapped with a message built from the runtime class name,
        // e.g. "CancellableJob was cancelled", with the cause attached.
        CancellationException cancellationException = null;
        if (th != null) {
            if (th instanceof CancellationException) {
                cancellationException = (CancellationException) th;
            }
            if (cancellationException == null) {
                cancellationException = ObjectsUtil.createCancellation(getClass().getSimpleName().concat(" was cancelled"), th);
            }
        }
        this.delegate.cancel(cancellationException);
    }
}
