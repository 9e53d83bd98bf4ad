/*
 * Callable that creates a JsBridge from this initializer and starts the bridge's engine
 * asynchronously. Under the bridge's lock it copies the bridge's collaborators, plus the current
 * string flag, into a FocusTargetHolder. It then submits that holder on ExecutorFactory.DEFAULT
 * and transforms the result with an EngineCallback on the bridge's executor. The bridge is
 * returned right away, while engine setup may still be running.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class WebViewInitializer implements Callable {
    public final Context context;
    public final Executor executor;
    public final VideoFolderCache bridge;
    public final Logger logger;
    public final TaskRunner2 config;
    public final EventReporter cache;
    public final StartupSettings storage;
    public final NetworkClient network;
    public final EngineFactory engineFactory;
    public final AdSlotHandle settings;

    public WebViewInitializer(Context context, Executor executor, VideoFolderCache bridge, Logger logger, TaskRunner2 config, EventReporter cache, StartupSettings storage, NetworkClient network, EngineFactory engineFactory, AdSlotHandle settings) {
        this.context = context;
        this.executor = executor;
        this.bridge = bridge;
        this.logger = logger;
        this.config = config;
        this.cache = cache;
        this.storage = storage;
        this.network = network;
        this.engineFactory = engineFactory;
        this.settings = settings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Collaborators are then read back from the bridge rather than from this object's fields.
        JsBridge jsBridge = new JsBridge(this);
        // Holding the bridge's monitor means code that synchronizes on the same bridge cannot see
        // it before engine is assigned.
        synchronized (jsBridge) {
            FlagKey flagKey = FlagKeys.v4;
            // The flag is read at call time, so a later change does not reach this holder.
            String flag = (String) FlagsRegistry.INSTANCE.flags.get(flagKey);
            VideoFolderCache folderCache = jsBridge.folderCache;
            TaskRunner2 taskRunner = jsBridge.taskRunner;
            EngineFactory engineFactory = jsBridge.engineFactory;
            Context context = jsBridge.context;
            AdSlotHandle adSlot = jsBridge.adSlot;
            Logger logger = jsBridge.logger;
            NetworkClient networkClient = jsBridge.networkClient;
            FocusTargetHolder holder = new FocusTargetHolder();
            holder.context = context;
            holder.folderCache = folderCache;
            holder.logger = logger;
            holder.taskRunner = taskRunner;
            holder.engineFactory = engineFactory;
            holder.adSlot = adSlot;
            holder.networkClient = networkClient;
            holder.flagValue = flag;
            // The engine field is assigned inside the call expression, and that same future is
            // then handed to trace under the label shown.
            ComposeFunctions.trace(jsBridge.engine = AdHelper.transform(AdHelper.submit(holder, ExecutorFactory.DEFAULT), new EngineCallback(jsBridge, 2), jsBridge.executor),
                    "NativeJavascriptExecutor.initializeEngine");
        }
        return jsBridge;
    }
}
