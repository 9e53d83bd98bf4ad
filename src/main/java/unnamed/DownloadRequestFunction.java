/*
 * Async step with two modes. Mode 0 turns a status lookup into a download future and starts and
 * registers a new download when no earlier result applies. Mode 1 turns a stored item record into
 * a downloaded state. The two-argument constructor picks mode 0, and the chain that mode 0 builds
 * creates a mode 1 instance for its second stage, so both modes feed one pipeline.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DownloadRequestFunction implements AsyncTransformer {
    /**
     * Either 0 or 1, fixed by which constructor ran; any value other than 0 takes the default
     * branch of apply.
     */
    public final int mode;
    public final DownloadCoordinator downloadManager;
    public final DownloadParams params;

    public DownloadRequestFunction(DownloadCoordinator downloadManager, DownloadParams params) {
        this.mode = 0;
        this.downloadManager = downloadManager;
        this.params = params;
    }

    @Override
    public final ListenableTask apply(Object obj) {
        DownloadCoordinator downloadManager = this.downloadManager;
        DownloadParams params = this.params;
        switch (this.mode) {
            case 0: {
                String key = params.key;
                StatusResult statusResult = (StatusResult) obj;
                // getStatus() minus one picks the case: status 2 returns getPayload(), status 3
                // returns a future completed with the error value, and any other status starts a
                // new download.
                switch (statusResult.getStatus() - 1) {
                    case 1:
                        return statusResult.getPayload();
                    case 2:
                        return FutureUtil.immediateFuture(statusResult.getError());
                    default: {
                        Maybe maybe = params.payload;
                        DownloadRequestBuilder builder = DownloadRequest.newBuilder();
                        builder.setKey(key);
                        builder.setPackageName(downloadManager.context.getPackageName());
                        DownloadRequest build = (DownloadRequest) builder.build();
                        Maybe maybe2;
                        try {
                            // An absent payload gives MaybeNone, and present bytes are parsed as a
                            // RequestProto; a parse failure becomes a failed future instead of a
                            // thrown exception.
                            if (maybe.isPresent()) {
                                byte[] bytes = ((Payload) maybe.get()).getBytes();
                                ExtensionLookup defaultLookup = ExtensionLookup.DEFAULT;
                                SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
                                RequestProto requestProto = RequestProto.parseFrom(bytes, ExtensionLookup.GENERATED);
                                maybe2 = new MaybeSome(Objects.requireNonNull(requestProto));
                            } else {
                                maybe2 = MaybeNone.INSTANCE;
                            }
                        } catch (DecodeException e) {
                            return FutureUtil.immediateFailedFuture(e);
                        }
                        int hashInit = Hashes.INIT;
                        // The in-progress key is a hash of the request key, so repeated requests
                        // for one key share the same downloadKey and DownloadId.
                        KeyHasher hasher = HashFunctions.DEFAULT.newHasher();
                        hasher.putString(key);
                        String downloadKey;
                        DownloadId downloadId = new DownloadId(downloadKey = hasher.hash().toString());
                        FutureOptions options = new FutureOptions(11);
                        // The chain below starts from this unset task, so its stages run only once
                        // the task is completed.
                        SettableTask settableTask = new SettableTask(options);
                        FluentTask start = FluentTask.from(settableTask);
                        RequestTransform requestTransform = new RequestTransform(downloadManager, build, maybe2, 4);
                        TaskExecutor executor = downloadManager.executor;
                        FluentTask downloadTask = start.transformAsync(requestTransform, executor)
                                .transformAsync(new DownloadRequestFunction(downloadManager, build, params), executor)
                                .transform(new StatusMapper(4), executor);
                        DownloadFutureRegistry futureRegistry = downloadManager.futureRegistry;
                        DebugLog.debug("%s: submitting request to add in-progress download future with key: %s", downloadKey);
                        AddDownloadTask addTask = new AddDownloadTask(futureRegistry, downloadKey, downloadTask);
                        Executor registryExecutor = (Executor) futureRegistry.executor;
                        // The download future is submitted under downloadKey through the
                        // registry's sequencer, and only after that step completes do the settable
                        // task and download chain go to SettleFunction.
                        FluentTask registered = FluentTask.from(((TaskSequencer) futureRegistry.sequencer).submitAsync(addTask, registryExecutor))
                                .transformAsync(new SettleFunction(settableTask, downloadTask, 0), executor);
                        // After the callback step for downloadId, the result comes from a
                        // ConstantResult built around registered.
                        FluentTask result = registered.transformAsync(new DownloadCallbackAction(8, downloadManager, downloadId), executor)
                                .transformAsync(new ConstantResult(registered, 0), executor);
                        DownloadCompletion completion = new DownloadCompletion();
                        completion.downloadId = downloadId;
                        completion.manager = downloadManager;
                        TraceSpan span = TraceContext.current();
                        TracedCallback callback = new TracedCallback(0, span, completion);
                        // The listener wraps a completion for this downloadId in the trace span
                        // that was current when apply ran, and it fires when result finishes.
                        result.addListener(new ListenerRunnable(0, result, callback), executor);
                        return result;
                    }
                }
            }
            default: {
                // Maps the stored item record to a downloaded state.
                ItemRecord itemRecord = (ItemRecord) obj;
                Maybe maybe;
                if (itemRecord != null) {
                    String filePath = itemRecord.getFilePath();
                    // A non-null record must have a non-null file path or requireNonNull throws; a
                    // null record yields MaybeNone.
                    maybe = new MaybeSome(Objects.requireNonNull(filePath));
                } else {
                    maybe = MaybeNone.INSTANCE;
                }
                return DownloadCoordinator.createState(itemRecord, maybe, null, DownloadState.DOWNLOADED, params.expiration, downloadManager.itemStore, downloadManager.executor, downloadManager.itemHelper);
            }
        }
    }

    public DownloadRequestFunction(DownloadCoordinator downloadManager, DownloadRequest request, DownloadParams params) {
        this.mode = 1;
        this.downloadManager = downloadManager;
        this.params = params;
    }
}
