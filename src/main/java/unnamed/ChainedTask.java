package unnamed;

import java.util.concurrent.Executor;

/**
 * Wraps a {@link ListenableTask} and offers chainable transformation and recovery steps.
 */
public final class ChainedTask extends ForwardingTask {

    public ChainedTask(final ListenableTask delegate) {
        super(delegate);
    }

    /**
     * Wraps the provided task; an existing {@link ChainedTask} is returned as is.
     *
     * @param task      The task to wrap.
     * @return The wrapping helper.
     */
    public static ChainedTask from(
            final ListenableTask task) {
        if (task instanceof ChainedTask) {
            return (ChainedTask) task;
        }
        return new ChainedTask(task);
    }



    public final ChainedTask onSuccessWith(
            final Class resultType,
            final ResultFunction block,
            final Executor executor) {
        int level = TraceConfig.level;
        TraceContext context = TraceContexts.current();
        TracedFunction traced = new TracedFunction(0, context, block);
        int mode = FallbackTask.mode;
        ListenableTask source;
        final CatchingTask derived = new CatchingTask(source = delegate, resultType, traced);
        source.addListener(derived, ExecutorHelpers.rejectionPropagating(executor, derived));
        return new ChainedTask(derived);
    }

    /**
     * Handles failures of the given type with an asynchronous block.
     *
     * @param errorType The exception type that triggers {@code block}.
     * @param block     Block executed for matching failures.
     * @param executor  Executor used to execute {@code block}.
     * @return A helper allowing chaining of further callbacks.
     */
    public final ChainedTask onFailureWith(
            final Class errorType,
            final AsyncResultFunction block,
            final Executor executor) {
        int level = TraceConfig.level;
        TraceContext context = TraceContexts.current();
        TracedAsyncFunction traced = new TracedAsyncFunction(3, context, block);
        return new ChainedTask(
                TaskTransforms.catchingAsync(
                        delegate,
                        errorType,
                        traced,
                        executor));
    }

    /**
     * Applies a transformation to the result of the current task.
     */
    public final ChainedTask thenOn(
            final ResultFunction block,
            final Executor executor) {
        int level = TraceConfig.level;
        TraceContext context = TraceContexts.current();
        TracedFunction traced = new TracedFunction(0, context, block);
        return new ChainedTask(
                TaskTransforms.transform(
                        delegate,
                        traced,
                        executor));
    }

    /**
     * Applies an asynchronous transformation to the result of the current task.
     */
    public final ChainedTask recoverWith(
            final AsyncResultFunction block,
            final Executor executor) {
        int level = TraceConfig.level;
        TraceContext context = TraceContexts.current();
        TracedAsyncFunction traced = new TracedAsyncFunction(3, context, block);
        return new ChainedTask(
                TaskTransforms.transformAsync(
                        delegate,
                        traced,
                        executor));
    }
    
}
