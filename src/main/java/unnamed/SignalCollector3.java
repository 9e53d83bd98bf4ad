/*
 * Puts one future under the key gs into every signal map it is asked to fill. It also starts a
 * single background collection through the executor when the config enables signals. The requested
 * flag ensures at most one collection is submitted per instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SignalCollector3 implements SignalSource, AsyncSignalSource {
    public final Context context;
    public final ExecutorHolder executor;
    public final ConfigHolder collector;
    public final ComponentGraph config;
    public final AtomicBoolean requested = new AtomicBoolean(false);
    /**
     * Starts as the completed empty future; the three add methods publish whatever this field
     * holds when they are called.
     */
    public ListenableFuture signalFuture = CompletedFutures.EMPTY_FUTURE;

    public SignalCollector3(Context context, ExecutorHolder executor, ComponentGraph config, ConfigHolder collector) {
        this.context = context;
        this.collector = collector;
        this.executor = executor;
        this.config = config;
    }

    @Override
    public final void addSignals(HashMap signals) {
        signals.put("gs", this.signalFuture);
    }

    @Override
    public final void addSignalsForLog(HashMap adCallbackEventsMap) {
        adCallbackEventsMap.put("gs", this.signalFuture);
    }

    @Override
    public final void addViewSignals(HashMap viewSignals, Context context, View view) {
        viewSignals.put("gs", this.signalFuture);
    }

    @Override
    public final ListenableFuture collectSignals() {
        // getAndSet runs before the config check, so the first call claims the flag even when
        // signals are disabled, and every later call returns the empty future.
        if (this.requested.getAndSet(true) || !this.config.isSignalsEnabled()) {
            return CompletedFutures.EMPTY_FUTURE;
        }
        SignalCallable signalCallable = new SignalCallable(this, 18);
        return this.executor.submit(signalCallable);
    }
}
