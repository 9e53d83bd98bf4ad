/*
 * Handles a download-style task with injected dependencies. isEligible accepts settings only when
 * they carry link info with non-null data. startTask submits a TaskLambda, built with this
 * handler, the inputs and the variant 5, on the handler's executor, and returns the resulting
 * future.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class DownloadTaskHandler implements TaskHandler
{
    public final Context context;
    public final ProfileStoreConfig config;
    public final Executor executor;
    public final TimerSource timer;
    public final OverlayConfig logger;
    public final StoreSource store;
    public final TrackerSource tracker;
    
    public DownloadTaskHandler(final ProfileStoreConfig config, final Context context, final Executor executor, final TimerSource timer, final OverlayConfig logger, final StoreSource store, final TrackerSource tracker) {
        this.context = context;
        this.config = config;
        this.executor = executor;
        this.timer = timer;
        this.logger = logger;
        this.store = store;
        this.tracker = tracker;
    }
    
    @Override
    public final boolean isEligible(final ResourcePair resourcePair, final AdSettings adSettings) {
        final LinkInfo linkInfo = adSettings.linkInfo;
        return linkInfo != null && linkInfo.data != null;
    }
    
    @Override
    public final ListenableFuture startTask(final ResourcePair resourcePair, final AdSettings adSettings) {
        // The work runs on the stored executor rather than the calling thread. The lambda holds
        // this handler, so it has access to every injected dependency.
        return AdHelper.submit(TaskInputs.EMPTY, new TaskLambda(this, resourcePair, adSettings, 5), this.executor);
    }
}
