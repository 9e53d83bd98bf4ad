/*
 * Holds a named value behind futures: getValue reads it and update writes it, and both open a
 * trace span named after the holder. On failure that span is closed and the error rethrown; on
 * success it is attached to the returned future and then closed. The constructor takes the name
 * from the SchedulerWorker key, builds the loadedValue queue and registers a HolderCallback (mode
 * 0) as the first listener. update sends every write through the sequencer on a direct executor
 * and links cancellation between the queued step and the current cached future. Both entry points
 * call ThreadGuard.verify first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DeferredValueHolder {
    public final String name;
    public final SchedulerWorker context;
    public final BoundedQueue loadedValue;

    /**
     * Built in a field initializer, so the LazyLoader receives this holder before the constructor
     * body has set context, name or the other fields.
     */
    public final BoundedQueue cachedFuture = new BoundedQueue(new LazyLoader(12, this, false));
    /**
     * Each update call enqueues its two steps here, in call order.
     */
    public final ActionEvent sequencer;

    public final AsyncTransformFuture executorService;

    public final Tracer traceScope;
    public final Object lock = new Object();

    /**
     * Guarded by lock, since an ArrayList gives no thread safety by itself.
     */
    public List listeners = new ArrayList();

    public DeferredValueHolder(SchedulerWorker key, AsyncTransformFuture backgroundExecutor) {
        this.context = key;
        executorService = backgroundExecutor;
        this.name = (String) key.name;
        this.loadedValue = new BoundedQueue(new OffsetBinder(key, 0));
        sequencer = new ActionEvent(0);
        traceScope = new Tracer();
        addListener(new HolderCallback(this, 0));
    }

    /**
     * If the cached future is already done, the result comes from context.load(). Otherwise a
     * HolderCallback (mode 1) is chained onto the current future, wrapped with the caller's trace
     * context.
     */
    public final ListenableTask getValue() {
        ThreadGuard.verify(ThreadRule.defaultRule);
        BoundedQueue boundedQueue = this.cachedFuture;
        ListenableTask listenableTask;
        if (((ValueFuture) boundedQueue.future).isDone()) {
            listenableTask = this.context.load();
        } else {
            TraceSpan span = this.traceScope.beginSpan("Get ".concat(String.valueOf(this.name)));
            try {
                TaskFuture current = boundedQueue.currentFuture();
                HolderCallback callback = new HolderCallback(this, 1);
                int dispatchMode = DispatcherFactory.mode;
                TraceContext traceContext = TraceContexts.current();
                AsyncTransformFuture transformed = FutureOps.transformAsync(current, new WrappedFunction(3, traceContext, callback), DirectExecutor.INSTANCE);
                listenableTask = transformed;
                span.attachTo(transformed);
            } catch (Throwable t) {
                try {
                    span.close();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                throw t;
            }
            span.close();
        }
        FutureOps.wrap(this.executorService);
        return FutureOps.wrap(listenableTask);
    }

    /**
     * The updater is adapted and wrapped with the current trace context, then handed, along with
     * the given executor, to a dispatcher queued on the sequencer against the current cached
     * future. The caller gets that queued step mapped through ResultMapper.
     */
    public final TransformedFuture update(ValueUpdater updater, Executor executor) {
        UpdaterAdapter adapter = new UpdaterAdapter(updater, 1);
        int dispatchMode = DispatcherFactory.mode;
        TraceContext traceContext = TraceContexts.current();
        WrappedFunction function = new WrappedFunction(3, traceContext, adapter);
        ThreadGuard.verify(ThreadRule.defaultRule);
        TransformedFuture result;
        String nameValue = String.valueOf(this.name);
        TraceSpan span = this.traceScope.beginSpan("Update ".concat(nameValue));
        try {
            TaskFuture current = this.cachedFuture.currentFuture();
            final ActionEvent actionEvent = this.sequencer;
            // A FlagInitializer on the current future is enqueued ahead of the write step.
            final FlagInitializer flagInitializer = new FlagInitializer(current, 26);
            Executor directExecutor = DirectExecutor.INSTANCE;
            actionEvent.enqueue(flagInitializer, directExecutor);
            ListenableTask scheduled = actionEvent.enqueue(DispatcherFactory.createDispatcher(new AdServerResponse(this, current, function, executor, 14, false)), directExecutor);
            // Cancellation is linked only while the current future is pending. If the queued step
            // is already finished, its cancellation is passed on at once; otherwise a
            // FuturePairLink listens on both futures.
            if (!current.isDone()) {
                if (scheduled.isDone()) {
                    if (scheduled instanceof TaskFuture) {
                        ((TaskFuture) scheduled).propagateCancellationTo(current);
                    } else if (scheduled.isCancelled()) {
                        current.cancel(false);
                    }
                } else {
                    FuturePairLink link = new FuturePairLink(15);
                    link.source = scheduled;
                    link.target = current;
                    scheduled.addListener(link, directExecutor);
                    current.addListener(link, directExecutor);
                }
            }
            FutureOps.wrap(this.executorService);
            result = FutureOps.transform(scheduled, new ResultMapper(), directExecutor);
            span.attachTo(result);
        } catch (Throwable t) {
            try {
                span.close();
            } catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        span.close();
        return result;
    }

    public final void addListener(LoadListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }
}
