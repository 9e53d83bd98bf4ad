/*
 * Builds one of many service objects on demand: the case number fixed at construction picks what
 * to build, and a pair of context providers supply its two inputs. Each get() queries the
 * providers again, so results are not cached by this class. Some branches read flags from the
 * shared FlagsRegistry to choose between delegates or executors. The cookie branch chains futures:
 * a timed cookie read, then a recovery step, then a final build.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ServiceFactory2 implements Provider3 {
    /**
     * Picks the branch in get(); any value outside 0 to 17 falls to the ConfigHolder branch.
     */
    public final int caseId;
    /**
     * Read as contextProvider2 in get(), where it usually supplies the first input.
     */
    public final ContextProvider firstProvider;
    /**
     * Read as contextProvider in get(). In cases 4 to 7 it supplies a JSONObject whose presence
     * decides whether a signal entry is produced.
     */
    public final ContextProvider secondProvider;

    public ServiceFactory2(ContextProvider contextProvider, ContextProvider contextProvider2, int i) {
        this.caseId = i;
        this.firstProvider = contextProvider;
        this.secondProvider = contextProvider2;
    }

    @Override
    public final Object get() {
        Set singleton;
        int i = this.caseId;
        // The local names are crossed: contextProvider is the second provider and contextProvider2
        // is the first.
        ContextProvider contextProvider = this.secondProvider;
        ContextProvider contextProvider2 = this.firstProvider;
        switch (i) {
            case 0:
                TaskSource taskSource = (TaskSource) contextProvider2.get();
                return new TaskExecutorRunner(taskSource, (EventReporter) contextProvider.get());
            case 1:
                TaskSource taskSource2 = (TaskSource) contextProvider2.get();
                return new ScheduledTaskRunner((ScheduledExecutorService) contextProvider.get());
            case 2:
                FlagsRegistry flagsRegistry = FlagsRegistry.instance;
                // When the flag is on, only the second provider is asked for its delegate;
                // otherwise only the first is asked.
                if (((Boolean) flagsRegistry.values.read(FlagKeys.useAlternateDelegate)).booleanValue()) {
                    return new DelegateWrapper((WrappedDelegate) contextProvider.get());
                }
                return new DelegateWrapper((WrappedDelegate) contextProvider2.get());
            case 3:
                ClientInfo clientInfo = (ClientInfo) contextProvider2.get();
                RequestSettings requestSettings = (RequestSettings) contextProvider.get();
                Flag alternateFlag = FlagKeys.useAlternateExecutor;
                FlagsRegistry registry = FlagsRegistry.instance;
                ExecutorHolder selectedExecutor;
                // Alternate beats default, which beats fallback. With both flags true the
                // alternate executor is chosen, and with both false the fallback. A null flag
                // value throws on unboxing.
                if ((Boolean) registry.values.read(alternateFlag)) {
                    selectedExecutor = ExecutorFactory.alternateExecutor;
                } else {
                    Flag defaultFlag = FlagKeys.useDefaultExecutor;
                    if ((Boolean) registry.values.read(defaultFlag)) {
                        selectedExecutor = ExecutorFactory.defaultExecutor;
                    } else {
                        selectedExecutor = ExecutorFactory.fallbackExecutor;
                    }
                }
                ModifierFormatter.requireNonNullProvide(selectedExecutor);
                String identifier = clientInfo.identifier;
                return new IdentifiedTaskFactory(identifier, requestSettings, selectedExecutor);
            case 4:
                SignalSource signalSource = (SignalSource) contextProvider2.get();
                ExecutorHolder executorHolder = ExecutorFactory.defaultExecutor;
                ModifierFormatter.requireNonNullProvide(executorHolder);
                // Only whether the JSONObject is null matters, since its content is never read.
                // Null yields the shared empty set, otherwise a one-element set; both sets are
                // immutable.
                if (((JSONObject) contextProvider.get()) == null) {
                    singleton = Collections.emptySet();
                } else {
                    singleton = Collections.singleton(new SignalEntry(signalSource, executorHolder));
                }
                ModifierFormatter.requireNonNullProvide(singleton);
                return singleton;
            // Cases 5, 6 and 7 repeat case 4 exactly: an empty set when the JSONObject is null,
            // otherwise a single SignalEntry using the default executor.
            case 5:
                SignalSource signalSource2 = (SignalSource) contextProvider2.get();
                ExecutorHolder executorHolder2 = ExecutorFactory.defaultExecutor;
                ModifierFormatter.requireNonNullProvide(executorHolder2);
                if (((JSONObject) contextProvider.get()) == null) {
                    singleton = Collections.emptySet();
                } else {
                    singleton = Collections.singleton(new SignalEntry(signalSource2, executorHolder2));
                }
                ModifierFormatter.requireNonNullProvide(singleton);
                return singleton;
            case 6:
                SignalSource signalSource3 = (SignalSource) contextProvider2.get();
                ExecutorHolder executorHolder3 = ExecutorFactory.defaultExecutor;
                ModifierFormatter.requireNonNullProvide(executorHolder3);
                if (((JSONObject) contextProvider.get()) == null) {
                    singleton = Collections.emptySet();
                } else {
                    singleton = Collections.singleton(new SignalEntry(signalSource3, executorHolder3));
                }
                ModifierFormatter.requireNonNullProvide(singleton);
                return singleton;
            case 7:
                SignalSource signalSource4 = (SignalSource) contextProvider2.get();
                ExecutorHolder executorHolder4 = ExecutorFactory.defaultExecutor;
                ModifierFormatter.requireNonNullProvide(executorHolder4);
                if (((JSONObject) contextProvider.get()) == null) {
                    singleton = Collections.emptySet();
                } else {
                    singleton = Collections.singleton(new SignalEntry(signalSource4, executorHolder4));
                }
                ModifierFormatter.requireNonNullProvide(singleton);
                return singleton;
            case 8:
                EventSink eventSink = (EventSink) contextProvider2.get();
                return new FilteredEventSink(eventSink, (EventFilter) contextProvider.get());
            case 9:
                return new KeyedValue((String) contextProvider2.get(), (ValueSource) contextProvider.get());
            case 10:
                return new CompositeLoader((LoaderInput) contextProvider2.get(), (LoaderOptions) contextProvider.get());
            case 11:
                CookieSignalSource cookieSource = (CookieSignalSource) contextProvider2.get();
                Context context = (Context) contextProvider.get();
                AdsGlobals.instance.webViewSupport.getClass();
                CookieManager manager = WebViewSupport.getCookieManager();
                Objects.requireNonNull(cookieSource);
                // Reads the WebView cookies with a one-second timeout and recovers from any failure.
                SwitchCallable callable = new SwitchCallable(manager, 12);
                ExecutorHolder cookieExecutor = cookieSource.executor;
                ReadyFuture defaultInput = CookieSignalSource.DEFAULT_INPUT;
                List inputs = Collections.EMPTY_LIST;
                // The cookie read runs on the source's own executor, and the timeout is enforced
                // through its scheduler.
                ListenableFuture future = cookieExecutor.submit(callable);
                ScheduledExecutorService scheduler = cookieSource.scheduler;
                ListenableFuture timedFuture = FutureUtils.withTimeout(future, 1L, TimeUnit.SECONDS, scheduler);
                SignalType signalType = SignalType.WEBVIEW_COOKIE;
                // The builder's arguments are, in order, owner, key, label, source, inputs and
                // future. Here that gives key WEBVIEW_COOKIE, a null label, DEFAULT_INPUT as the
                // source, no inputs and the timed future; these fields are read back below.
                FutureChainBuilder builder = new FutureChainBuilder(cookieSource, signalType, null, defaultInput, inputs, timedFuture);
                FallbackFunction fallback = new FallbackFunction(15);
                CookieSignalSource owner = (CookieSignalSource) builder.owner;
                ExecutorHolder ownerExecutor = owner.executor;
                ListenableFuture pending = (ListenableFuture) builder.future;
                Object key = builder.key;
                String label = (String) builder.label;
                ListenableFuture sourceFuture = (ListenableFuture) builder.source;
                List builderInputs = (List) builder.inputs;
                // Any Exception from the pending future is handed to FallbackFunction(15), running
                // on the owner's executor.
                RecoveringFuture recovered = FutureUtils.catching(pending, Exception.class, fallback, ownerExecutor);
                // The second builder copies every field of the first but swaps in the recovered
                // future. As a result, build() works on the failure-protected result rather than
                // the raw timed read.
                return new FutureChainBuilder(owner, key, label, sourceFuture, builderInputs, recovered).build();
            case 12:
                ExecutorHolder executorHolder5 = ExecutorFactory.defaultExecutor;
                ModifierFormatter.requireNonNullProvide(executorHolder5);
                ScheduledRefresh refresh = new ScheduledRefresh(executorHolder5, 2);
                ClientConfig clientConfig = (ClientConfig) contextProvider2.get();
                ModifierFormatter.requireNonNullProvide(executorHolder5);
                EventReporter eventReporter = (EventReporter) contextProvider.get();
                // The interval is read at each get(), so a changed flag affects only caches built
                // afterwards.
                long refreshInterval = ((Long) CacheFlags.refreshInterval.get()).longValue();
                // The same default executor instance is passed both to the refresh task and to the
                // cache.
                return new RefreshingFutureCache(refresh, refreshInterval, clientConfig, executorHolder5, eventReporter);
            case 13:
                return new ConfigReporter((ClientConfig) contextProvider2.get(), (EventReporter) contextProvider.get());
            case 14:
                // A null Integer from the second provider throws NullPointerException on unboxing.
                return new LabelledValue((String) contextProvider2.get(), ((Integer) contextProvider.get()).intValue());
            case 15:
                return new RequestPipeline((PipelineStage) contextProvider2.get(), (PipelineSink) contextProvider.get());
            case 16:
                DataProvider dataProvider = (DataProvider) contextProvider2.get();
                ExecutorHolder executorHolder6 = ExecutorFactory.defaultExecutor;
                ModifierFormatter.requireNonNullProvide(executorHolder6);
                // Each controller gets a fresh ScaleTextBinder on the default executor and a fresh
                // ScrollPolicy, with the fixed arguments 11 and 2.
                return new ScrollController(dataProvider, new ScaleTextBinder(executorHolder6, 11), (ScrollInput) contextProvider.get(), new ScrollPolicy(2));
            case 17:
                Executor executor = (Executor) contextProvider2.get();
                ServiceRegistry serviceRegistry = (ServiceRegistry) contextProvider.get();
                return new ExecutorBackedService(executor);
            default:
                // Reached by every caseId other than 0 to 17.
                return new ConfigHolder((ServiceRegistry) contextProvider2.get(), (RegistryListener) contextProvider.get());
        }
    }
}
