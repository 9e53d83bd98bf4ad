/*
 * Single Runnable that carries two untyped operands, first and second, and runs one of thirty jobs
 * picked by kind: kinds 0 to 28, plus a default for any other value. Each case casts the operands
 * to the types it needs, so a task built with the wrong operand types throws ClassCastException
 * only when it runs. The jobs include finishing a trigger registration after a future, opening an
 * overflow popup, starting item move animations, delivering listener state, and posting billing,
 * web view and queue work. toString gives a custom description only for kind 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.work.Worker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Values outside 0 to 28 fall through to the default dispatcher job.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the three-argument constructor, this one stores obj in second and obj2 in first.
     * registerSource reads first as the spec id and second as the scheduler.
     */
    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Looks up the work spec by the id in first. Only a spec that exists and has constraints is
     * recorded in trackedSpecs and given a constraint tracking job, both stored under the same
     * work id.
     */
    private final void registerSource() {
        WorkSpecRecord spec = ((ConstraintScheduler) this.second).manager.specStore.find((String) first);
        if (spec != null && spec.hasConstraints()) {
            // Both maps are updated inside one hold of the scheduler lock, so code using that lock
            // sees the spec and its job together.
            synchronized (((ConstraintScheduler) this.second).lock) {
                ((ConstraintScheduler) this.second).trackedSpecs.put(WorkIds.idOf(spec), spec);
                ConstraintScheduler scheduler = (ConstraintScheduler) this.second;
                TrackingJob job = ConstraintTracking.listen(scheduler.tracker, spec, (DispatcherRef) ((TaskExecutorImpl) scheduler.taskExecutor).dispatcher, scheduler);
                ((ConstraintScheduler) this.second).jobs.put(WorkIds.idOf(spec), job);
            }
        }
    }

    /**
     * While holding the binder's monitor, posts the current view callback to the main thread with
     * the ad task wrapped as kind 4, then clears the callback and the web view's client. Nothing
     * happens unless both the callback and the web view are set.
     */
    private final void detachCallback() {
        WrappedTask task = new WrappedTask((AdTask) first, 4);
        AdViewBinder binder = (AdViewBinder) this.second;
        synchronized (binder) {
            ViewCallback callback = binder.callback;
            if (callback != null) {
                AdWebView webView = binder.webView;
                if (webView != null) {
                    ServiceRegistry.instance.uiThread.getClass();
                    MainThread.post(new CallbackRunnable(0, callback, task));
                    // The callback is cleared right after posting, so a second run finds null and
                    // posts nothing.
                    binder.callback = null;
                    webView.setClient(null);
                }
            }
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = 1;
        int i4 = 0;
        switch (i) {
            // Kind 0 finishes a trigger registration once the future is done. A fast failure or a
            // failing get is passed to callback.fail and stops the job. On success, the trigger's
            // timestamp is merged into the persisted source-time map and saved.
            case 0:
                PendingCallback callback = (PendingCallback) this.second;
                ListenableFuture future = (ListenableFuture) this.first;
                if (future instanceof InternalFuture) {
                    // An InternalFuture can report its failure directly, without going through
                    // getDone.
                    Throwable failure = ((InternalFuture) future).fastFailure();
                    if (failure != null) {
                        callback.fail(failure);
                        return;
                    }
                }
                try {
                    FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped, so the callback receives the task's own
                    // failure.
                    callback.fail(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.fail(th);
                    return;
                }
                MeasurementService service = (MeasurementService) callback.owner;
                service.checkOnWorker();
                MeasurementHost measurementHost = (MeasurementHost) service.host;
                PersistedState state = measurementHost.state;
                MeasurementHost.requireInitialized(state);
                SparseArray sourceTimes = state.loadSourceTimes();
                TriggerUri trigger = (TriggerUri) callback.request;
                // put replaces any earlier time for the same source, so each source keeps only its
                // latest timestamp; for example, {3:100} plus trigger (3, 250) gives {3:250}.
                sourceTimes.put(trigger.source, trigger.timestamp);
                PersistedState state2 = measurementHost.state;
                MeasurementHost.requireInitialized(state2);
                // The map is flattened into two parallel arrays in key order because a Bundle
                // stores int and long arrays. For example, {2:10, 7:40} becomes sources [2,7] and
                // timestamps [10,40].
                int[] sources = new int[sourceTimes.size()];
                long[] timestamps = new long[sourceTimes.size()];
                while (i4 < sourceTimes.size()) {
                    sources[i4] = sourceTimes.keyAt(i4);
                    timestamps[i4] = (Long) sourceTimes.valueAt(i4);
                    i4++;
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sources);
                bundle.putLongArray("uriTimestamps", timestamps);
                state2.triggerStore.save(bundle);
                // The registering flag and retry mode are reset before processNext is called for
                // the next item.
                service.registering = false;
                service.retryMode = 1;
                MeasurementLogger logger = measurementHost.logger;
                MeasurementHost.requireReady(logger);
                logger.verbose.log(trigger.uri, "Successfully registered trigger URI");
                service.processNext();
                return;
            // Kind 1 opens a pending overflow popup. It first notifies the menu callback of the
            // mode change, then shows the popup only if the menu view is attached to a window.
            case 1:
                OverflowMenuPopup popup = (OverflowMenuPopup) this.first;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.second;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onModeChange(menu);
                    }
                }
                View menuView = (View) presenter.menuView;
                if (menuView != null && menuView.getWindowToken() != null) {
                    // If tryShow fails, a popup that has an anchor is shown explicitly at offset
                    // 0,0. Without an anchor, overflowPopup is left unchanged.
                    if (!popup.tryShow()) {
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // pendingOpen is cleared on every path, whether or not the popup opened.
                presenter.pendingOpen = null;
                return;
            // Kind 2 throws on the running thread, with first as the message and second as the
            // cause.
            case 2:
                throw new RuntimeException((String) this.first, (Throwable) this.second);
            // Kind 3 starts every move in one pending batch. Each view animates back to zero
            // translation on the axes that moved and its holder is added to runningMoves.
            // Afterwards the batch list is emptied and removed from pendingMoveLists.
            case 3:
                ItemMoveAnimator itemAnimator = (ItemMoveAnimator) this.second;
                ArrayList arrayList = (ArrayList) this.first;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MoveRecord record = (MoveRecord) it.next();
                    ItemHolder holder = record.holder;
                    int fromX = record.fromX;
                    int fromY = record.fromY;
                    int toX = record.toX;
                    int toY = record.toY;
                    itemAnimator.getClass();
                    View itemView = holder.itemView;
                    // Each delta is the target minus the start; for example, fromX 10 and toX 40
                    // give deltaX 30. An axis with a zero delta gets no translation call.
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        itemView.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = itemView.animate();
                    itemAnimator.runningMoves.add(holder);
                    animate.setDuration(itemAnimator.moveDuration).setListener(new MoveEndListener(itemAnimator, holder, deltaX, itemView, deltaY, animate)).start();
                }
                // The list has already been fully iterated, so clearing it drops no record.
                arrayList.clear();
                itemAnimator.pendingMoveLists.remove(arrayList);
                return;
            // Kind 4 waits for the entry's ready signal, then takes the entry lock and, inside it,
            // the registry lock. It delivers the current state with code 5 only if the entry is
            // still registered, then releases the registry.
            case 4:
                ListenerEntry entry = (ListenerEntry) this.first;
                entry.readySignal.block();
                synchronized (entry.lock) {
                    synchronized ((ListenerRegistry) this.second) {
                        // Membership is checked with a new key that pairs the entry with the
                        // direct executor, and only a match receives the state.
                        if (((ListenerRegistry) this.second).listeners.entries.contains(new ListenerKey((ListenerEntry) this.first, InlineExecutors.direct))) {
                            ListenerRegistry registry = (ListenerRegistry) this.second;
                            ListenerEntry target = (ListenerEntry) this.first;
                            try {
                                target.deliver(registry.currentState, 5);
                            } catch (Throwable th2) {
                                // A listener failure is rethrown as CallbackException and leaves
                                // both synchronized blocks before release runs.
                                throw new CallbackException(th2);
                            }
                        }
                        ((ListenerRegistry) this.second).release();
                    }
                }
                return;
            // Kind 5 tells the wrapped listener that the location entry's key has exited.
            case 5:
                ((GeoListenerWrapper) this.first).listener.onKeyExited(((LocationEntry) this.second).snapshot.keyName());
                return;
            // Kind 6 runs the wrapped task on an executor thread. When strictNetwork is set, it
            // first installs a thread policy whose penalty for network access is death. Any
            // throwable from the task is swallowed and logged only if error level (6) is loggable
            // for the tag.
            case 6:
                ExecutorThreadSettings settings = (ExecutorThreadSettings) this.second;
                if (settings.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.first).run();
                    return;
                } catch (Throwable th3) {
                    settings.errorStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th3);
                        return;
                    }
                    return;
                }
            case 7:
                ((QueueOwner) this.second).queue.enqueue((QueuedTask) this.first);
                return;
            case 8:
                ((TransactionRequest) this.first).handler.onComplete((DatabaseErrorInfo) this.second, false, null);
                return;
            // Kind 9 clears the pending slot before running the task, so a new pending value the
            // task sets during run is kept.
            case 9:
                ((DebounceState) this.second).pending = null;
                ((DeferredTask) this.first).run();
                return;
            case 10:
                registerSource();
                return;
            // Kind 11 completes the result with the worker's foreground info, or with the
            // throwable if getting that info fails.
            case 11:
                SettableResult result = (SettableResult) this.first;
                try {
                    result.set(((Worker) this.second).getForegroundInfo());
                    return;
                } catch (Throwable th4) {
                    result.setException(th4);
                    return;
                }
            // Kind 12 passes the held item's payload to the consumer; an empty holder does
            // nothing.
            case 12:
                ResultHolder resultHolder = (ResultHolder) this.first;
                ResultConsumer consumer = (ResultConsumer) this.second;
                ResultItem item = (ResultItem) resultHolder.value;
                if (item != null) {
                    consumer.accept(item.payload);
                    return;
                }
                return;
            // Kind 13 wraps the payload in a message, posts it to the client handler's queue and
            // then flushes the queue.
            case 13:
                EventSource source = (EventSource) this.first;
                EventPayload payload = (EventPayload) this.second;
                String tag = TagHolder.tag;
                ClientState clientState = (ClientState) source.client;
                clientState.getClass();
                PayloadMessage message = new PayloadMessage(payload, 19);
                MessageQueue queue = clientState.handler.messages;
                queue.post(25, message);
                queue.flush();
                return;
            // Kind 14 passes the billing outcome to the purchase listener with null as the second
            // argument, or logs a warning when no listener is set.
            case 14:
                BillingConnection connection = (BillingConnection) this.first;
                BillingOutcome outcome = (BillingOutcome) this.second;
                BroadcastHolder broadcasts = connection.broadcastManager;
                if (((PurchaseListener) broadcasts.listener) != null) {
                    ((PurchaseListener) broadcasts.listener).onUpdated(outcome, null);
                    return;
                } else {
                    BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            // Kind 15 puts the event on the pump's queue; if interrupted, it restores the thread's
            // interrupt flag instead of propagating the exception.
            case 15:
                try {
                    ((EventPump) this.second).queue.put((QueuedEvent) this.first);
                } catch (InterruptedException e2) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 16:
                TimerHost timerHost = (TimerHost) this.first;
                timerHost.checkState();
                // On the worker thread the timer fires here; off the worker thread the runnable is
                // passed to runOnWorker.
                if (ThreadChecks.isWorkerThread()) {
                    PendingTimer timer = (PendingTimer) this.second;
                    // i2 becomes a was-scheduled flag, where scheduledAt 0 means nothing is
                    // pending. scheduledAt is cleared before firing, so a second run without
                    // rescheduling does not fire again.
                    if (timer.scheduledAt == 0) {
                        i2 = 0;
                    }
                    timer.scheduledAt = 0L;
                    if (i2 != 0) {
                        timer.fire();
                        return;
                    }
                    return;
                }
                timerHost.worker().runOnWorker(this);
                return;
            // Kind 17 forwards a task's cancellation to its future, with interruption allowed; an
            // uncancelled task leaves the future alone.
            case 17:
                if (((CancellableTask) this.first).isCancelled()) {
                    ((Future) this.second).cancel(true);
                    return;
                }
                return;
            // Kind 18 evaluates the script in second on the host's web view and ignores the
            // result.
            case 18:
                ((WebViewHost) ((ScriptBridge) this.first).host).webView.evaluateJavascript((String) this.second, null);
                return;
            // Kind 19 loads the URL only while the loader still holds a web view.
            case 19:
                AdLoader adLoader = (AdLoader) this.first;
                String url = (String) this.second;
                AdWebView loaderView = adLoader.webView;
                if (loaderView != null) {
                    loaderView.loadUrl(url);
                    return;
                }
                return;
            // Kind 20 reports setup completion to the state listener; an exception from the
            // listener is logged, not propagated.
            case 20:
                SetupCallbackTask setupTask = (SetupCallbackTask) this.first;
                BillingOutcome setupOutcome = (BillingOutcome) this.second;
                try {
                    ((BillingConnection) setupTask.connection).stateListener.onSetupFinished(setupOutcome);
                    return;
                } catch (Throwable th5) {
                    BillingLog.error("BillingClient", "Exception calling onBillingSetupFinished.", th5);
                    return;
                }
            case 21:
                ((ResultReporter) this.first).report((String) this.second, null);
                return;
            // Kind 22 sends an exception event carrying the extra text, but only when an event
            // sink is set.
            case 22:
                VideoPlayerAdapter playerAdapter = (VideoPlayerAdapter) this.first;
                String extra = (String) this.second;
                VideoEventSink eventSink = playerAdapter.eventSink;
                if (eventSink != null) {
                    eventSink.send("exception", "what", "ExoPlayerAdapter exception", "extra", extra);
                    return;
                }
                return;
            case 23:
                detachCallback();
                return;
            // Kind 24 moves the queue and runnable onto the background executor as an IndexedTask
            // of kind 24.
            case 24:
                AdExecutors.background.execute(new IndexedTask(24, (TaskQueue) this.first, (Runnable) this.second));
                return;
            case 25:
                JSONObject json = (JSONObject) this.first;
                String jsonText = json.toString();
                int length = jsonText.length();
                // The capacity is the JSON length plus 31: the 30-character prefix plus the
                // closing parenthesis, so the builder never has to grow.
                StringBuilder sb = new StringBuilder(length + 31);
                sb.append("Calling AFMA_updateActiveView(");
                sb.append(jsonText);
                sb.append(")");
                AdLog.verbose(sb.toString());
                ((AdWebView) this.second).dispatchEvent("AFMA_updateActiveView", json);
                return;
            // Kind 26 applies the status only while the tracker's state is 0.
            case 26:
                StatusTracker tracker = (StatusTracker) this.first;
                Integer status = (Integer) this.second;
                if (tracker.state == 0) {
                    tracker.update(status);
                    return;
                }
                return;
            case 27:
                ((SignalCollector) this.first).collect((SignalData) this.second);
                return;
            case 28:
                ((ReportClient) this.first).reporter.send((String) this.second, null);
                return;
            // Any other kind wraps the pending request in a RequestTask and hands it to the
            // dispatcher's executor.
            default:
                AsyncDispatcher dispatcher = (AsyncDispatcher) this.first;
                PendingRequest request = (PendingRequest) this.second;
                RequestTask requestTask = new RequestTask(request, 15);
                dispatcher.executor.execute(requestTask);
                return;
        }
    }

    @Override
    public final String toString() {
        // Kind 0 builds its description from the class's simple name and one value node holding
        // the pending callback, linked at the builder's tail. Other kinds use Object.toString.
        switch (this.kind) {
            case 0:
                PendingCallback pending = (PendingCallback) this.second;
                DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), 10);
                ValueNode node = new ValueNode(6);
                ((ValueNode) builder.tail).next = node;
                builder.tail = node;
                node.value = pending;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
