/*
 * Holds one-time setup state: init stores the executor holder, reporter and context, and reads the
 * minimum and maximum interval flags into fields that stay -1 until then.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigInitializer {
    public ExecutorHolder listener;
    public EventReporter analytics;
    public Context context;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public long minIntervalMs = -1L;
    public long maxIntervalMs = -1L;

    public final void init(ExecutorHolder listener, EventReporter analytics, Context context) {
        // getAndSet lets only the first call proceed; later calls return at once and their
        // arguments are ignored.
        if (this.initialized.getAndSet(true)) {
            return;
        }

        this.listener = listener;
        this.analytics = analytics;

        BooleanFlagKey minKey = FlagKeys.minInterval;
        this.minIntervalMs = (Long) FlagsRegistry.instance.source.read(minKey);

        BooleanFlagKey maxKey = FlagKeys.maxInterval;
        this.maxIntervalMs = (Long) FlagsRegistry.instance.source.read(maxKey);

        this.context = context;
    }
}
