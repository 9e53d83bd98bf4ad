/*
 * A single Runnable bundles many small deferred actions. Each constructor stores a case id, a
 * target and a payload, and run() switches on the id, casts target and payload to the types that
 * case needs, and performs one action. Cases include loading a rewarded ad, forwarding values to
 * callbacks, audio routing updates, posting state to a looper, showing a search fragment,
 * credential callbacks, thread setup and restoring a stored token. The id passed at construction
 * must match the runtime types of target and payload, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.ai.type.AudioThreadFactory;

import java.util.List;

public final class DispatchTask2 implements Runnable {

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Token type id for the default case; it stays 2 for the unknown-type string and is
        // changed to 1 or 0 below.
        int tokenTypeId = 2;
        // Stays null unless the context passed in case 0 is an Application.
        Application application = null;
        switch (taskId) {
            case 0: {
                // Case 0 answers the callback at once with TRUE when an ad is already held, or
                // with FALSE when ads are disabled. Otherwise it queues the callback and either
                // starts initialization or starts a single load.
                Context context = (Context) payload;
                Function1 callback = (Function1) this.target;
                Handler handler = AdManager.mainHandler;
                if (AdManager.rewardedAd != null) {
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    return;
                }
                if (AdManager.adsDisabled) {
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                    return;
                }
                // Once queued, the callback is not invoked directly by this case again.
                if (callback != null) {
                    AdManager.pendingCallbacks.add(callback);
                }
                // Before initialization has started, only the context is recorded, and initialize
                // runs only when that context is an Application; no load is tried on this call.
                if (!AdManager.initStarted) {
                    AdManager.appContext = context;
                    if (!AdManager.initialized.get()) {
                        if (context instanceof Application) {
                            application = (Application) context;
                        }
                        if (application != null) {
                            AdManager.initialize(application);
                        }
                    }
                    return;
                }
                // The loading flag stops a second request from starting while one is in flight;
                // this case clears it only when load throws.
                if (AdManager.loading) {
                    return;
                }
                AdManager.loading = true;
                Log.d("AdManager", "Requesting rewarded ad (ca-app-pub-0000000000000000/0000000000)");

                try {
                    RewardedAdListener adListener = new RewardedAdListener(0);
                    RewardedLoadCallback loadCallback = new RewardedLoadCallback(adListener);
                    RewardedAdLoader.load(context, "ca-app-pub-0000000000000000/0000000000", loadCallback,
                            new AdFailureListener());
                    return;
                } catch (Exception e) {
                    Log.e("AdManager", "Rewarded ad load threw", e);
                    // A null exception message becomes an empty string so reportFailure gets a
                    // non-null text, with code -1 marking a thrown load.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    AdManager.reportFailure("load_threw", -1, "", message, e, null);
                    // Clearing loading before notifying lets a later request try the load again.
                    AdManager.loading = false;
                    AdManager.notifyCallbacks(false);
                    return;
                }
            }
            case 1: {
                // Cases 1 to 5 only unwrap the payload, or one field of it, and hand it to the
                // target.
                ContinuationDispatcher dispatcher = (ContinuationDispatcher) this.target;
                BooleanHolder holder = (BooleanHolder) payload;
                dispatcher.invoke(holder.value);
                return;
            }
            case 2: {
                FutureHandler futureHandler = (FutureHandler) this.target;
                ListenableFuture future = (ListenableFuture) payload;
                futureHandler.handleFuture(future);
                return;
            }
            case 3: {
                FutureHandler futureHandler = (FutureHandler) this.target;
                ResultEvent event = (ResultEvent) payload;
                futureHandler.handleResult(event);
                return;
            }
            case 4: {
                TokenConsumer consumer = (TokenConsumer) this.target;
                ValueHolder holder = (ValueHolder) payload;
                consumer.accept(holder.value);
                return;
            }
            case 5: {
                TokenConsumer consumer = (TokenConsumer) this.target;
                TokenWrapper wrapper = (TokenWrapper) payload;
                consumer.accept(wrapper.token);
                return;
            }
            case 6: {
                ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.target;
                LongSparseArray longSparseArray = (LongSparseArray) payload;
                ContentCaptureUtil.syncSession(contentCaptureSession, longSparseArray);
                return;
            }
            case 7: {
                ReleaseGuard guard = (ReleaseGuard) this.target;
                // The finally block releases the guard whether run returns or throws.
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                    return;
                } finally {
                    guard.release();
                }
            }
            case 8: {
                Context context = (Context) payload;
                AudioInitializer audioInitializer = (AudioInitializer) this.target;
                // The audio service is stored in the static holder before init is called.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                audioInitializer.init();
                return;
            }
            case 9: {
                ComponentTask task = (ComponentTask) this.target;
                ComponentEvent componentEvent = (ComponentEvent) payload;
                // Case 9 reaches the component through the task's holder and registers the event
                // with its bindings.
                ComponentHolder componentHolder = (ComponentHolder) task.holder;
                String tag = AudioUtil.tag;
                ComponentFactory.register(componentHolder.component.bindings, componentEvent);
                return;
            }
            case 10: {
                ComponentTask task = (ComponentTask) this.target;
                // waits for any holder of the lock before dispatching
                synchronized ((LockHolder) payload) {
                }
                ComponentHolder componentHolder = (ComponentHolder) task.holder;
                String tag = AudioUtil.tag;
                EventDispatcher dispatcher = componentHolder.component.dispatcher;
                // Dispatches event code 1013 for the period resolved from the dispatcher's config
                // key.
                dispatcher.dispatch(dispatcher.resolve((PeriodIdentifier) dispatcher.config.key), 1013,
                        new EventFactory(2));
                return;
            }
            case 11: {
                AudioThreadFactory threadFactory = (AudioThreadFactory) this.target;
                Runnable runnable = (Runnable) payload;
                AudioThreadFactory.a(threadFactory, runnable);
                return;
            }
            case 12: {
                AudioRoutingMonitor routingMonitor = (AudioRoutingMonitor) this.target;
                AudioRouting routing = (AudioRouting) payload;
                AudioRoutingMonitor.dispatchRouting(routingMonitor, routing);
                return;
            }
            case 13: {
                AudioRoutingMonitor routingMonitor = (AudioRoutingMonitor) this.target;
                AudioDeviceInfo deviceInfo = (AudioDeviceInfo) payload;
                // Case 13 acts only when a listener is registered and a route state exists. It
                // skips a device equal to the stored one, so repeated callbacks for the same
                // device do nothing.
                if ((RoutingChangeListener) routingMonitor.routingListener != null) {
                    RouteState state = ((RouteHolder) ((SwitchTaskTarget) routingMonitor.dispatchers).holder).routeState;
                    if (state != null && !deviceInfo.equals(state.device)) {
                        state.device = deviceInfo;

                        Context context = state.context;
                        AudioRequest request = state.request;
                        List list = state.getDevices();
                        CapabilityList defaultCapabilities = AudioCapabilities.defaultCapabilities;
                        // registerReceiver with a null receiver returns the current sticky HDMI
                        // audio plug intent, or null, without registering anything. This gives a
                        // snapshot for the capability computation.
                        state.updateCapabilities(AudioCapabilities.fromHdmiIntent(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                request, deviceInfo, list));
                    }
                }
                return;
            }
            case 14: {
                SharedStateHolder stateHolder = (SharedStateHolder) this.target;
                ValueTransform transform = (ValueTransform) payload;
                // The new state is stored before the post, so code on this thread sees it at once.
                Object newState = stateHolder.state = transform.apply(stateHolder.state);

                ValueUpdateTask task = new ValueUpdateTask(stateHolder, newState, 1);
                LooperDispatcher dispatcher = (LooperDispatcher) stateHolder.dispatcher;
                // The update is posted only while the looper's thread is alive; otherwise the
                // state is still changed but no task is posted.
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(task);
                }
                return;
            }
            case 15: {
                ActivityReference reference = (ActivityReference) this.target;
                SearchSource source = (SearchSource) payload;
                MainActivity activity = (MainActivity) reference.activity;
                // Returns without showing anything when the activity is finishing or destroyed, or
                // when the fragment manager has already saved its state.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    FragmentHost fragmentHost = activity.getSupportFragmentManager();
                    // getClass() throws NullPointerException if the fragment manager is null.
                    fragmentHost.getClass();
                    if (fragmentHost.isStateSaved()) {
                        return;
                    }

                    FragmentTransaction transaction = new FragmentTransaction(fragmentHost);
                    BaseFragment3 fragment = new HandwritingSearchFragment();
                    Bundle bundle = new Bundle();
                    // The search source is stored in the arguments bundle as its enum constant
                    // name.
                    bundle.putString("search_source", source.name());
                    fragment.setArguments(bundle);

                    transaction.h(android.R.id.content, fragment, null, 1);
                    transaction.c();
                    transaction.e(false);

                    return;
                }
                return;
            }
            case 16: {
                EventQueueHolder queueHolder = (DefaultEventQueueHolder) this.target;
                EventPayload eventPayload = (EventPayload) payload;

                // Case 16 wraps the payload and its holder in an EnqueueTask and hands it to the
                // holder's queue rather than acting on it here.
                queueHolder.queue.enqueue(new EnqueueTask(eventPayload, queueHolder, 0));
                return;
            }
            case 17:
                deliverPending();
                return;
            case 18:
                enqueueResult();
                return;
            case 19: {
                Iterable list = (List) this.target;
                StateHolder3 stateHolder = (StateHolder3) payload;
                // Every listener in the target list receives the same current value, in list
                // order.
                for (StateListener listener : (Iterable<StateListener>) list) {
                    listener.onChanged(stateHolder.value);
                }
                return;
            }
            case 20:
                completeWork();
                return;
            case 21: {
                PreferenceStore store = (PreferenceStore) this.target;
                String key = (String) payload;
                Boolean bool = Boolean.FALSE;
                // Case 21 stores false under the key given as payload.
                store.putFlag(key, bool);
                return;
            }
            case 22: {
                // Cases 22 to 25 pass the payload on to the request's continuation callback. Case
                // 22 uses onValue and the others use onSuccess.
                CredentialRequest2 request2 = (CredentialRequest2) this.target;
                Payload payload1 = (Payload) payload;
                ((CallContinuationCallback) request2.getRequest()).onValue(payload1);
                return;
            }
            case 23: {
                CredentialRequest2 request2 = (CredentialRequest2) this.target;
                BooleanRef booleanRef = (BooleanRef) payload;
                CredentialRequest request1 = request2.getRequest();
                Object value = booleanRef.value;
                CallContinuationCallback callback = (CallContinuationCallback) request1;
                callback.onSuccess(value);
                return;
            }
            case 24: {
                CredentialRequest2 request2 = (CredentialRequest2) this.target;
                ProviderException exception = (ProviderException) payload;
                CredentialRequest request1 = request2.getRequest();
                CallContinuationCallback callback = (CallContinuationCallback) request1;
                callback.onSuccess(exception);
                return;
            }
            case 25: {
                CredentialRequest request2 = (CredentialRequest) this.target;
                Object authResult = payload;
                CallContinuationCallback callback = (CallContinuationCallback) request2;
                callback.onSuccess(authResult);
                return;
            }
            case 26:
                // Cases 26 and 27 hand the request and payload to static helpers of the credential
                // provider class.
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((CredentialRequest) this.target,
                        (BooleanRef) payload);
                return;
            case 27: {
                CredentialRequest credentialRequest = (CredentialRequest) this.target;
                Exception exception = (Exception) payload;
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(credentialRequest, exception);
                return;
            }
            case 28: {
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) payload;
                // The thread priority and the optional StrictMode policy are applied to the
                // current thread before the payload runs, so the runnable executes under them.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            default: {
                // Every id not listed above lands here. It reads the stored token type and raw
                // token from preferences, restores a cached token when both exist, and then
                // completes the TaskCompletionSource.
                ScopeWrapper scopeWrapper = (ScopeWrapper) this.target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                TagLogger tagLogger = scopeWrapper.tagLogger;
                String tag1 = TagLogger.logger.tag;
                Settings2 configStore = tagLogger.configStore;
                AuthToken token = null;
                String tokenType = ((SharedPreferences) configStore.get())
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String rawToken = ((SharedPreferences) configStore.get())
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                // Both strings must be present; if either is missing, nothing is restored.
                if (tokenType != null && rawToken != null) {
                    try {
                        if (tokenType != null) {
                            // The default type string gives id 1, the unknown type string keeps id
                            // 2, and any other string goes to requireKnownType with id 0.
                            // JvmHelpers.ordinal then picks deserialize for 0, JWT parsing for 1,
                            // and logging for anything else.
                            if (tokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                                tokenTypeId = 1;
                            } else if (!tokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                                Preconditions3.requireKnownType(
                                        "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                                .concat(tokenType));
                                tokenTypeId = 0;
                            }
                        } else {
                            throw new NullPointerException("Name is null");
                            tokenTypeId = 0;
                        }
                        int ordinal = JvmHelpers.ordinal(tokenTypeId);
                        if (ordinal == 0) {
                            token = AuthToken.deserialize(rawToken);
                        } else if (ordinal == 1) {
                            token = AuthToken.parseJwt(rawToken);
                        } else {
                            Log.e(tag1, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException illegalArgumentException) {
                        // An IllegalArgumentException thrown in the try is logged with the stored
                        // type. Both stored keys are then removed so the same entry is not read
                        // again.
                        Log.e(tag1, JvmHelpers.newBuilder("Failed to parse TokenType of stored token  with type [",
                                tokenType, "] with exception: ").append(illegalArgumentException.getMessage()).toString(),
                                null);
                        ((SharedPreferences) configStore.get()).edit()
                                .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // A null token leaves any earlier cachedToken in place.
                if (token != null) {
                    scopeWrapper.cachedToken = token;
                }
                // The result is set to null even when no token was restored, which releases
                // anything waiting on the task.
                source.setResult(null);
                return;
            }
        }
    }

    public final int taskId;
    public final Object target;
    /**
     * Always builds case 2; the int argument is not stored.
     */
    public DispatchTask2(FutureHandler futureHandler, int arg, ListenableFuture future) {
        this.taskId = 2;
        this.target = futureHandler;
        this.payload = future;
    }

    /**
     * General form: flags becomes the case id that run() switches on.
     */
    public DispatchTask2(int flags, Object target, Object payload) {
        this.taskId = flags;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds case 8, with the context as payload and the initializer as target.
     */
    public DispatchTask2(Context context, AudioInitializer initializer) {
        this.taskId = 8;
        this.payload = context;
        this.target = initializer;
    }

    public final Object payload;

    /**
     * Case 17: the first call swaps the UNSET state for the delegate under the provider's lock,
     * detaches the pending listener, and then notifies that listener outside the lock. Any later
     * call reaches requireFirstCall.
     */
    private void deliverPending() {
        Provider4 provider = (Provider4) this.target;
        Provider3 delegate = (Provider3) this.payload;
        if (provider.state == Provider4.UNSET) {
            ItemListener listener;
            synchronized (provider) {
                listener = provider.listener;
                provider.listener = null;
                provider.state = delegate;
            }
            listener.onEvent(delegate);
            return;
        }
        Preconditions3.requireFirstCall("provide() can be called only once.");
    }

    /**
     * Case 18: under the queue's lock, the provider itself is kept in pending while ready is null.
     * Otherwise its value is fetched with get() and added to ready.
     */
    private void enqueueResult() {
        synchronized (((PendingQueue) this.target)) {
            if (((PendingQueue) this.target).ready == null) {
                ((PendingQueue) this.target).pending.add(((Provider3) this.payload));
                return;
            }
            Provider3 provider = (Provider3) payload;
            Object value = provider.get();
            ((PendingQueue) this.target).ready.add(value);
            return;
        }
    }

    /**
     * Case 20: under the lock object f, the completer fails with WorkerStoppedException when i is
     * true; otherwise the completer is given the future.
     */
    private void completeWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        final ListenableFuture future = (ListenableFuture) this.payload;
        synchronized (worker.f) {
            if (worker.i) {
                WorkerCompleter completer1 = worker.x;
                String tag = WorkerLog.tag;
                completer1.setFailed(new WorkerStoppedException());
                return;
            }
            WorkerCompleter completer2 = worker.x;
            completer2.setFuture(future);
            return;
        }
    }
}
