/*
 * Implements several unrelated behaviours chosen by the kind field. All of them share five untyped
 * Object slots whose meaning depends on the constructor that filled them. One variant binds a
 * service on its own handler thread, sends one request parcel, and puts the parsed signals, or an
 * empty fallback, on a blocking queue. Others handle ad-load results for app-open, interstitial
 * and rewarded loaders, updating the loader and its listeners under the loader's lock and
 * recording a monitoring event. The remaining variants send HTTP pings with retry and buffering,
 * upload and reset two usage counters, or supply futures for a two-store read or a shared-blob
 * existence check.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class AdLoaderTask implements FutureListener, AsyncSupplier, ConnectionCallbacks, ConnectionFailedListener {
    // Selects which of the variants below this instance serves.
    public final int kind;
    /**
     * Each method casts these slots to the types its own kind expects. Calling a method on an
     * instance built by a constructor for another kind fails with ClassCastException.
     */
    public Object client;
    public Object eventBuilder;
    public Object owner;
    /**
     * Holds the result queue for the service variant, the secondary AtomicLong for the counter
     * variant, load params or store options for the loader variants, and the read request for kind
     * 3.
     */
    public Object queue;
    public Object reporter;

    /**
     * Supplies the empty fallback signals when the connection drops, so a reader waiting on the
     * queue still gets an element. An interrupt during put is swallowed.
     */
    @Override
    public void onConnectionSuspended(int i) {
        try {
            ((LinkedBlockingQueue) this.queue).put(buildEmptyRequest());
        } catch (InterruptedException unused) {
        }
    }

    /**
     * Runs on the handler thread once the service is bound. When a binder is obtained, exactly one
     * element goes to the queue: the parsed signals on success, or the empty fallback if any step
     * throws.
     */
    @Override
    public void onConnected() {
        LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.queue;
        HandlerThread handlerThread = (HandlerThread) this.owner;
        BinderProxyBase binderProxyBase = null;
        try {
            // getService throws when the client is not connected or the remote process died.
            // Either way the binder stays null and the exchange below is skipped.
            binderProxyBase = (GassService) ((GassServiceClient) this.client).getService();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (binderProxyBase != null) {
            try {
                // The request holds the leading 1 plus the two strings passed to the service
                // constructor, in reporter then eventBuilder order.
                GassRequestParcel requestParcel = new GassRequestParcel(1, (String) this.reporter, (String) this.eventBuilder);
                Parcel data = binderProxyBase.obtainData();
                ParcelUtils.writeParcelable(data, requestParcel);
                // Transaction code 1. The reply parcel is recycled as soon as the response has
                // been read from it.
                Parcel reply = binderProxyBase.transact(data, 1);
                GassResponseParcel responseParcel = (GassResponseParcel) ParcelUtils.createParcelable(reply, GassResponseParcel.CREATOR);
                reply.recycle();
                // The response can hold signals already parsed or only as raw bytes. Bytes are
                // parsed here and then cleared, so a later read reuses the parsed object.
                if (responseParcel.signals == null) {
                    try {
                        byte[] bArr = responseParcel.signalsBytes;
                        ExtensionRegistry2 defaultInstance = ExtensionRegistry2.defaultInstance;
                        int runtimeState = ProtoRuntime.runtimeState;
                        responseParcel.signals = GassSignals.parseFrom(bArr, ExtensionRegistry2.emptyRegistry);
                        responseParcel.signalsBytes = null;
                    } catch (ProtoParseException | NullPointerException e) {
                        // Wrapping parse failures as IllegalStateException sends them to the outer
                        // catch, which queues the empty fallback instead.
                        throw new IllegalStateException(e);
                    }
                }
                // verify runs after the parse, so anything it throws also ends in the fallback
                // path rather than queuing unverified signals.
                responseParcel.verify();
                linkedBlockingQueue.put(responseParcel.signals);
            } catch (Throwable th) {
                try {
                    linkedBlockingQueue.put(buildEmptyRequest());
                } catch (InterruptedException unused) {
                }
            } finally {
                // Runs on success and failure alike: the client is disconnected and the handler
                // thread's looper is stopped, so the thread is used for one exchange only.
                disconnectClient();
                handlerThread.quit();
            }
        }
    }

    /**
     * getAndSet reads and zeroes each counter in one step, so increments arriving afterwards count
     * towards the next report instead of being lost or sent twice. For example, primary 5 and
     * secondary 2 yield a message carrying 5 and 2 and leave both counters at 0.
     */
    public void reportCounters() {
        MessageBuilder builder = (UsageCountersBuilder) ((UsageCounters) this.eventBuilder).toBuilder();
        long andSet = ((AtomicLong) this.owner).getAndSet(0L);
        builder.copyOnWrite();
        UsageCounters.setPrimaryCount((UsageCounters) builder.instance, andSet);
        long andSet2 = ((AtomicLong) this.queue).getAndSet(0L);
        builder.copyOnWrite();
        UsageCounters.setSecondaryCount((UsageCounters) builder.instance, andSet2);
        UsageCounters counters = (UsageCounters) builder.build();
        CounterUploader uploader = (CounterUploader) this.reporter;
        UploadCallable uploadCallable = new UploadCallable(counters, 8);
        Executor executor = uploader.executor;
        // The upload runs on the uploader's own executor. The completion callback is wrapped with
        // the trace context captured at this point and attached to the returned future.
        ChainedFuture future = uploader.service.submit(uploadCallable, executor);
        UploadCallback uploadCallback = new UploadCallback(this, 26);
        int tracingState = DispatcherFactory.tracingState;
        TraceContext traceContext = Traces.current();
        TracedCallback tracedCallback = new TracedCallback(0, traceContext, uploadCallback);
        future.addListener(new CallbackListener(0, future, tracedCallback), DirectExecutor.INSTANCE);
    }

    /**
     * Same fallback as a suspended connection, so a waiting reader still receives an element when
     * binding fails.
     */
    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        try {
            ((LinkedBlockingQueue) this.queue).put(buildEmptyRequest());
        } catch (InterruptedException unused) {
        }
    }

    /**
     * A null URL always yields a permanent failure, and an empty one does too when the
     * rejectEmptyPingUrls flag is on. Otherwise attempt 1 is started with no delay. A rejected
     * task or a NullPointerException becomes a permanent-failure future instead of an exception.
     */
    public ListenableFuture fetchUrl(String str) {
        PingResult pingResult = PingResult.PERMANENT_FAILURE;
        if (str == null || (((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.rejectEmptyPingUrls)).booleanValue() && str.isEmpty())) {
            return AdHelper.immediate(pingResult);
        }
        try {
            return scheduleSend(0L, 1, str);
        } catch (RejectedExecutionException | NullPointerException unused) {
            return AdHelper.immediate(pingResult);
        }
    }

    /**
     * Disconnects only while the client is connected or connecting. Repeated calls, or a null
     * client, therefore do nothing.
     */
    public void disconnectClient() {
        BaseServiceClient serviceClient = (GassServiceClient) this.client;
        if (serviceClient != null && (serviceClient.isConnected() || serviceClient.isConnecting())) {
            serviceClient.disconnect();
        }
    }

    /**
     * Builds the error parcel from the component's error context when the component reference
     * still resolves, and from a null context otherwise. The loader state and listeners are then
     * updated under the loader's lock.
     */
    private final void handleAppOpenFailure(Throwable th) {
        FlagsRegistry flagsRegistry = FlagsRegistry.instance;
        if (((Boolean) flagsRegistry.flags.get(FlagKeys.logLoadFailures)).booleanValue()) {
            Logger2.warn("App open ad failed to load", th);
        }
        AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) this.owner;
        // componentRef may no longer resolve. In that case the else branch notifies the loader's
        // own listener and builds a fresh component only to record the load failure.
        CacheConfig cacheConfig = (CacheConfig) appOpenAdLoader.componentRef.get();
        AdErrorParcel adErrorParcel = cacheConfig == null ? CalendarHolder.toAdError(th, null) : CalendarHolder.toAdError(th, cacheConfig.getAdConfig().errorContext);
        synchronized (appOpenAdLoader) {
            // pendingLoad is cleared before any listener or notifier is called.
            appOpenAdLoader.pendingLoad = null;
            if (cacheConfig != null) {
                ((AdFailureListener) cacheConfig.failureListenerProvider.get()).onAdFailed(adErrorParcel);
                if (((Boolean) flagsRegistry.flags.get(FlagKeys.appOpenListenerEvents)).booleanValue()) {
                    appOpenAdLoader.executor.execute(new FailureNotifier(2, this, adErrorParcel));
                }
            } else {
                appOpenAdLoader.listener.onAdFailed(adErrorParcel);
                appOpenAdLoader.newComponentBuilder((AppOpenLoadParams) this.queue).build().getEventModule().loadFailureTracker.record();
            }
            // The failure is reported with the error code and a call-site label, then the ready
            // listener is told the load finished without an ad.
            ScopeRunner.reportFailure(adErrorParcel.code, "AppOpenAdLoader.onFailure", th);
            ((ReadyListener) this.client).onDone();
            EventSink eventSink;
            // With the V2 monitoring flag on and a sink present, the sink takes the error and the
            // task is attached and flushed. Otherwise the task itself carries the error and is
            // built and submitted through the loader's request callback. Both paths mark success
            // false.
            if (((Boolean) GadsFlags.cuiMonitoringV2Enabled.get()) && (eventSink = (EventSink) this.reporter) != null) {
                eventSink.setError(adErrorParcel);
                SignalsTask signalsTask = (SignalsTask) this.eventBuilder;
                signalsTask.setException(th);
                signalsTask.setSuccess(false);
                eventSink.attach(signalsTask);
                eventSink.flush();
            } else {
                AdRequestCallback adRequestCallback = appOpenAdLoader.requestCallback;
                SignalsTask signalsTask2 = (SignalsTask) this.eventBuilder;
                signalsTask2.setError(adErrorParcel);
                signalsTask2.setException(th);
                signalsTask2.setSuccess(false);
                adRequestCallback.submit(signalsTask2.build());
            }
        }
    }

    /**
     * Unlike the app-open path, the error context always comes from the store options' config
     * provider, and that provider's failure listener is always notified.
     */
    private final void handleInterstitialFailure(Throwable th) {
        FlagsRegistry flagsRegistry = FlagsRegistry.instance;
        if (((Boolean) flagsRegistry.flags.get(FlagKeys.logLoadFailures)).booleanValue()) {
            Logger2.warn("Interstitial ad failed to load", th);
        }
        StoreOptions storeOptions = (StoreOptions) this.queue;
        AdErrorParcel adErrorParcel = CalendarHolder.toAdError(th, ((InterstitialAdConfig) storeOptions.configProvider.get()).errorContext);
        InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) this.owner;
        synchronized (interstitialAdLoader) {
            interstitialAdLoader.pendingLoad = null;
            ((AdFailureListener) storeOptions.failureListenerProvider.get()).onAdFailed(adErrorParcel);
            // With the flag on, two notifier tasks are handed to the loader's executor, so those
            // listener callbacks do not run inline in this method.
            if (((Boolean) flagsRegistry.flags.get(FlagKeys.interstitialListenerEvents)).booleanValue()) {
                interstitialAdLoader.executor.execute(new ListenerFailureNotifier(2, this, adErrorParcel));
                interstitialAdLoader.executor.execute(new ErrorNotifier(3, this, adErrorParcel));
            }
            ScopeRunner.reportFailure(adErrorParcel.code, "InterstitialAdLoader.onFailure", th);
            ((ReadyListener) this.client).onDone();
            EventSink eventSink;
            if (((Boolean) GadsFlags.cuiMonitoringV2Enabled.get()) && (eventSink = (EventSink) this.reporter) != null) {
                eventSink.setError(adErrorParcel);
                SignalsTask signalsTask = (SignalsTask) this.eventBuilder;
                signalsTask.setException(th);
                signalsTask.setSuccess(false);
                eventSink.attach(signalsTask);
                eventSink.flush();
            } else {
                AdRequestCallback adRequestCallback = interstitialAdLoader.requestCallback;
                SignalsTask signalsTask2 = (SignalsTask) this.eventBuilder;
                signalsTask2.setError(adErrorParcel);
                signalsTask2.setException(th);
                signalsTask2.setSuccess(false);
                adRequestCallback.submit(signalsTask2.build());
            }
        }
    }

    /**
     * Dispatches on kind: 0 is app-open, 1 is interstitial, and any other value takes the rewarded
     * path and casts owner to RewardedAdLoader.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                handleAppOpenFailure(th);
                return;
            case 1:
                handleInterstitialFailure(th);
                return;
            default:
                if (((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.logLoadFailures)).booleanValue()) {
                    Logger2.warn("Rewarded ad failed to load", th);
                }
                RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) this.owner;
                SettingsOption settingsOption = (SettingsOption) rewardedAdLoader.componentRef.get();
                AdErrorParcel adErrorParcel = settingsOption == null ? CalendarHolder.toAdError(th, null) : CalendarHolder.toAdError(th, settingsOption.getAdConfig().errorContext);
                // The rewarded path does not clear a pending load. When the component resolves, it
                // queues a failure notifier with no flag check.
                synchronized (rewardedAdLoader) {
                    if (settingsOption != null) {
                        ((AdFailureListener) settingsOption.failureListenerProvider.get()).onAdFailed(adErrorParcel);
                        rewardedAdLoader.executor.execute(new FailureNotifier(3, this, adErrorParcel));
                    } else {
                        rewardedAdLoader.listener.onAdFailed(adErrorParcel);
                        rewardedAdLoader.newComponentBuilder((RewardedLoadParams) this.queue).create().getEventModule().loadFailureTracker.record();
                    }
                    ScopeRunner.reportFailure(adErrorParcel.code, "RewardedAdLoader.onFailure", th);
                    ((ReadyListener) this.client).onDone();
                    EventSink eventSink;
                    if (((Boolean) GadsFlags.cuiMonitoringV2Enabled.get()) && (eventSink = (EventSink) this.reporter) != null) {
                        eventSink.setError(adErrorParcel);
                        SignalsTask signalsTask = (SignalsTask) this.eventBuilder;
                        signalsTask.setException(th);
                        signalsTask.setSuccess(false);
                        eventSink.attach(signalsTask);
                        eventSink.flush();
                    } else {
                        AdRequestCallback adRequestCallback = rewardedAdLoader.requestCallback;
                        SignalsTask signalsTask2 = (SignalsTask) this.eventBuilder;
                        signalsTask2.setError(adErrorParcel);
                        signalsTask2.setException(th);
                        signalsTask2.setSuccess(false);
                        adRequestCallback.submit(signalsTask2.build());
                    }
                }
                return;
        }
    }

    /**
     * Under the loader's lock, this marks the ad loaded, clears pendingLoad, optionally wires the
     * loader's listener into the ad container, hands the ad to the ready listener, and records a
     * successful monitoring event.
     */
    private final void handleAppOpenSuccess(Object obj) {
        AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) this.owner;
        LoadedAd loadedAd = (LoadedAd) obj;
        synchronized (appOpenAdLoader) {
            if (loadedAd != null) {
                loadedAd.onLoaded();
            }
            appOpenAdLoader.pendingLoad = null;
            if (((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.appOpenListenerEvents)).booleanValue()) {
                AdContainer adContainer = loadedAd.components.container;
                AppOpenAdListener appOpenAdListener = appOpenAdLoader.listener;
                ((LifecycleDispatcher) adContainer.listeners).appOpenListener = appOpenAdListener;
            }
            ((ReadyListener) this.client).onReady(loadedAd);
            EventSink eventSink;
            // Success events carry the ad source and response metadata from the loaded ad. The two
            // paths differ only in whether the sink or the task receives them.
            if (((Boolean) GadsFlags.cuiMonitoringV2Enabled.get()) && (eventSink = (EventSink) this.reporter) != null) {
                eventSink.setAdSource(loadedAd.requestInfo.adSource);
                eventSink.setResponseMetadata(loadedAd.responseInfo.metadata);
                SignalsTask signalsTask = (SignalsTask) this.eventBuilder;
                signalsTask.setSuccess(true);
                eventSink.attach(signalsTask);
                eventSink.flush();
            } else {
                AdRequestCallback adRequestCallback = appOpenAdLoader.requestCallback;
                SignalsTask signalsTask2 = (SignalsTask) this.eventBuilder;
                signalsTask2.setAdSource(loadedAd.requestInfo.adSource);
                signalsTask2.setResponseMetadata(loadedAd.responseInfo.metadata);
                signalsTask2.setSuccess(true);
                adRequestCallback.submit(signalsTask2.build());
            }
        }
    }

    /**
     * Follows the app-open success sequence, but also installs the loader's event listener and can
     * queue extra event tasks after the ad is handed out.
     */
    private final void handleInterstitialSuccess(Object obj) {
        InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) this.owner;
        LoadedAd loadedAd = (LoadedInterstitialAd) obj;
        synchronized (interstitialAdLoader) {
            if (loadedAd != null) {
                loadedAd.onLoaded();
            }
            interstitialAdLoader.pendingLoad = null;
            FlagsRegistry flagsRegistry = FlagsRegistry.instance;
            if (((Boolean) flagsRegistry.flags.get(FlagKeys.interstitialListenerEvents)).booleanValue()) {
                AdContainer adContainer = loadedAd.components.container;
                InterstitialAdListener interstitialAdListener = interstitialAdLoader.listener;
                // Both listeners are installed before onReady, so callbacks fired once the ad is
                // handed out reach the loader's listeners.
                LifecycleDispatcher lifecycleDispatcher = (LifecycleDispatcher) adContainer.listeners;
                lifecycleDispatcher.adListener = interstitialAdListener;
                lifecycleDispatcher.eventListener = interstitialAdLoader.adEventListener;
            }
            ((ReadyListener) this.client).onReady(loadedAd);
            // The flag is read again after onReady. When it is on, event tasks 1 and 0 are
            // submitted to the executor in that order.
            if (((Boolean) flagsRegistry.flags.get(FlagKeys.interstitialListenerEvents)).booleanValue()) {
                interstitialAdLoader.executor.execute(new InterstitialEventTask(this, 1));
                interstitialAdLoader.executor.execute(new InterstitialEventTask(this, 0));
            }
            EventSink eventSink;
            if (((Boolean) GadsFlags.cuiMonitoringV2Enabled.get()) && (eventSink = (EventSink) this.reporter) != null) {
                eventSink.setAdSource(loadedAd.requestInfo.adSource);
                eventSink.setResponseMetadata(loadedAd.responseInfo.metadata);
                SignalsTask signalsTask = (SignalsTask) this.eventBuilder;
                signalsTask.setSuccess(true);
                eventSink.attach(signalsTask);
                eventSink.flush();
            } else {
                AdRequestCallback adRequestCallback = interstitialAdLoader.requestCallback;
                SignalsTask signalsTask2 = (SignalsTask) this.eventBuilder;
                signalsTask2.setAdSource(loadedAd.requestInfo.adSource);
                signalsTask2.setResponseMetadata(loadedAd.responseInfo.metadata);
                signalsTask2.setSuccess(true);
                adRequestCallback.submit(signalsTask2.build());
            }
        }
    }

    /**
     * Uses the same kind dispatch as onFailure: 0 app-open, 1 interstitial, any other value
     * rewarded.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                handleAppOpenSuccess(obj);
                return;
            case 1:
                handleInterstitialSuccess(obj);
                return;
            default:
                RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) this.owner;
                LoadedAd loadedAd = (LoadedRewardedAd) obj;
                synchronized (rewardedAdLoader) {
                    if (loadedAd != null) {
                        loadedAd.onLoaded();
                    }
                    // The rewarded path installs the loader's listener as the container's event
                    // listener with no flag guard.
                    AdContainer adContainer = loadedAd.components.container;
                    RewardedAdListener rewardedAdListener = rewardedAdLoader.listener;
                    ((LifecycleDispatcher) adContainer.listeners).eventListener = rewardedAdListener;
                    ((ReadyListener) this.client).onReady(loadedAd);
                    Executor executor = rewardedAdLoader.executor;
                    RewardedAdListener rewardedAdListener2 = rewardedAdLoader.listener;
                    // requireNonNull fails before the task is queued if the loader has no
                    // listener.
                    Objects.requireNonNull(rewardedAdListener2);
                    executor.execute(new ListenerTask(rewardedAdListener2, 3));
                    // onAdLoaded is also called directly on this thread, in addition to the task
                    // queued just above.
                    rewardedAdLoader.listener.onAdLoaded();
                    EventSink eventSink;
                    if (((Boolean) GadsFlags.cuiMonitoringV2Enabled.get()) && (eventSink = (EventSink) this.reporter) != null) {
                        eventSink.setAdSource(loadedAd.requestInfo.adSource);
                        eventSink.setResponseMetadata(loadedAd.responseInfo.metadata);
                        SignalsTask signalsTask = (SignalsTask) this.eventBuilder;
                        signalsTask.setSuccess(true);
                        eventSink.attach(signalsTask);
                        eventSink.flush();
                    } else {
                        AdRequestCallback adRequestCallback = rewardedAdLoader.requestCallback;
                        SignalsTask signalsTask2 = (SignalsTask) this.eventBuilder;
                        signalsTask2.setAdSource(loadedAd.requestInfo.adSource);
                        signalsTask2.setResponseMetadata(loadedAd.responseInfo.metadata);
                        signalsTask2.setSuccess(true);
                        adRequestCallback.submit(signalsTask2.build());
                    }
                }
                return;
        }
    }

    /**
     * Kind 3 reads one key from two stores and merges the results asynchronously. Every other kind
     * checks whether a shared blob exists and turns check errors into a SharingException.
     */
    @Override
    public ResultFuture call() throws SharingException {
        // str and i collect the failure message and code. i stays 0 unless one of the catch blocks
        // below sets it, and 0 means the check succeeded.
        String str = "";
        int i = 0;
        switch (this.kind) {
            case 3:
                DataRepository dataRepository = (DataRepository) this.client;
                KeyHolder keyHolder = (KeyHolder) this.reporter;
                ReadOptions readOptions = (ReadOptions) this.eventBuilder;
                ReadRequest readRequest = (ReadRequest) this.queue;
                String str3 = (String) this.owner;
                KeyValueStore primaryStore = dataRepository.primaryStore;
                String key = keyHolder.key;
                // Both reads are started before they are combined. The merge callable receives
                // both futures together with the options, request and label.
                ResultFuture primaryResult = primaryStore.read(key);
                ResultFuture secondaryResult = dataRepository.secondaryStore.read(key);
                FutureCombiner combiner = FuturesCompat.combine(primaryResult, secondaryResult);
                MergeCallable mergeCallable = new MergeCallable();
                mergeCallable.repository = dataRepository;
                mergeCallable.primaryResult = primaryResult;
                mergeCallable.secondaryResult = secondaryResult;
                mergeCallable.options = readOptions;
                mergeCallable.request = readRequest;
                mergeCallable.label = str3;
                BackgroundExecutor backgroundExecutor = dataRepository.executor;
                return ((CombinerDelegate) combiner.delegate).callAsync(DispatcherFactory.wrap(mergeCallable), backgroundExecutor);
            default:
                Context context = (Context) this.client;
                String str2 = (String) this.reporter;
                FileStorage fileStorage = (FileStorage) this.eventBuilder;
                DataFile dataFile = (DataFile) this.queue;
                DataFileGroup dataFileGroup = (DataFileGroup) this.owner;
                boolean z;
                try {
                    BlobUriBuilder blobUriBuilder = BlobUris.builder(context);
                    blobUriBuilder.path = str2;
                    // The blob URI is built with the path held in reporter, and the file storage
                    // is asked whether it exists.
                    z = fileStorage.exists(blobUriBuilder.build());
                } catch (PayloadException e) {
                    // A null or empty message leaves str empty, so the final text ends right after
                    // the colon.
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        str = e.getMessage();
                    }
                    LogUtil.warnFormat("%s: Failed to share for file %s, file group %s. UnsupportedFileStorageOperation was thrown with message \"%s\"", "AndroidSharingUtil", dataFile.getFileId(), dataFileGroup.getGroupName(), str);
                    str = "UnsupportedFileStorageOperation was thrown: ".concat(String.valueOf(str));
                    i = 24;
                    z = false;
                } catch (ParseIOException unused) {
                    LogUtil.errorFormat("%s: Malformed lease uri file %s, file group %s", "AndroidSharingUtil", dataFile.getFileId(), dataFileGroup.getGroupName());
                    str = Hashing.concatFourStrings("Malformed blob Uri for file ", dataFile.getFileId(), ", group ", dataFileGroup.getGroupName());
                    i = 17;
                    z = false;
                } catch (IOException unused2) {
                    LogUtil.errorFormat("%s: Failed to check existence in the shared storage for file %s, file group %s", "AndroidSharingUtil", dataFile.getFileId(), dataFileGroup.getGroupName());
                    str = Hashing.concatFiveStrings("Error while checking if file ", dataFile.getFileId(), ", group ", dataFileGroup.getGroupName(), ", exists in the shared blob storage.");
                    i = 19;
                    z = false;
                }
                // Every catch block sets a nonzero code, so any error is thrown rather than
                // reported as false.
                if (i != 0) {
                    throw new SharingException(i, str);
                }
                // The immediate future holds the true or false returned by the storage check.
                return ImmediateFutures.of(z);
        }
    }

    /**
     * i is the attempt number and starts at 1. Once it exceeds maxAttempts the ping is buffered or
     * reported as a retriable failure. For example, with maxAttempts 3, attempts 1 to 3 are sent
     * and the call for attempt 4 stops here.
     */
    public ListenableFuture scheduleSend(long j, int i, String str) {
        PingConfig pingConfig = (PingConfig) this.client;
        if (i > pingConfig.maxAttempts) {
            AnalyticsClient analyticsClient = (AnalyticsClient) this.queue;
            // Buffering needs both an analytics client and bufferingEnabled. Without either, a
            // retriable failure is returned at once.
            if (analyticsClient == null || !pingConfig.bufferingEnabled) {
                return AdHelper.immediate(PingResult.RETRIABLE_FAILURE);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The buffered entry records the current wall-clock time and the URL. The store write
            // runs on the store's executor and is not awaited, so BUFFERED can be returned before
            // the entry is saved.
            BufferedPing bufferedPing = new BufferedPing(currentTimeMillis, "", str, 2);
            PingStore pingStore = analyticsClient.store;
            pingStore.execute(new StoreTask(10, pingStore, bufferedPing, false));
            return AdHelper.immediate(PingResult.BUFFERED);
        }
        // The callback captures str before the pa parameter is added below, so a retry starts
        // again from the unmodified URL.
        PingRetryCallback retryCallback = new PingRetryCallback(this, i, j, str);
        if (((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.appendPingAttempt)).booleanValue()) {
            // Puts the attempt number first in the query. For example, query a=1 at attempt 2
            // becomes pa=2&a=1, and a URL with no query just gains pa=2.
            Uri parse = Uri.parse(str);
            String encodedQuery = parse.getEncodedQuery();
            Uri.Builder buildUpon = parse.buildUpon();
            buildUpon.clearQuery();
            buildUpon.appendQueryParameter("pa", Integer.toString(i));
            String valueOf = String.valueOf(buildUpon.build());
            // String.valueOf on a null query gives "null", so the capacity is only a size hint and
            // runs slightly high when there is no query.
            StringBuilder sb = new StringBuilder(valueOf.length() + 1 + String.valueOf(encodedQuery).length());
            sb.append(valueOf);
            if (encodedQuery != null) {
                sb.append("&");
                sb.append(encodedQuery);
            }
            str = sb.toString();
        }
        PingExecutor pingExecutor = (PingExecutor) this.eventBuilder;
        // A zero delay submits the ping straight to the executor. Any other delay schedules it in
        // milliseconds on the executor's scheduler and adapts the scheduled future. Both results
        // pass through the retry callback on the same executor.
        if (j == 0L) {
            return AdHelper.transform(pingExecutor.submit(new PingCallable(this, str, 1)), retryCallback, pingExecutor);
        }
        PingCallable pingCallable = new PingCallable(this, str, 0);
        ScheduledPing scheduledPing = new ScheduledPing(pingCallable);
        ScheduledFuture future = pingExecutor.scheduler.schedule(scheduledPing, j, TimeUnit.MILLISECONDS);
        return AdHelper.transform(new ScheduledPingFuture(scheduledPing, future), retryCallback, pingExecutor);
    }

    /**
     * A token header is considered only when the flag is on, an attestation source exists, and the
     * URL matches the ad or click host. Every other case sends with null headers. If those hold
     * but no token exists yet, an empty header map is sent.
     */
    public PingResult performPing(String str) {
        HttpPinger httpPinger = (HttpPinger) this.reporter;
        FlagsRegistry flagsRegistry = FlagsRegistry.instance;
        boolean attachToken = (Boolean) flagsRegistry.flags.get(FlagKeys.attachPingToken);
        String token = null;
        if (attachToken) {
            AttestationSource attestationSource = (AttestationSource) this.owner;
            if (attestationSource != null) {
                AdsRuntime adsRuntime = AdsRuntime.instance;
                if (adsRuntime.urlUtils.matchesAdHost(str) || adsRuntime.urlUtils.matchesClickHost(str)) {
                    AttestationToken attestationToken = attestationSource.token;
                    if (attestationToken != null) {
                        // Base64 flags 10 combine URL_SAFE and NO_WRAP, giving a single-line,
                        // URL-safe token.
                        token = Base64.encodeToString(attestationToken.toByteArray(), 10);
                    }
                    HashMap<String, String> headers = new HashMap<>();
                    if (token != null) {
                        // The header name is itself read from a flag value.
                        headers.put((String) flagsRegistry.flags.get(FlagKeys.pingTokenParameter), token);
                    }
                    return httpPinger.send(str, headers);
                }
            }
        }
        return httpPinger.send(str, null);
    }

    /**
     * Counter variant, kind 10. Both counters start at 0, and reportCounters reads owner as the
     * primary count and queue as the secondary count.
     */
    public AdLoaderTask(Context context, CounterUploader counterUploader, UsageCounters usageCounters) {
        this.kind = 10;
        this.queue = new AtomicLong();
        this.owner = new AtomicLong();
        this.client = context;
        this.reporter = counterUploader;
        this.eventBuilder = usageCounters;
    }

    /**
     * Service variant, kind 5. This object is both the connection callback and the failure
     * callback of a client running on its own handler thread's looper.
     */
    public AdLoaderTask(Context context, String str, String str2) {
        this.kind = 5;
        this.reporter = str;
        this.eventBuilder = str2;
        HandlerThread handlerThread = new HandlerThread("GassClient");
        this.owner = handlerThread;
        handlerThread.start();
        BaseServiceClient serviceClient = new GassServiceClient(context, handlerThread.getLooper(), this, this, 9200000);
        this.client = serviceClient;
        // The queue is assigned before connect, so callbacks arriving on the handler thread find
        // it in place.
        this.queue = new LinkedBlockingQueue<>();
        serviceClient.connect();
    }

    /**
     * Fallback signals carrying only a fixed flags value. They are queued whenever the service
     * exchange cannot produce real signals.
     */
    public static GassSignals buildEmptyRequest() {
        GassSignalsBuilder builder = GassSignals.newBuilder();
        builder.setFlags(32768L);
        return (GassSignals) builder.build();
    }

    /**
     * The argument order is client, reporter, eventBuilder, queue, owner, which differs from the
     * field declaration order.
     */
    public AdLoaderTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.client = obj;
        this.reporter = obj2;
        this.eventBuilder = obj3;
        this.queue = obj4;
        this.owner = obj5;
    }

    /**
     * obj becomes owner and obj2 becomes queue, matching how the loader success and failure
     * handlers cast those slots.
     */
    public AdLoaderTask(Object obj, ReadyListener readyListener, EventSink eventSink, SignalsTask signalsTask, Object obj2, int i) {
        this.kind = i;
        this.client = readyListener;
        this.reporter = eventSink;
        this.eventBuilder = signalsTask;
        this.queue = obj2;
        this.owner = obj;
    }

    /**
     * Kind 6. The getClass calls throw on null arguments, the given map must not be empty, and
     * client starts as a new concurrent map.
     */
    public AdLoaderTask(ExecutorHolder3 executorHolder3, FileBackend fileBackend, HashMap hashMap) {
        this.kind = 6;
        this.client = new ConcurrentHashMap<>();
        executorHolder3.getClass();
        this.reporter = executorHolder3;
        fileBackend.getClass();
        this.eventBuilder = fileBackend;
        this.owner = hashMap;
        Assertions.checkArgument(!hashMap.isEmpty());
        this.queue = Defaults.empty;
    }

    /**
     * Kind 7 leaves every slot null.
     */
    public AdLoaderTask() {
        this.kind = 7;
    }
}
