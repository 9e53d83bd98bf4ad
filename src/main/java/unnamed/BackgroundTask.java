/*
 * A Runnable that holds a type code and two untyped values, and on run dispatches on that code to
 * one of seventeen numbered actions or a default one. The constructors either fix the code (8, 10
 * and 12) or take it from the caller, and one of them stores the two values in reverse order. Each
 * branch of run casts first and second to the exact types it expects. A caller must therefore pair
 * each code with matching values, or the cast throws ClassCastException when the task runs rather
 * than when it is built.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import j$.util.Objects;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 16 falls through to the default branch,
     * which expects a FirebaseAuth and a TokenWrapper.
     */
    public final int type;
    /**
     * What this holds depends entirely on type; run casts it per branch.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a type 8 task with the callback in first and the request in second; only the request
     * is checked for null here.
     */
    public BackgroundTask(SessionRequest request, SessionCallback callback) {
        this.type = 8;
        this.first = callback;
        Objects.requireNonNull(request);
        this.second = request;
    }

    /**
     * Builds a type 10 task; screenInfo may be null, which run handles by sending a zero code and
     * null names.
     */
    public BackgroundTask(ServiceConnectionManager manager, ScreenInfo screenInfo) {
        this.type = 10;
        this.first = screenInfo;
        Objects.requireNonNull(manager);
        this.second = manager;
    }

    /**
     * General form that pairs any type code with values in the order that run's branch for that
     * code expects.
     */
    public BackgroundTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Takes the two values in reverse order.
    public BackgroundTask(int type, Object second, Object first, boolean swapped) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a type 12 task with the helper in first and the task to queue in second.
     */
    public BackgroundTask(SessionHolder holder, ActivityHelper helper, Runnable task) {
        this.type = 12;
        this.first = helper;
        this.second = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only branch 9 changes this, setting it false when the reference count goes negative so
        // the precondition below fails.
        boolean z = true;
        switch (this.type) {
            case 0:
                BooleanFlagKey booleanFlagKey = FlagKeys.a6;
                FlagsRegistry flagsRegistry = FlagsRegistry.e;
                // The view reaches the consumer only when both the flag a6 and the debug setting
                // are on; otherwise the task does nothing.
                if (((Boolean) flagsRegistry.c.a(booleanFlagKey)).booleanValue() && DebugSettings.a.b) {
                    View view = (View) this.second;
                    ((ViewConsumer) this.first).b(view);
                    return;
                }
                return;
            case 1:
                // Registers, on the Context in second, a ReceiverBinder built from first with code
                // 10 for connectivity change broadcasts.
                IntentFilter intentFilterFor = PreferenceWriter.intentFilterFor("android.net.conn.CONNECTIVITY_CHANGE");
                ReceiverBinder connectivityReceiver = new ReceiverBinder((ExecutorHolder) this.first, 10);
                ((Context) this.second).registerReceiver(connectivityReceiver, intentFilterFor);
                return;
            case 2:
                // Runs the callable and settles the completion source with its result. A
                // MessageException is passed on unchanged, and any other Exception is wrapped in
                // one, so listeners only ever see MessageException. An Error is not caught and
                // escapes run, which leaves the task unsettled.
                Callable callable = (Callable) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                Object result;
                try {
                    result = callable.call();
                } catch (MessageException e) {
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(new MessageException("Internal error has occurred when executing ML Kit tasks", e2));
                    return;
                }
                taskCompletionSource.setResult(result);
                return;
            case 3:
                ((ResponseSender) ((ResultWrapper) this.first).f).e.l((AdErrorParcel) this.second);
                return;
            case 4:
                CuiMonitor monitor = (CuiMonitor) this.first;
                CuiEventData eventData = (CuiEventData) this.second;
                // The one-time setup runs under the P lock and sets y first, so later runs on the
                // same monitor skip it even if part of it fails.
                synchronized (CuiMonitor.P) {
                    if (!monitor.y) {
                        monitor.y = true;
                        if (CuiMonitor.a()) {
                            try {
                                ScreenStateTracker tracker = AdsGlobals.C.c;
                                monitor.d = ScreenStateTracker.forPackage(monitor.a);
                            } catch (RuntimeException | RemoteException e3) {
                                // A failure to read the app id is only logged, so d keeps its
                                // earlier value and setup goes on.
                                AdsGlobals.C.h.f("CuiMonitor.gettingAppIdFromManifest", e3);
                            }
                            Objects.requireNonNull(ApiAvailability.b);
                            monitor.e = ApiAvailability.resolve(monitor.a);
                            FlagsRegistry flagsRegistry2 = FlagsRegistry.e;
                            // The Q9 value, in milliseconds, serves as both the initial delay and
                            // the period. For 1000, the monitor first runs after 1 s and then once
                            // per second. The dd flag picks fixed delay, timed from the end of
                            // each run, over fixed rate, timed from each start.
                            int intValue = ((Integer) flagsRegistry2.c.a(FlagKeys.Q9)).intValue();
                            FlagsRegistry flagsRegistry3 = FlagsRegistry.e;
                            if (((Boolean) flagsRegistry3.c.a(FlagKeys.dd)).booleanValue()) {
                                ExecutorFactory.d.scheduleWithFixedDelay(monitor, intValue, intValue, TimeUnit.MILLISECONDS);
                            } else {
                                ExecutorFactory.d.scheduleAtFixedRate(monitor, intValue, intValue, TimeUnit.MILLISECONDS);
                            }
                            FlagsRegistry flagsRegistry4 = FlagsRegistry.e;
                            if (((Boolean) flagsRegistry4.c.a(FlagKeys.W9)).booleanValue()) {
                                ExtraIdentity identity = monitor.x;
                                Objects.requireNonNull(identity);
                                FlagsRegistry flagsRegistry5 = FlagsRegistry.e;
                                // W9 is checked again here, and getAndSet(true) on e ensures
                                // identity.a() runs only for the first caller that finds e false.
                                if (((Boolean) flagsRegistry5.c.a(FlagKeys.W9)).booleanValue() && !identity.e.getAndSet(true)) {
                                    identity.a();
                                }
                            }
                        }
                    }
                }
                // An event is recorded only when CuiMonitor.a() holds and eventData is not null,
                // and the K lock serializes writes to the shared builder.
                if (CuiMonitor.a() && eventData != null) {
                    synchronized (CuiMonitor.K) {
                        BaseWrapper2 rootBuilder = monitor.builder;
                        // The event is added only while the root's z() value is below the R9
                        // limit. For a limit of 100, once z() reaches 100 further events are
                        // dropped without notice.
                        if (((RootBuilder) rootBuilder.b).z() < ((Integer) FlagsRegistry.e.c.a(FlagKeys.R9)).intValue()) {
                            BaseWrapper2 eventBuilder = CacheEventProto.B();
                            int kind = eventData.m;
                            // Each setter on the message is preceded by a b() call on the same
                            // builder, and the request and root builders below follow the same
                            // pairing; keep it for any field added.
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).X(kind);
                            boolean enabled = eventData.b;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).C(enabled);
                            long eventTime = eventData.a;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).D(eventTime);
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).Y();
                            String sourceId = monitor.b.a;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).F(sourceId);
                            String appId = monitor.d;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).G(appId);
                            // Release string and SDK level come from the running device, not from
                            // the event data.
                            String osRelease = Build.VERSION.RELEASE;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).H(osRelease);
                            int sdkVersion = Build.VERSION.SDK_INT;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).I(sdkVersion);
                            int status = eventData.o;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).z(status);
                            int count = eventData.c;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).K(count);
                            long resolvedValue = monitor.e;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).L(resolvedValue);
                            int reason = eventData.n;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).A(reason);
                            String detail = eventData.d;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).M(detail);
                            String extra = eventData.e;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).N(extra);
                            String configKey = eventData.f;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).O(configKey);
                            // The config text stays empty when no entry exists for key f or the
                            // entry has no value; otherwise it is the value's toString.
                            ConfigEntry entry = monitor.f.b(eventData.f);
                            String configText = "";
                            if (!(entry == null || entry.b == null)) {
                                ConfigValue value = entry.b;
                                configText = value.toString();
                            }
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).P(configText);
                            String label = eventData.g;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).Q(label);
                            int position = eventData.h;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).U(position);
                            String tag = eventData.k;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).T(tag);
                            String info = eventData.i;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).R(info);
                            String note = eventData.j;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).S(note);
                            long duration = eventData.l;
                            eventBuilder.b();
                            ((CacheEventProto) eventBuilder.b).E(duration);
                            FlagsRegistry flagsRegistry6 = FlagsRegistry.e;
                            // V9 attaches the monitor's list i as a whole, and W9 adds each
                            // identity field only when it is not null.
                            if (((Boolean) flagsRegistry6.c.a(FlagKeys.V9)).booleanValue()) {
                                List entries = monitor.i;
                                eventBuilder.b();
                                ((CacheEventProto) eventBuilder.b).J((AbstractCollection) entries);
                            }
                            FlagsRegistry flagsRegistry7 = FlagsRegistry.e;
                            if (((Boolean) flagsRegistry7.c.a(FlagKeys.W9)).booleanValue()) {
                                ExtraIdentity extraIdentity = monitor.x;
                                String identityName = extraIdentity.a;
                                ExtraValue extraValue = extraIdentity.b;
                                if (extraValue != null) {
                                    eventBuilder.b();
                                    ((CacheEventProto) eventBuilder.b).V(extraValue);
                                }
                                if (identityName != null) {
                                    eventBuilder.b();
                                    ((CacheEventProto) eventBuilder.b).W(identityName);
                                }
                            }
                            // The finished event goes inside a new request message, which B then
                            // adds to the shared root, so every recorded event becomes one request
                            // entry.
                            BaseWrapper2 requestBuilder = CacheRequestProto.z();
                            requestBuilder.b();
                            ((CacheRequestProto) requestBuilder.b).A((CacheEventProto) eventBuilder.c());
                            rootBuilder.b();
                            ((RootBuilder) rootBuilder.b).B((CacheRequestProto) requestBuilder.c());
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                Context context = (Context) this.first;
                ((TaskCompletionSource) this.second).setResult(AdIdProvider.fetch(context, "GLAS"));
                return;
            case 6:
                // Runs the wrapped task and logs any RuntimeException through the callback's d
                // logger instead of rethrowing it, so the executor thread survives.
                AudioRouteCallback routeCallback = (AudioRouteCallback) this.first;
                Runnable task = (Runnable) this.second;
                try {
                    task.run();
                    return;
                } catch (RuntimeException e4) {
                    ((ErrorLogger) routeCallback.d).g("error caused by ", e4);
                    return;
                }
            case 7:
                // Calls e0, t0 and I0(false) on the manager in that order, then hands G0 a type 7
                // SessionTask carrying the resulting session id and the callback.
                ServiceConnectionManager manager = ((AppMeasurementDynamiteService) this.second).a.p();
                SessionCallback callback = (SessionCallback) this.first;
                manager.e0();
                manager.t0();
                SessionId sessionId = manager.I0(false);
                manager.G0(new SessionTask(manager, sessionId, callback, 7));
                return;
            case 8:
                SessionCallback sessionCallback = (SessionCallback) this.first;
                RequestBase request = (SessionRequest) this.second;
                // consentStore and sessionStore are the same object, e. A session value comes back
                // only when analytics storage consent is granted, B0 returns false for the current
                // time, and the stored V value is not zero. In every other case the callback gets
                // null.
                ReceiverState state = ((AppMeasurementReceiver) request.b).x;
                AppMeasurementReceiver.checkLoaded(state);
                AppMeasurementReceiver measurementReceiver = (AppMeasurementReceiver) state.b;
                MeasurementStore consentStore = measurementReceiver.e;
                MeasurementStore sessionStore = measurementReceiver.e;
                AppMeasurementReceiver.ensureReady(consentStore);
                Long sessionValue;
                if (!consentStore.z0().i(ConsentType.ANALYTICS_STORAGE)) {
                    AppMeasurementLogger consentLogger = measurementReceiver.f;
                    AppMeasurementReceiver.ensureLogger(consentLogger);
                    consentLogger.P.e("Analytics storage consent denied; will not get session id");
                    sessionValue = null;
                } else {
                    AppMeasurementReceiver.ensureReady(sessionStore);
                    Objects.requireNonNull(measurementReceiver.K);
                    if (!sessionStore.B0(System.currentTimeMillis())) {
                        AppMeasurementReceiver.ensureReady(sessionStore);
                        if (sessionStore.V.g() != 0L) {
                            AppMeasurementReceiver.ensureReady(sessionStore);
                            sessionValue = sessionStore.V.g();
                        } else {
                            sessionValue = null;
                        }
                    } else {
                        sessionValue = null;
                    }
                }
                if (sessionValue != null) {
                    SessionIdFetcher fetcher = ((AppMeasurementReceiver) request.b).y;
                    AppMeasurementReceiver.ensureReady(fetcher);
                    // A non-null session value goes to the callback through the fetcher instead of
                    // the direct null reply below.
                    fetcher.h1(sessionCallback, sessionValue);
                    return;
                }
                try {
                    sessionCallback.z2((String) null);
                    return;
                } catch (RemoteException e7) {
                    AppMeasurementLogger failureLogger = ((AppMeasurementReceiver) request.b).f;
                    AppMeasurementReceiver.ensureLogger(failureLogger);
                    failureLogger.i.f(e7, "getSessionId failed with exception");
                    return;
                }
            case 9:
                DigitalInkRecognizerJni recognizer = (DigitalInkRecognizerJni) this.first;
                TaskCompletionSource completion = (TaskCompletionSource) this.second;
                // Releases one reference on the recognizer. Going below zero fails the
                // precondition. Dropping to zero shuts the recognizer down: getAndSet(0) frees the
                // native handle only when it was not zero, so a second shutdown frees nothing.
                // With a count of 2, one release leaves 1 and keeps the handle, and the next frees
                // it.
                int decrementAndGet = recognizer.b.decrementAndGet();
                if (decrementAndGet < 0) {
                    z = false;
                }
                Preconditions4.checkArgument(z);
                if (decrementAndGet == 0) {
                    recognizer.h.c();
                    long andSet = recognizer.d.getAndSet(0);
                    if (andSet != 0) {
                        recognizer.deinitNativeRecognizer(andSet);
                    }
                    recognizer.c.set(false);
                }
                // Both caches are cleared and the completion source settled on every release,
                // whatever the count.
                MetricsCache.a.clear();
                EventCache.a.clear();
                completion.setResult(null);
                return;
            case 10:
                ServiceConnectionManager connectionManager = (ServiceConnectionManager) this.second;
                AnalyticsService service = connectionManager.e;
                AppMeasurementReceiver appReceiver = (AppMeasurementReceiver) connectionManager.b;
                // With no connected service the send is only logged, and F0 is not called.
                if (service == null) {
                    AppMeasurementLogger screenLogger = appReceiver.f;
                    AppMeasurementReceiver.ensureLogger(screenLogger);
                    screenLogger.i.e("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.first;
                    if (screenInfo == null) {
                        service.E0(0, (String) null, (String) null, appReceiver.a.getPackageName());
                    } else {
                        service.E0(screenInfo.c, screenInfo.a, screenInfo.b, appReceiver.a.getPackageName());
                    }
                    // F0 runs only after E0 returns without a RemoteException.
                    connectionManager.F0();
                    return;
                } catch (RemoteException e9) {
                    AppMeasurementLogger errorLogger = ((AppMeasurementReceiver) connectionManager.b).f;
                    AppMeasurementReceiver.ensureLogger(errorLogger);
                    errorLogger.i.f(e9, "Failed to send current screen to the service");
                    return;
                }
            case 11:
                ((ComponentHolder) this.second).c.bindComponent((ComponentName) this.first);
                return;
            case 12:
                ActivityHelper helper = (ActivityHelper) this.first;
                // Calls W() and e().e0() before queueing, creates the list T on first use, adds
                // the runnable, and then calls q().
                helper.W();
                Runnable pending = (Runnable) this.second;
                helper.e().e0();
                if (helper.T == null) {
                    helper.T = new ArrayList<>();
                }
                helper.T.add(pending);
                helper.q();
                return;
            case 13:
                ((EventRouter) this.first).u((NetworkEvent) this.second);
                return;
            case 14:
                ((EventRouter) this.first).t((PlaybackErrorEvent) this.second);
                return;
            case 15:
                ((AudioRoutingMonitor) this.first).onRoutingChanged((AudioRouting) this.second);
                return;
            case 16:
                PurchaseProcessor processor = (PurchaseProcessor) this.first;
                PurchasesResult purchasesResult = (PurchasesResult) this.second;
                RequestOptions options = processor.a0;
                // Stores in g0 the outcome of k for the purchases result, the processor's own a0
                // options and a zero argument.
                processor.g0.set(processor.k(purchasesResult, options, 0));
                return;
            default:
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.first;
                // Posts a type 5 DispatchTask2 carrying the token to each holder's own executor.
                // The copy-on-write list lets holders change during the loop without error.
                for (ServiceHolder2 holder : (CopyOnWriteArrayList<ServiceHolder2>) firebaseAuth.d) {
                    TokenWrapper token = (TokenWrapper) this.second;
                    holder.executorService.execute(new DispatchTask2(5, holder.scheduler, token));
                }
                // If collection b holds any element, run throws the exception that errorForNext
                // builds from the iterator instead of returning normally.
                Iterator iterator = firebaseAuth.b.iterator();
                if (iterator.hasNext()) {
                    throw StringFormatter.errorForNext(iterator);
                }
                return;
        }
    }
}
