/*
 * Timeout that never limits anything: both setters return this same instance, and throwIfReached
 * never throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoopDeadline extends Timeout {
    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        // Makes a null unit fail with NullPointerException.
        unit.getClass();
        return this;
    }

    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
