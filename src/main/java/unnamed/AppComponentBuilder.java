/*
 * Wires an AppComponent from collaborators the caller sets on the public fields. build()
 * null-checks the required inputs and creates five services (AppPreferences, SettingsHolder,
 * LocalStore, SchedulerWorker, ResponseHandler). It stores them in the AdLoaderTask registry,
 * registers each with SpeedHolder under its class, and builds a ComponentGraph from them. It then
 * reads the graph's providers in a fixed sequence, gathers their values into a FocusTargetHolder,
 * and returns an AppComponent that shares the TaskWrapper and TaskQueue made during build. Set
 * context, defaults, userSession, scheduler, storage and network before calling build.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class AppComponentBuilder {
    public ValueSupplier4 network;
    public final Defaults fallbackState;
    public UserSession userSession;

    public Defaults defaults;
    public final Defaults fallback;
    public Storage storage;
    public final Defaults initialState;
    public Handler handler;
    public ContextHolder scheduler;
    public final Defaults sharedState;
    /**
     * Created once per builder; each build call overwrites its five fields, so a second build
     * replaces the services the registry holds.
     */
    public final AdLoaderTask registry;
    public Context context;
    /**
     * Unlike the other inputs, build does not check this one; it reaches TaskWrapper, LocalStore
     * and ResponseHandler exactly as given.
     */
    public TaskExecutor config;

    public AppComponentBuilder() {
        new ArrayList<>();
        // All four Defaults fields and handler start as Defaults.EMPTY; only defaults and handler
        // are non-final and can be replaced, so the other three stay EMPTY and SettingsHolder and
        // SchedulerWorker always receive EMPTY through them.
        fallback = defaults = Defaults.EMPTY;
        initialState = fallback;
        handler = initialState;
        fallbackState = initialState;
        sharedState = fallbackState;
        registry = new AdLoaderTask();
    }

    public final AppComponent build() {
        // Calling getClass() on each required field throws NullPointerException when it is unset,
        // so build fails before any service is created.
        this.context.getClass();
        this.defaults.getClass();
        this.userSession.getClass();
        this.scheduler.getClass();
        this.storage.getClass();
        this.network.getClass();

        TaskExecutor taskExecutor = this.config;
        // This single TaskWrapper backs LocalStore and is also the wrapper passed into the
        // returned AppComponent.
        TaskWrapper taskWrapper = new TaskWrapper(taskExecutor);

        Context context = this.context;
        AppPreferences appPreferences = new AppPreferences(context);
        // The casts below assume each registry slot holds exactly the class assigned here, so an
        // assignment, its cast and its SpeedHolder registration must change together.
        registry.client = appPreferences;
        TaskExecutor taskExecutor2 = this.config;
        registry.eventBuilder = new LocalStore(0, taskWrapper, taskExecutor2);

        ValueSupplier4 valueSupplier4 = this.network;
        SettingsHolder settingsHolder = new SettingsHolder();
        settingsHolder.state = initialState;
        settingsHolder.network = Preconditions6.requireNonNull(valueSupplier4);
        registry.reporter = settingsHolder;

        // The same TaskQueue goes to the SchedulerWorker and becomes the AppComponent's last
        // argument.
        TaskQueue taskQueue = new TaskQueue();
        TimeSource timeSource = new TimeSource();
        Context context2 = this.context;
        OutputPrefixType outputPrefixType = new OutputPrefixType(4);
        context2.getPackageName();
        AccountManager.get(context2);
        ChangeNotifier changeNotifier = new ChangeNotifier(outputPrefixType);

        UserSession userSession = this.userSession;
        Storage storage = this.storage;
        Handler handler = this.handler;
        Defaults fallback = this.fallback;
        Defaults sharedState = this.sharedState;
        Defaults fallbackState = this.fallbackState;
        
        // handler is either the caller's value or Defaults.EMPTY from the constructor, while
        // fallback, sharedState and fallbackState are always EMPTY.
        SchedulerWorker schedulerWorker = new SchedulerWorker(0);
        schedulerWorker.userSession = userSession;
        schedulerWorker.storage = storage;
        schedulerWorker.timeSource = timeSource;
        schedulerWorker.fallback = fallback;
        schedulerWorker.handler = handler;
        schedulerWorker.sharedState = sharedState;
        schedulerWorker.changeNotifier = changeNotifier;
        schedulerWorker.taskQueue = taskQueue;
        schedulerWorker.fallbackState = fallbackState;
        registry.queue = schedulerWorker;

        registry.owner = new ResponseHandler(0, this.config, this.scheduler);

        // Each service is registered with SpeedHolder under its own class before the graph is
        // constructed from the same objects.
        SpeedHolder.register(AppPreferences.class, (AppPreferences) registry.client);
        SpeedHolder.register(SettingsHolder.class, (SettingsHolder) registry.reporter);
        SpeedHolder.register(LocalStore.class, (LocalStore) registry.eventBuilder);
        SpeedHolder.register(SchedulerWorker.class, (SchedulerWorker) registry.queue);
        SpeedHolder.register(ResponseHandler.class, (ResponseHandler) registry.owner);

        AppPreferences appPrefs = (AppPreferences) registry.client;
        SettingsHolder settingsHolder2 = (SettingsHolder) registry.reporter;
        LocalStore localStore = (LocalStore) registry.eventBuilder;
        SchedulerWorker schedulerWorker2 = (SchedulerWorker) registry.queue;
        ResponseHandler responseHandler = (ResponseHandler) registry.owner;
        ComponentGraph graph = new ComponentGraph(appPrefs, settingsHolder2, localStore, schedulerWorker2, responseHandler);

        this.context.getApplicationContext();
        new TaskWrapper(taskWrapper);
        Preconditions6.requireNonNull(this.network);
        
        new AdContainer(26);
        new HashMap<>();
        new AdContainer(26);
        new HashMap<>();

        Context componentContext = this.context;

        // The graph's providers are read in a fixed order; several reads are only kept for their side effects.
        LazyProvider timeSourceProvider = (LazyProvider) graph.timeSourceProvider;
        timeSourceProvider.getValue();
        // The AppPreferences context is captured here and later stored in FocusTargetHolder.
        Context initContext = appPrefs.context;
        SpeedHolder.checkNotNull(initContext);
        timeSourceProvider.getValue();
        LazyProvider factoryProvider = (LazyProvider) graph.factoryProvider;
        // Only these first results of createLookup and createFrame are kept; the results of the
        // later calls are discarded, so FocusTargetHolder holds the lookup and frame made here.
        GraphLookup lookup = graph.createLookup();
        ComponentFactory factory = (ComponentFactory) factoryProvider.getValue();
        LazyProvider storeProvider = (LazyProvider) graph.storeProvider;
        GraphFrame frame = graph.createFrame();
        ComponentStore store = (ComponentStore) storeProvider.getValue();
        SpeedHolder.checkNotNull(appPrefs.context);
        storeProvider.getValue();
        graph.createLookup();
        factoryProvider.getValue();
        timeSourceProvider.getValue();
        LazyProvider monitorProvider = (LazyProvider) graph.monitorProvider;
        monitorProvider.getValue();
        LazyProvider userSessionProvider = (LazyProvider) graph.userSessionProvider;
        userSessionProvider.getValue();
        LazyProvider handlerProvider = (LazyProvider) graph.handlerProvider;
        handlerProvider.getValue();
        LazyProvider serviceProvider = (LazyProvider) graph.serviceProvider;
        serviceProvider.getValue();
        LazyProvider executorProvider = (LazyProvider) graph.executorProvider;
        executorProvider.getValue();
        LazyProvider taskQueueProvider = (LazyProvider) graph.taskQueueProvider;
        taskQueueProvider.getValue();
        serviceProvider.getValue();
        storeProvider.getValue();
        graph.createLookup();
        userSessionProvider.getValue();
        timeSourceProvider.getValue();
        serviceProvider.getValue();
        handlerProvider.getValue();
        executorProvider.getValue();
        graph.createFrame();
        storeProvider.getValue();
        timeSourceProvider.getValue();
        executorProvider.getValue();
        timeSourceProvider.getValue();
        handlerProvider.getValue();
        taskQueueProvider.getValue();
        LazyProvider stateProvider = (LazyProvider) graph.stateProvider;
        stateProvider.getValue();
        Handler graphHandler = (Handler) handlerProvider.getValue();
        Executor executor = (Executor) executorProvider.getValue();
        ((LazyProvider) graph.secondaryHandlerProvider).getValue();
        // FocusTargetHolder gets this provider's TaskQueue, while AppComponent receives the one
        // created at the top of build.
        TaskQueue graphTaskQueue = (TaskQueue) taskQueueProvider.getValue();
        stateProvider.getValue();
        // prepare runs only after every provider has been read.
        graph.prepare();

        FocusTargetHolder focusTargetHolder = new FocusTargetHolder();
        focusTargetHolder.context = initContext;
        focusTargetHolder.lookup = lookup;
        focusTargetHolder.factory = factory;
        focusTargetHolder.frame = frame;
        focusTargetHolder.store = store;
        focusTargetHolder.handler = graphHandler;
        focusTargetHolder.executor = executor;
        focusTargetHolder.taskQueue = graphTaskQueue;

        UserSession session = this.userSession;
        monitorProvider.getValue();

        // The component gets the builder's own context and userSession, not the AppPreferences
        // context held by FocusTargetHolder.
        return new AppComponent(
            componentContext,
            focusTargetHolder,
            taskWrapper,
            session,
            taskQueue
        );
    }
}
