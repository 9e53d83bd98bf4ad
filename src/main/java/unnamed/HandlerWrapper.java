/*
 * Pairs an Android Handler with a Scheduler and carries a mutable dirty flag; it holds no logic of
 * its own.
 */
package unnamed;

import android.os.Handler;

public final class HandlerWrapper
{
    public final Handler handler;

    public final Scheduler scheduler;

    public boolean dirty;

    public HandlerWrapper(Handler handler, Scheduler scheduler)
    {
        this.handler = handler;
        this.scheduler = scheduler;
    }
}
