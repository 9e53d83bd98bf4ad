/*
 * Future that, when run, takes on the outcome of delegateFuture through setFuture, and does
 * nothing if the field is null by then. The reference is dropped once done, and pendingToString
 * shows it while pending.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureDelegate extends AbstractFutureBase implements Runnable
{
    public ListenableFuture delegateFuture;

    @Override
    public final void afterDone()
    {
        this.delegateFuture = null;
    }

    @Override
    public final String pendingToString()
    {
        ListenableFuture future = this.delegateFuture;
        return future != null ? "delegate=[" + future + "]" : null;
    }

    @Override
    public final void run()
    {
        ListenableFuture future = this.delegateFuture;
        if (future != null)
            setFuture(future);
    }

}
