/*
 * Keeps collaborators taken from a WebViewInitializer and forwards work onto the engine future.
 * Every public method is synchronized and does nothing, or returns DirectExecutor.NULL_FUTURE,
 * while engine is null. Otherwise it wraps the request in a task object and schedules it on
 * executor to run once the engine future completes. evaluate chains through
 * AdHelper.transformAsync and returns the resulting future. emit, emitOnce and publish register
 * listeners through ErrorEvent and return nothing.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class JsBridge {
       public final Executor executor;
    public EngineFuture engine;
    public final VideoFolderCache config;
    public final EngineFactory loader;
     public final AdSlotHandle storage;
    public final BridgeHistory history;
    public final EventReporter listenerRegistry;
    public final TrackingContext eventQueue;
    public final ScriptRunner scriptRunner;
    public final BridgeLogger logger;
    public final StartupSettings clock;
    public final TaskRunner2 sessionStore;
    public final Context context;
    /**
     * Field names do not follow the initializer's names; for example, config comes from
     * initializer.bridge and logger from initializer.network.
     */
    public JsBridge(WebViewInitializer initializer) {
        this.context = initializer.context;
        this.executor = initializer.executor;
        this.loader = initializer.engineFactory;
        this.storage = initializer.settings;
        this.config = initializer.bridge;
        // history and eventQueue are created per bridge rather than taken from the initializer.
        this.history = new BridgeHistory();
        this.eventQueue = new TrackingContext();
        this.scriptRunner = initializer.logger;
        this.sessionStore = initializer.config;
        this.listenerRegistry = initializer.cache;
        this.clock = initializer.storage;
        this.logger = initializer.network;
    }

    public final synchronized ListenableFuture evaluate(String query, JSONObject jsonObject) {
        EngineFuture engine = this.engine;
        if (engine == null) {
            // Callers get the shared null future instead of an exception while no engine is set.
            return DirectExecutor.NULL_FUTURE;
        }
        return AdHelper.transformAsync(engine, new TaskLambda(this, query, jsonObject), this.executor);
    }

    public final synchronized void emit(String event, EventData data) {
        FutureBase engine = this.engine;
        if (engine == null) {
            return;
        }
        SourceHolder3 job = new SourceHolder3(this, event, data);
        Executor executor = this.executor;
        engine.addListener(new ErrorEvent(0, engine, job), executor);
    }

    public final synchronized void emitOnce(String event, EventData data) {
        FutureBase engine = this.engine;
        if (engine == null) {
            return;
        }
        // Unlike emit, the job built here carries only the event and data, with no reference to
        // this bridge.
        AdapterHolder adapter = new AdapterHolder();
        adapter.primary = event;
        adapter.secondary = data;
        Objects.requireNonNull(this);
        Executor executor = this.executor;
        engine.addListener(new ErrorEvent(0, engine, adapter), executor);
    }

    public final synchronized void publish(Map map) {
        FutureBase engine = this.engine;
        if (engine == null) {
            return;
        }
        MarginBinder button = new MarginBinder(this, map);
        Executor executor = this.executor;
        engine.addListener(new ErrorEvent(0, engine, button), executor);
    }
}
