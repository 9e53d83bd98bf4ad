/*
 * Lazily builds and caches a context derived from the parent. That context is the parent plus an
 * IoDispatcher wrapping the parent's interceptor, the unconfined dispatcher, and either a link to
 * the parent's Job or, when there is none, the unconfined dispatcher again. onCompleted and
 * onCancelled both go through completeOnce. If the context does not exist yet, completeOnce leaves
 * the EMPTY_CONTEXT marker so the later build registers a completion handler. If the context
 * already exists, completeOnce attaches the handler to it. The volatile cache is read without
 * locking first and then rechecked under the lock.
 */
package unnamed;

public final class CoroutineContextHolder implements CoroutineScope, ScopeLifecycle {

    public final ChannelSink parentContext;

    /**
     * The lock is this object itself, so external code synchronizing on the holder contends with
     * the cache updates.
     */
    public final CoroutineContextHolder lock;
    /**
     * null means not built yet, EMPTY_CONTEXT means completion happened before the build, and any
     * other value is the built context.
     */
    public volatile ChannelSink cachedContext;

    public CoroutineContextHolder(ChannelSink channelSink) {
        this.parentContext = channelSink;
        this.lock = this;
    }

    @Override
    public final void onCompleted() {
        completeOnce();
    }

    @Override
    public final void onCancelled() {
        completeOnce();
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final ChannelSink getCoroutineContext() {
        ChannelSink channelSink = this.cachedContext;
        // Fast path without locking. jobLink is created outside the lock and may be discarded if
        // another thread builds the context first.
        if (channelSink == null || channelSink == EMPTY_CONTEXT) {
            Job job = (Job) this.parentContext.get(Job.KEY);
            ChannelSink jobLink;
            if (job != null) {
                jobLink = new ScopeJobLink(job, this);
            } else {
                jobLink = CoroutineDispatchers.UNCONFINED;
            }
            synchronized (this.lock) {
                // Re-reads under the lock. If another thread already stored a built context,
                // neither branch runs and that context is stored back unchanged.
                channelSink = this.cachedContext;
                if (channelSink == null) {
                    ChannelSink channelSink3 = this.parentContext;
                    CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) channelSink3.get(CoroutineKeys.INTERCEPTOR_KEY);
                    IoDispatcher ioDispatcher2 = new IoDispatcher(coroutineDispatcher);
                    channelSink = channelSink3.plus(ioDispatcher2).plus(CoroutineDispatchers.UNCONFINED).plus(jobLink);
                } else if (channelSink == EMPTY_CONTEXT) {
                    ChannelSink channelSink4 = this.parentContext;
                    CoroutineDispatcher coroutineDispatcher2 = (CoroutineDispatcher) channelSink4.get(CoroutineKeys.INTERCEPTOR_KEY);
                    // Completion was already observed, so the handler that completeOnce would
                    // otherwise attach is registered on the new dispatcher at build time.
                    Cancellable4 ioDispatcher3 = new IoDispatcher(coroutineDispatcher2);
                    ioDispatcher3.invokeOnCompletion(new CancelOnComplete(0));
                    channelSink = channelSink4.plus(ioDispatcher3).plus(CoroutineDispatchers.UNCONFINED).plus(jobLink);
                }
                this.cachedContext = channelSink;
            }
        }
        channelSink.getClass();
        return channelSink;
    }

    /**
     * Runs under the same lock as the build, so it sees either no context (and leaves the marker)
     * or a finished one (and attaches the handler), never a half-built state.
     */
    public final void completeOnce() {
        synchronized (this.lock) {
            ChannelSink channelSink = this.cachedContext;
            if (channelSink == null) {
                this.cachedContext = EMPTY_CONTEXT;
            } else {
                ChannelUtils.attachCancelHandler(channelSink, new CancelOnComplete(0));
            }
        }
    }

    public static final EmptyContext EMPTY_CONTEXT = new EmptyContext(0);
}
