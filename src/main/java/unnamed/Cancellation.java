/*
 * Wraps an optional CancellationException as a cause. The two shared instances are built with a
 * null cause only when FeatureFlags.enabled is false, and otherwise stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class Cancellation {
    public static Cancellation CANCELLED;
    public static Cancellation EMPTY;
    public final Throwable cause;

    static {
        if (FeatureFlags.enabled) {
            CANCELLED = null;
            EMPTY = null;
        } else {
            CANCELLED = new Cancellation((CancellationException) null);
            EMPTY = new Cancellation((CancellationException) null);
        }
    }

    public Cancellation(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
