/*
 * Wraps an ad slot as a TaskHandler in one of two variants, chosen by constructor overload. Kind 0
 * takes a StoreOptions and kind 1 a StoreSettings, and both are kept in the same executor field.
 * isEligible accepts settings only when their link info carries a non-null URL. fetchAd submits a
 * TaskLambda through FutureUtils.submitAsync using radContext and attaches a completion listener
 * on that same executor. The reward flag is read from the global flags registry once, at
 * construction, so later flag changes do not reach an existing handler.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdRequestHandler2 implements TaskHandler {
    public final OverlayConfig config;
    public final Context context;
    /**
     * Holds a StoreOptions when kind is 0 and a StoreSettings when kind is 1, so any code reading
     * it must cast according to kind.
     */
    public final Object executor;
    /**
     * Set to 0 by the StoreOptions constructor and to 1 by the StoreSettings one; only fetchAd
     * behaves differently for the two values.
     */
    public final int kind;
    public final StartupSettings listener;
    /**
     * Executor passed to submitAsync, and the one on which the completion listener runs.
     */
    public final Executor radContext;
    public final EventReporter radView;
    public final AdSlotHandle request;
    public final boolean rewardServiceEnabled;
    public final VisibilityTracker scheduler;
    public final TrackerSource settings;
    public final TimerSource window;

    public AdRequestHandler2(Context context, AdSlotHandle adSlotHandle, OverlayConfig overlayConfig, Executor executor, StoreOptions storeOptions, TimerSource timerSource, VisibilityTracker visibilityTracker, StartupSettings startupSettings, TrackerSource trackerSource, EventReporter eventReporter) {
        this.kind = 0;
        this.context = context;
        this.config = overlayConfig;
        this.executor = storeOptions;
        this.radContext = executor;
        this.request = adSlotHandle;
        this.window = timerSource;
        this.scheduler = visibilityTracker;
        // The registry value is unboxed directly, so if the registry yields null for ENABLED,
        // unboxing throws NullPointerException and construction fails.
        this.rewardServiceEnabled = ((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.ENABLED)).booleanValue();
        this.listener = startupSettings;
        this.settings = trackerSource;
        this.radView = eventReporter;
    }

    public AdRequestHandler2(Context context, AdSlotHandle adSlotHandle, OverlayConfig overlayConfig, Executor executor, StoreSettings storeSettings, TimerSource timerSource, VisibilityTracker visibilityTracker, StartupSettings startupSettings, TrackerSource trackerSource, EventReporter eventReporter) {
        this.kind = 1;
        this.context = context;
        this.config = overlayConfig;
        this.executor = storeSettings;
        this.radContext = executor;
        this.request = adSlotHandle;
        this.window = timerSource;
        this.scheduler = visibilityTracker;
        this.rewardServiceEnabled = ((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.ENABLED)).booleanValue();
        this.listener = startupSettings;
        this.settings = trackerSource;
        this.radView = eventReporter;
    }

    @Override
    public final boolean isEligible(ResourcePair resourcePair, AdSettings adSettings) {
        switch (this.kind) {
            case 0:
                boolean z;
                LinkInfo linkInfo = adSettings.linkInfo;
                if (linkInfo == null || linkInfo.url == null) {
                    z = false;
                } else {
                    z = true;
                }
                return z;
            default:
                boolean z2;
                LinkInfo linkInfo2 = adSettings.linkInfo;
                if (linkInfo2 == null || linkInfo2.url == null) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                return z2;
        }
    }

    @Override
    public final ListenableFuture fetchAd(final ResourcePair resourcePair, final AdSettings adSettings) {
        ChainedFuture submitAsync;
        switch (this.kind) {
            case 0:
                final ResultBuffer resultBuffer = new ResultBuffer(20);
                submitAsync = FutureUtils.submitAsync(DirectExecutor.INSTANCE, new TaskLambda(this, adSettings, resourcePair, resultBuffer, 8), this.radContext);
                // The listener is attached before the future is returned, and the caller receives
                // the same future that carries it.
                submitAsync.whenDone(new FutureListener(12), this.radContext);
                return submitAsync;
            default:
                final ResultBuffer resultBuffer2 = new ResultBuffer(20);
                submitAsync = FutureUtils.submitAsync(DirectExecutor.INSTANCE, new TaskLambda(this, adSettings, resourcePair, resultBuffer2, 10), this.radContext);
                submitAsync.whenDone(new FutureListener(13), this.radContext);
                return submitAsync;
        }
    }
}
