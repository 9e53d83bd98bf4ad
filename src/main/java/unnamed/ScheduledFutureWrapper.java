/*
 * ScheduledFuture whose completion comes from DelegatingFuture and whose scheduling comes from the
 * wrapped delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends DelegatingFuture implements ScheduledFuture
{
    public final ScheduledFuture delegate;
    
    public ScheduledFutureWrapper(final FutureSource source, final ScheduledFuture delegate) {
        super(source);
        this.delegate = delegate;
    }
    
    public final boolean cancel(final boolean b) {
        // The delegate is cancelled only when super.cancel returns true; otherwise it is left
        // alone.
        final boolean cancel = super.cancel(b);
        if (cancel) {
            this.delegate.cancel(b);
        }
        return cancel;
    }
    
    /**
     * The argument must be a Delayed, because it is cast before being compared by the delegate.
     */
    public final int compareTo(final Object o) {
        return this.delegate.compareTo((Delayed) o);
    }
    
    public final long getDelay(final TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
