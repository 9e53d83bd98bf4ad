/*
 * Forwards one load outcome, success or failure, to a wrapped callback and then shuts the executor
 * down.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownDelegate extends LoadCallback
{
    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownDelegate(LoadCallback delegate, ThreadPoolExecutor executor)
    {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        // The shutdown sits in finally, so it still happens when the delegate throws; the same
        // applies in onSuccess.
        try
        {
            delegate.onFailure(throwable);
        }
        finally
        {
            executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(MultiRoleHolder value)
    {
        try
        {
            delegate.onSuccess(value);
        }
        finally
        {
            executor.shutdown();
        }
    }
}
