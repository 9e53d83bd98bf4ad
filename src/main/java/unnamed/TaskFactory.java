/*
 * Supplier of asynchronous tasks whose kind, fixed by the constructor used, decides what create
 * submits to the ExecutorHolder and what number getTaskType reports. The three object fields hold
 * different values per kind, and each StepTask or ChainTask receives this factory so it can read
 * them. Only kind 1 can answer without submitting work, by returning a stored or empty prefetch
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public final class TaskFactory implements FutureSupplier {
    public final Object context;
    public final ExecutorHolder executors;
    public final int kind;
    public final Object settings;
    public final Object holder;

    public TaskFactory(Context context, ExecutorHolder executorFactory, OverlayConfig overlayConfig, AdSlotHandle adSlotHandle) {
        this.kind = 5;
        this.executors = executorFactory;
        this.context = context;
        this.settings = overlayConfig;
        this.holder = adSlotHandle;
    }

    public TaskFactory(ExecutorHolder executorHolder, OverlayConfig overlayConfig, PackageInfo packageInfo, PackageSignals packageSignals) {
        this.kind = 4;
        this.executors = executorHolder;
        this.settings = overlayConfig;
        this.context = packageInfo;
        this.holder = packageSignals;
    }

    /**
     * General constructor for kinds 0, 1, 2 and any other value; kind 1 expects settings to be an
     * AdSettings and holder a PrefetchState.
     */
    public TaskFactory(ExecutorHolder executorHolder, Object context, Object obj, Object obj2, int i) {
        this.kind = i;
        this.executors = executorHolder;
        this.context = context;
        this.settings = obj;
        this.holder = obj2;
    }

    @Override
    public final ListenableFuture create() {
        ExecutorHolder executorFactory = this.executors;
        switch (this.kind) {
            case 0:
                // Flags are initialized from the context before the step task is queued.
                OpsFlags.initialize((Context) this.context);
                return executorFactory.submit(new StepTask(this, 15));
            case 1:
                {
                    PrefetchState prefetchResolveState = (PrefetchState) this.holder;
                    FlagKey flagKey = OpsFlags.PREFETCH_CACHE;
                    FlagsRegistry flagsRegistry = FlagsRegistry.INSTANCE;
                    FlagValues values = flagsRegistry.values;
                    FlagValues values2 = flagsRegistry.values;
                    // With the cache flag on and a result already stored, that result is returned
                    // without new work.
                    if ((Boolean) values.get(flagKey)) {
                        PrefetchResult prefetchResult = prefetchResolveState.result;
                        if (prefetchResult != null) {
                            return FutureUtils.immediateFuture(prefetchResult);
                        }
                    }
                    ListenableFuture future;
                    // Work is submitted only if the prefetch key is non-empty and either the cache
                    // flag is on or, with ads enabled, no request was made yet; with the flag off
                    // and ads enabled, the first call submits and sets requested, so a second call
                    // gets the empty result.
                    if (!StringChecks.isNullOrEmpty((String) values2.get(OpsFlags.PREFETCH_KEY)) && ((Boolean) values2.get(flagKey) || !prefetchResolveState.requested.get() && ((AdSettings) this.settings).enabled)) {
                        prefetchResolveState.requested.set(true);
                        future = executorFactory.submit(new StepTask(this, 17));
                    } else {
                        // The fallback is a PrefetchResult built from 0 and a new empty Bundle.
                        future = FutureUtils.immediateFuture(new PrefetchResult(0, new Bundle()));
                    }
                    return future;
                }
            case 2:
                return executorFactory.submit(new StepTask(this, 23));
            case 3:
                return executorFactory.submit(new StepTask(this, 27));
            case 4:
                return executorFactory.submit(new StepTask(this, 29));
            case 5:
                return executorFactory.submit(new ChainTask(this, 1));
            // Any kind outside 0 to 5 submits ChainTask 3.
            default:
                return executorFactory.submit(new ChainTask(this, 3));
        }
    }

    @Override
    public final int getTaskType() {
        // Maps kind 0 to 3, 1 to 1, 2 to 17, 3 to 22, 4 to 26, 5 to 53 and every other kind to 35.
        int i = this.kind;
        int i2 = 3;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                i2 = 53;
                            } else {
                                i2 = 35;
                            }
                        } else {
                            i2 = 26;
                        }
                    } else {
                        i2 = 22;
                    }
                } else {
                    i2 = 17;
                }
            } else {
                i2 = 1;
            }
        }
        return i2;
    }

    /**
     * Kind 3 keeps the view group as holder and the set as settings.
     */
    public TaskFactory(ExecutorHolder executorHolder, ViewGroup viewGroup, Context context, Set set) {
        this.kind = 3;
        this.executors = executorHolder;
        this.settings = set;
        this.holder = viewGroup;
        this.context = context;
    }
}
