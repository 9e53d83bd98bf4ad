/*
 * Packs many unrelated small jobs into one Runnable whose behaviour is fixed when it is built. The
 * three untyped slots carry each job's inputs and are cast back to the expected types only when
 * run executes. The typed constructors fix the kind and slot layout for kinds 8, 9, 16 and 26. The
 * other constructors take the kind and raw values from the caller, who must place objects of the
 * types the matching branch casts to, or run fails with ClassCastException. Any kind without its
 * own case, negative ones included, goes to the default branch, kind 18 delegates to the private
 * cancel helper, and toString differs only for kind 13.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.dradabex.service.location.navigation.incident.IncidentRepository$submitFeedback$2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Multi-purpose runnable: {@code kind} selects which task {@link #run()} performs
 * with the three stored values.
 */
public final class DispatchTask4 implements java.lang.Runnable {
    /**
     * Final, so one instance always performs the same job; read by both run and toString.
     */
    public final int kind;

    /**
     * The meaning of each slot differs per kind, and the constructors below show that slot order
     * does not follow argument order.
     */
    public java.lang.Object first, second, third;

    public DispatchTask4(int kind) {
        this.kind = kind;
    }

    /**
     * Argument order differs from slot order: thirdValue goes to third, firstValue to first and
     * secondValue to second.
     */
    public DispatchTask4(int kind, java.lang.Object thirdValue, java.lang.Object firstValue, java.lang.Object secondValue, boolean flag) {
        this.kind = kind;
        this.third = thirdValue;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Builds a kind 8 task that later calls dispatcher.dispatch(task, callback). The null check
     * makes a missing dispatcher fail here at construction rather than later on whatever thread
     * runs the task.
     */
    public DispatchTask4(CompletionDispatcher dispatcher, ValueHolder8 task, TaskCallback callback) {
        this.kind = 8;
        java.util.Objects.requireNonNull(dispatcher);

        {
            this.first = dispatcher;
            this.second = task;
            this.third = callback;
        }
    }

    /**
     * Builds a kind 16 task. The PageTextCallback is created at once with a reference to this
     * task, and run later passes it to evaluateJavascript as the ValueCallback for the page text.
     */
    public DispatchTask4(PageTextReader pageTextReader, PageTextListener listener, WebView webView, boolean flag) {
        this.kind = 16;

        {
            this.second = webView;
            this.third = pageTextReader;
            this.first = new PageTextCallback(this, listener, webView, flag);
        }
    }

    /**
     * Kind 9: run wraps the context and the request data of delegateHolder2 in a new AdapterHolder
     * and asks it for query info, delivered to queryInfoCallback.
     */
    public DispatchTask4(Context context, DelegateHolder2 delegateHolder2, QueryInfoCallback queryInfoCallback) {
        this.kind = 9;

        {
            this.second = context;
            this.first = delegateHolder2;
            this.third = queryInfoCallback;
        }
    }

    /**
     * Kind 26: run fills the given signals map in place, so the caller sees the additions through
     * its own reference.
     */
    public DispatchTask4(Processor processor, HashMap signals, Context context) {
        this.kind = 26;

        {
            this.first = processor;
            this.third = signals;
            this.second = context;
        }
    }

    /**
     * General form: the caller picks the kind and must supply slot values of the types that branch
     * casts to.
     */
    public DispatchTask4(java.lang.Object first, java.lang.Object second, java.lang.Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @java.lang.Override
    public void run() {

        switch (kind) {
            case 0: {

                // Kind 0 applies a constraint proxy update broadcast. Each of the four proxy
                // receivers is enabled or disabled by its own boolean extra, and a missing extra
                // counts as disabled.
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;

                final Context context = (Context) this.second;

                final Intent intent = (Intent) this.first;
                try {
                    final boolean batteryNotLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    @java.lang.SuppressWarnings("DefaultLocale") final java.lang.String updateMessage = String.format("Updating proxies: (BatteryNotLowProxy (%s), BatteryChargingProxy (%s), StorageNotLowProxy (%s), NetworkStateProxy (%s), ", batteryNotLowEnabled, batteryChargingEnabled, storageNotLowEnabled, networkStateEnabled);
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.TAG, updateMessage);
                    ComponentEnabler.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowEnabled);
                    ComponentEnabler.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryChargingEnabled);
                    ComponentEnabler.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLowEnabled);
                    ComponentEnabler.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkStateEnabled);
                } finally {
                    // Runs in finally so the broadcast's pending result is finished even if an
                    // enable call throws; otherwise the broadcast would stay open.
                    pendingResult.finish();
                }
            }

            break;
            case 1: {

                // Kind 1 performs a set at a path. It logs, resolves deferred server values
                // against the current cache, applies the write locally and sends it to the server,
                // then aborts and reruns the transactions touching the path.
                final RepoOperation eventRegistration = (SetValueOperation) this.third;
                final DatabaseRepo syncTree = eventRegistration.repo;
                final DatabasePath path = eventRegistration.path;
                final DataNode newValue = (DataNode) this.first;
                final CompletionListener onComplete = (CompletionListener) ((ListenerHolder) this.second).listener;
                final MultiRoleHelper dataLogger = syncTree.dataLogger;
                final MultiRoleHelper operationLogger = syncTree.operationLogger;
                if (operationLogger.isDebugEnabled()) {
                    operationLogger.debug("set: " + path, null);
                }
                if (dataLogger.isDebugEnabled()) {
                    dataLogger.debug("set: " + path + " " + newValue, null);
                }
                // Values come from the repo's server clock, so placeholders in newValue can be
                // replaced with concrete values for the local copy.
                final HashMap serverValues = NodeUtils2.generateServerValues(syncTree.serverClock);
                final DataNode existing = syncTree.serverSyncTree.getCompleteCache(path, new ArrayList<>());
                // The resolved newNode is used for the local view, while the unresolved newValue
                // is what goes to the server.
                final DataNode newNode = NodeUtils2.resolveDeferredValues(newValue, new DeferredValueProvider(existing), serverValues);
                // Write ids rise by one per set, and the same id ties the local write to its
                // server completion in WriteCompletionCallback. For example, if nextWriteId is 7,
                // this write uses 7 and the next set uses 8.
                final long writeId = syncTree.nextWriteId;
                syncTree.nextWriteId++;
                syncTree.postEvents(syncTree.serverSyncTree.applyUserWrite(path, newValue, newNode, writeId, true));
                // Sent with action "p"; the callback receives the path, the writeId and the
                // caller's listener.
                syncTree.connection.put("p", path.toWireFormat(), newValue.getValue(true), null, new WriteCompletionCallback(syncTree, path, writeId, onComplete));
                // Computed before any abort, so the rerun at the end starts from the transaction
                // node found for the path at this point.
                final DatabasePath affectedPath = syncTree.findTransactionNode(path).getPath();
                if (syncTree.transactionLogger.isDebugEnabled()) {
                    operationLogger.debug("Aborting transactions for path: " + path + ". Affected: " + affectedPath, null);
                }
                final RoleHolder transactionNode = syncTree.transactionQueueTree.getOrCreateChild(path);
                // Walk up through the ancestors of the node.
                for (RoleHolder node = (RoleHolder) transactionNode.secondary; node != null; node = (RoleHolder) node.secondary) {
                    syncTree.abortNodeTransactions(node);
                }
                // The node itself is aborted only after all of its ancestors.
                syncTree.abortNodeTransactions(transactionNode);
                final ValueHolder applyOperation = new ValueHolder(syncTree, 17);
                // Children are first copied into an array, and the loop walks that array, not the
                // live map. Each child is wrapped with this node as parent and visited with the
                // kind 17 ValueHolder.
                final java.lang.Object[] array = ((TreeNode) transactionNode.tertiary).children.entrySet().toArray();
                for (int i = 0; i < array.length; i++) {
                    final Map.Entry entry = (Map.Entry) array[i];
                    new RoleHolder((ChildKey) entry.getKey(), transactionNode, (TreeNode) entry.getValue(), 15).forEachNode(applyOperation, true);
                }
                // Rerun comes last, after every abort above has finished.
                syncTree.rerunTransactions(affectedPath);
            }

            break;
            case 2: {

                // Kind 2 tells the wrapped listener that the snapshot's key entered at the given
                // location.
                final GeoListenerWrapper listenerWrapper = (GeoListenerWrapper) this.first;
                final Snapshot dataSnapshot = (Snapshot) this.second;
                final GeoPoint2 location = (GeoPoint2) this.third;
                listenerWrapper.listener.onKeyEntered(dataSnapshot.reference.getKey(), location);
            }

            break;
            // Kinds 3 and 4 deliver a completion with the stored failure and snapshot, with the
            // boolean argument fixed to false.
            case 3: {

                ((IncidentRepository$submitFeedback$2) this.first).onComplete((DatabaseFailure) this.second, false, (Snapshot) this.third);
            }

            break;
            case 4: {

                ((TransactionHandlerHolder) this.first).handler.onComplete((DatabaseFailure) this.second, false, (Snapshot) this.third);
            }

            break;
            case 5: {

                // Kind 5 pushes the cached info node at the path into the info sync tree as a
                // server write, then completes the helper in the second slot with null.
                final DatabaseRepo repo = (DatabaseRepo) ((RepoHolder) this.third).repo;
                final InfoData infoData = repo.infoData;
                final DatabasePath path = ((PathHolder) this.first).path;
                final DataNode visibleServerCache = ((DataNode) infoData.rootNode).getChild(path);
                // An empty cached node returns at once, so no events are posted and complete is
                // not called.
                if (visibleServerCache.isEmpty()) {
                    return;
                }
                repo.postEvents(repo.infoSyncTree.applyServerWrite(path, visibleServerCache));
                ((MultiRoleHelper) this.second).complete(null);
            }

            break;
            case 6: {

                // Kind 6 queues a report, resets the counter, then blocks the running thread for a
                // delay derived from the rate and the backoff.
                final LogRateLimiter queue = (LogRateLimiter) this.third;
                final CrashReport report = (CrashReport) this.first;
                queue.enqueueReport(report, (TaskCompletionSource) this.second);
                ((AtomicInteger) queue.counters.counter).set(0);
                // Base gap in milliseconds between reports at ratePerMinute; for example, 10 per
                // minute gives 6000 ms. A rate of zero yields infinity, which the min below caps
                // at one hour.
                final double delay = 60000.0 / queue.ratePerMinute;
                // The base delay is multiplied by backoffBase raised to backoffExponent and capped
                // at 3600000 ms. For example, base 2, exponent 3 and 6000 ms give 48000 ms.
                final double delayWithBackoff = java.lang.Math.min(3600000.0, java.lang.Math.pow(queue.backoffBase, queue.backoffExponent()) * delay);
                // Shown in seconds with two decimals and US formatting, so 48000 ms prints as
                // 48.00.
                final java.lang.String delayMessage = "Delay for: " + java.lang.String.format(Locale.US, "%.2f", java.lang.Double.valueOf(delayWithBackoff / 1000.0)) + " s for report: " + report.reportId;
                // Level 3 is Log.DEBUG, so the message is built every time but written only when
                // debug logging is on for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", delayMessage, null);
                }
                try {
                    // Blocks whichever thread runs this task; the cast drops the fraction of a
                    // millisecond.
                    Thread.sleep((long) delayWithBackoff);
                } catch (java.lang.InterruptedException ex) {
                }
            }

            break;
            case 7: {
                // Kind 7 computes a value and hands it to a Handler. If call throws, result stays
                // null, and null is still posted.
                java.lang.Object result = null;
                try {
                    result = ((ResultSupplier) this.first).call();
                } catch (java.lang.Exception exception) {
                }
                final ResultConsumer listener = (ResultConsumer) this.second;
                ((Handler) this.third).post(new DeliveryTask(8, listener, result));
            }

            break;
            case 8: {

                // Kind 8 hands the stored task and callback to the dispatcher on the running
                // thread.
                final CompletionDispatcher dispatcher = (CompletionDispatcher) this.first;
                final ValueHolder8 task = (ValueHolder8) this.second;
                final TaskCallback callback = (TaskCallback) this.third;
                dispatcher.dispatch(task, callback);
            }

            break;
            case 9: {

                final DelegateHolder2 request = (DelegateHolder2) this.first;
                final AdRequestData requestData = request.requestData;
                final QueryInfoCallback query = (QueryInfoCallback) this.third;
                final Context context = (Context) this.second;
                final AdapterHolder adapter = new AdapterHolder(context, requestData);
                adapter.fetchQueryInfo(query);
            }

            break;
            case 10: {

                // Kind 10 sends a fresh message from the service's channel with code 1017. The
                // reply goes to a ModeBinder that wraps the message and both callbacks.
                final SignalRequester requester = (SignalRequester) this.first;
                final AmbientModeCallback queryData = (AmbientModeCallback) this.second;
                final SignalResultCallback onProgress = (SignalResultCallback) this.third;
                final java.lang.String logTag = AudioChannelMapper.logTag;
                final MessageChannel channel = ((ServiceHost) requester.host).service.messageChannel;
                final ChannelMessage message = channel.newMessage();
                channel.send(message, 1017, new ModeBinder(message, queryData, onProgress));
            }

            break;
            case 11: {

                // Kind 11 forwards a completed input. If reading it throws, target takes its state
                // straight from input; otherwise the value is copied into step.output and target
                // takes its state from that.
                final TransformStep step = (TransformStep) this.first;
                final SettableResult input = (SettableResult) this.second;
                final ResultTarget target = (ResultSink) this.third;
                java.lang.Object value;
                try {
                    value = FutureValues.getDone(input);
                } catch (final java.lang.Throwable t) {
                    target.setFrom(input);
                    return;
                }
                ResultTarget output = (SettableResult) step.output;
                output.set(value);
                target.setFrom(output);
            }

            break;
            case 12: {

                // Kind 12 runs the trigger's data task on the executor and completes the given
                // TaskCompletionSource.
                final DispatchHolder triggerData = (DispatchHolder) this.first;
                final DataTask dataTask = (DataTask) triggerData.primary;
                final DataTaskExecutor executor = (DataTaskExecutor) this.second;
                final TaskCompletionSource dataTaskSource = (TaskCompletionSource) this.third;
                executor.execute(dataTaskSource, dataTask);
            }

            break;
            case 13:

                // Kind 13 runs the wrapped task with the stored trace context installed, but only
                // when no override is set; otherwise StateErrors.fail is called.
                if (((PropagationState) this.first).override == null) {
                    final TraceContext context = (TraceContext) this.second;
                    final java.lang.Runnable task = (java.lang.Runnable) this.third;
                    final TraceStorage storage = TraceContexts.currentStorage();
                    // swap returns the context that was current, so it can be put back afterwards.
                    final TraceContext previous = TraceContexts.swap(storage, context);
                    try {
                        task.run();
                    } catch (java.lang.Throwable e) {
                        // The throwable is annotated, then rethrown unchanged, so callers still
                        // see the original failure.
                        ThrowableTracer.annotate(e);
                        throw e;
                    } finally {
                        // Restoring in finally puts the previous context back whether the task
                        // returns or throws.
                        TraceContexts.swap(storage, previous);
                    }
                } else {
                    StateErrors.fail();
                }

                break;
            case 14: {

                // Kind 14 delivers a network response on the running thread. A null result means
                // the response's error is delivered; otherwise the listener gets the result.
                final NetworkRequest request = (NetworkRequest) this.first;
                request.markDelivered();
                final NetworkResponse response = (NetworkResponse) this.second;
                final ResponseResult result = (ResponseResult) response.result;
                if (result == null) {
                    request.deliverError(response.error);
                } else {

                    final ResponseListener listener;
                    // The listener is read under listenerLock but called outside it, so the
                    // callback does not run while holding the lock.
                    synchronized (request.listenerLock) {
                        listener = request.listener;
                    }

                    listener.onResponse(result);
                }
                // An intermediate response leaves the request open with a marker; any other
                // response finishes it with "done".
                if (response.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // An optional follow-up; null means nothing more runs.
                final java.lang.Runnable runnable = (java.lang.Runnable) this.third;
                if (runnable != null) {
                    runnable.run();
                }
            }

            break;
            case 15: {

                // Kind 15 replays lifecycle calls up to the recorded state, each threshold passed
                // adding the next callback in order. For example, state 3 calls onCreate, onStart
                // and onResume, state 5 also calls onStop and onDestroy, and state 0 or below
                // calls none.
                final LifecycleHolder lifecycleHolder = (LifecycleHolder) this.first;
                final LifecycleStateHolder stateHolder = (LifecycleStateHolder) this.third;
                if (stateHolder.state > 0) {
                    Bundle savedState = null;
                    final Bundle saved = (Bundle) stateHolder.savedState;
                    if (saved != null) {
                        // The saved bundle is looked up by the key in second; when there is no
                        // saved state, onCreate gets null.
                        savedState = saved.getBundle((java.lang.String) this.second);
                    }
                    lifecycleHolder.onCreate(savedState);
                }
                if (stateHolder.state >= 2)
                    lifecycleHolder.onStart();
                if (stateHolder.state >= 3)
                    lifecycleHolder.onResume();
                if (stateHolder.state >= 4)
                    lifecycleHolder.onStop();
                if (stateHolder.state >= 5)
                    lifecycleHolder.onDestroy();
            }

            break;
            case 16: {

                // Kind 16 reads the page's visible body text through JavaScript and hands the
                // result to the PageTextCallback.
                final PageTextCallback handler = (PageTextCallback) this.first;
                final WebView webView = (WebView) this.second;
                // With JavaScript disabled, the branch returns without calling the callback at
                // all.
                if (!webView.getSettings().getJavaScriptEnabled()) {
                    return;
                }
                final java.lang.String script = "(function() { return  {text:document.body.innerText}})();";
                try {
                    webView.evaluateJavascript(script, handler);
                } catch (final java.lang.Throwable e) {
                    // If evaluateJavascript throws, the callback gets an empty string, so a
                    // failure to start the script still yields one callback.
                    handler.onReceiveValue("");
                }
            }

            break;
            case 17: {

                // Kind 17 stores in the extras whether the host WebView accepts third-party
                // cookies, which is false when no CookieManager is available. It then builds a
                // request from those extras and passes it, with the callback, to
                // ActivityHolder.generate.
                final WebViewHost handler = (WebViewHost) this.first;
                final Bundle extras = (Bundle) this.second;
                final QueryCallback resultCallback = (QueryCallback) this.third;
                final CookieHelper cookieHelper = AdsGlobals.instance.cookieHelper;
                final Context context = handler.context;
                final CookieManager cookieManager = cookieHelper.getCookieManager();
                final boolean acceptThirdPartyCookie = cookieManager != null ? cookieManager.acceptThirdPartyCookies(handler.webView) : false;
                extras.putBoolean("accept_3p_cookie", acceptThirdPartyCookie);
                final DelegateHolder2 query = new DelegateHolder2((RequestBuilder) new RequestBuilder(0).addExtras(extras));
                ActivityHolder.generate(context, query, resultCallback);
            }

            break;
            case 18:
                // Kind 18 cancels a pending download request; see cancel.
                cancel();
                break;
            case 19: {

                // Kind 19 reports a player error with its what and extra values, and does nothing
                // if the host has no event dispatcher.
                final EventDispatcher dispatcher = ((MediaPlayerHost) this.third).eventDispatcher;
                if (dispatcher != null) {
                    dispatcher.dispatchEvent("error", "what", (java.lang.String) this.first, "extra", (java.lang.String) this.second);
                }
            }

            break;
            // Kind 20 evaluates the script string on the ScriptWebView with the given callback.
            case 20:
                ((ScriptWebView) this.first).evaluateScript((java.lang.String) this.second, (ValueCallback) this.third);

                break;
            case 21: {

                // Kind 21 initializes the WebView layer and, when the flag is on, reports how long
                // that took.
                final WebViewPreloader preloader = (WebViewPreloader) this.first;
                final Context context = (Context) this.second;
                final AdSlotHandle adSlotHandle = (AdSlotHandle) this.third;
                final AdsGlobals adsGlobals = AdsGlobals.instance;
                // elapsedRealtime is monotonic, so the measured difference in milliseconds is not
                // affected by wall-clock changes.
                final long onStartupStart = SystemClock.elapsedRealtime();
                adsGlobals.webViewInitializer.initialize(context, adSlotHandle.info);
                final FlagsRegistry flags = FlagsRegistry.instance;
                if (((java.lang.Boolean) flags.store.get(FlagKeys.logWebViewStartupTime)).booleanValue()) {
                    final long diff = SystemClock.elapsedRealtime() - onStartupStart;
                    final ActionEvent event = preloader.eventFactory.newEvent();
                    event.put("action", "webview_startup_l");
                    event.put("webview_startup_l", java.lang.String.valueOf(diff));
                    event.report();
                }
                // The post-startup task is scheduled only when its flag is on and the API level is
                // 24 or higher.
                if (((java.lang.Boolean) flags.store.get(FlagKeys.runAfterStartup)).booleanValue() && Build.VERSION.SDK_INT >= 24)
                    BackgroundExecutors.executor.execute(new PostStartupTask(preloader, 0));
            }

            break;
            case 22:
                // Kind 22 hands the request and info data to the loader's static signal handler.
                SignalLoader.handleSignals((SignalLoader) this.first, (SignalRequest) this.second, (InfoData) this.third);

                break;
            // Kind 23 runs the named task with the settings snapshot and null for both remaining
            // arguments.
            case 23:
                ((TaskRunner2) this.first).runTask((java.lang.String) this.second, (SettingsSnapshot) this.third, null, null);

                break;
            case 24: {
                // Kind 24 sets event_state to 1 on every buffered ping row with the given query
                // id, and only then flushes pings through the callback.
                final SQLiteDatabase database = (SQLiteDatabase) this.first;
                final java.lang.String queryId = (java.lang.String) this.second;
                final PingCallback callback = (PingCallback) this.third;
                final ContentValues updateValues = new ContentValues();
                updateValues.put("event_state", java.lang.Integer.valueOf(1));
                // The id is passed as a bound argument rather than joined into the where clause.
                database.update("offline_buffered_pings", updateValues, "gws_query_id = ?", new java.lang.String[]{queryId});
                TaskQueue.flushPings(database, callback);
            }

            break;
            case 25:

                // Kind 25 loads the resource pair using the settings and callback holder.
                ResourceLoader.load(

                        (ResourcePair) this.first, (AdSettings) this.second, (CallbackHolder) this.third);

                break;
            case 26: {

                final Processor processor = (Processor) this.first;
                final HashMap signals = (HashMap) this.third;
                final Context context = (Context) this.second;
                // Collected signals go in first, then appendSignals runs, and the keys f and ctx
                // are written last, so they replace any entries of the same name from earlier
                // steps.
                signals.putAll(processor.signalSource.collect());
                processor.appendSignals(signals);
                signals.put("f", "q");
                signals.put("ctx", context);
            }

            break;
            case 27: {
                // Kind 27 asks the bound overlay service to dismiss the overlay with transaction
                // code 2. It sends the caller package and any non-empty session token and app id,
                // trimmed, along with a callback binder.
                final OverlayDisplayClient client = (OverlayDisplayClient) this.first;
                final DismissRequest request = (DismissRequest) this.second;
                final ModeBinder callback = (ModeBinder) this.third;
                final java.lang.String callerPackageName = client.callerPackage;
                try {
                    final ServiceConnector connector = client.connector;
                    // A null connector raises NullPointerException, which escapes the
                    // RemoteException handler; a null service instead returns quietly.
                    if (connector == null) {
                        throw new NullPointerException();
                    }
                    final OverlayService service = (OverlayService) connector.service;
                    if (service == null) {
                        return;
                    }
                    final Bundle appOverlayDisplayBundle = new Bundle();
                    appOverlayDisplayBundle.putString("callerPackage", callerPackageName);
                    final java.lang.String sessionToken = request.sessionToken;
                    if (!OverlayDisplayClient.isEmpty(sessionToken)) {
                        appOverlayDisplayBundle.putString("sessionToken", sessionToken.trim());
                    }
                    final java.lang.String appId = request.appId;
                    if (!OverlayDisplayClient.isEmpty(appId)) {
                        appOverlayDisplayBundle.putString("appId", appId.trim());
                    }
                    final OverlayCallback overlayCallback = new OverlayCallback(client, callback);
                    final BinderProxy proxy = (OverlayServiceProxy) service;
                    // The parcel holds the bundle, then the binder, with no leading caller string.
                    final Parcel data = proxy.obtainParcel();
                    ParcelWriter.writeBundle(data, appOverlayDisplayBundle);
                    ParcelWriter.writeBinder(data, overlayCallback);
                    proxy.transact(data, 2);
                } catch (final RemoteException e) {
                    // Only RemoteException is caught and logged with the caller package; other
                    // exceptions propagate.
                    OverlayDisplayClient.logger.error(e, "dismiss overlay display from: %s", callerPackageName);
                }
            }

            break;
            case 28: {
                // Kind 28 asks the overlay service to show the overlay using the request's window
                // token, gravity, margin and width. Display and trigger mode are fixed at 0, and
                // stableSessionToken is set to true.
                final OverlayDisplayClient client = (OverlayDisplayClient) this.first;
                final ShowRequest request = (ShowRequest) this.second;
                final ModeBinder callback = (ModeBinder) this.third;
                final java.lang.String callerPackageName = client.callerPackage;
                try {
                    final ServiceConnector connector = client.connector;
                    if (connector == null) {
                        throw new NullPointerException();
                    }
                    final OverlayService service = (OverlayService) connector.service;
                    if (service == null) {
                        return;
                    }
                    final Bundle appOverlayDisplayBundle = new Bundle();
                    appOverlayDisplayBundle.putString("callerPackage", callerPackageName);
                    appOverlayDisplayBundle.putBinder("windowToken", request.windowToken);
                    final java.lang.String adField = request.adField;
                    if (!OverlayDisplayClient.isEmpty(adField)) {
                        appOverlayDisplayBundle.putString("adFieldEnifd", adField.trim());
                    }
                    appOverlayDisplayBundle.putInt("layoutGravity", request.layoutGravity);
                    appOverlayDisplayBundle.putFloat("layoutVerticalMargin", request.verticalMargin);
                    appOverlayDisplayBundle.putInt("displayMode", 0);
                    appOverlayDisplayBundle.putInt("triggerMode", 0);
                    appOverlayDisplayBundle.putInt("windowWidthPx", request.windowWidthPx);
                    if (!OverlayDisplayClient.isEmpty(null)) {
                        throw new NullPointerException();
                    }
                    if (!OverlayDisplayClient.isEmpty(null)) {
                        throw new NullPointerException();
                    }
                    final java.lang.String appId = request.appId;
                    if (!OverlayDisplayClient.isEmpty(appId)) {
                        appOverlayDisplayBundle.putString("appId", appId.trim());
                    }
                    if (!OverlayDisplayClient.isEmpty(null)) {
                        throw new NullPointerException();
                    }
                    appOverlayDisplayBundle.putBoolean("stableSessionToken", true);
                    final OverlayCallback overlayCallback = new OverlayCallback(client, callback);
                    final BinderProxy proxy = (OverlayServiceProxy) service;
                    final Parcel data = proxy.obtainParcel();
                    // Unlike dismiss, the caller package is also written as a plain string before
                    // the bundle, and the transaction code is 1.
                    data.writeString(callerPackageName);
                    ParcelWriter.writeBundle(data, appOverlayDisplayBundle);
                    ParcelWriter.writeBinder(data, overlayCallback);
                    proxy.transact(data, 1);
                } catch (final RemoteException e) {
                    OverlayDisplayClient.logger.error(e, "show overlay display from: %s", callerPackageName);
                }
            }

            break;
            default: {

                // Any other kind makes sure the processor is ready, then picks a path by whether
                // the record's category currently has a value.
                final RecordProcessor listener = ((ProcessorHolder) this.third).processor;
                listener.ensureReady();
                final CallRecordParcelable callRecord = (CallRecordParcelable) this.first;
                final java.lang.Object currentValue = callRecord.category.currentValue();
                final ClientInfo client = (ClientInfo) this.second;
                if (currentValue == null) {
                    listener.processWithoutValue(callRecord, client);
                } else {
                    listener.processWithValue(callRecord, client);
                }
            }

            break;
        }
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Kind 13 shows the wrapped runnable; every other kind uses Object's default text.
        switch (kind) {
            default:
                return super.toString();
            case 13:
                return "propagating=[" + ((Runnable) this.third) + "]";
        }
    }

    /**
     * Cancels the request keyed by file and name, closes any open connection for that key, and
     * notifies the manager only when a request was found.
     */
    private final void cancel() {

        final DownloadHandle handle = (DownloadHandle) this.first;
        final File file = (File) this.second;
        final java.lang.String name = (java.lang.String) this.third;
        final ConnectivityReceiverTarget networkUtils = handle.manager;
        // Every step runs while holding the manager's monitor, so they happen as one block
        // relative to other code synchronized on it.
        synchronized (networkUtils) {
            final HashMap pendingRequests = networkUtils.pendingRequests;
            final java.lang.String key = ConnectivityReceiverTarget.requestKey(file, name);
            final Cancellable cancellable = (Cancellable) pendingRequests.get(key);
            {
                if (cancellable != null) {

                    cancellable.cancel();
                } else {
                    // An unknown key is only logged at verbose level, and the connection close
                    // below still runs.
                    Log.v("ua8", "Attempted to setCanceled unknown request: ".concat(key));
                }
            }
            // Runs whether or not a request was found, passing whatever connection is mapped to
            // the key, possibly null.
            ConnectivityReceiverTarget.closeConnection((HttpURLConnection) networkUtils.openConnections.get(key));
            if (cancellable == null)
                return;
            // Reached only after a pending request was actually cancelled.
            networkUtils.onRequestCancelled();

        }

    }
}
