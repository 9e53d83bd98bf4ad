/*
 * Turns a prefetch call for an item index into a PrefetchRequest and hands it to the sink held by
 * currentNode. While no node is set, it returns EmptyPrefetcher.INSTANCE. A PrefetchHandler sink
 * gets the request queued with tag 1 when urgent and 0 otherwise, and the handler is posted to its
 * view. Any other sink receives the request through schedule.
 */
package unnamed;

public final class LazyPrefetcher {
    public final UnaryFunction scope;
    public final GamificationRemoteSource pendingQueue;
    public SharedStateHolder currentNode;
    public int requestCount;
    public int cachedIndex;
    public int cachedKey;

    public LazyPrefetcher(UnaryFunction scope) {
        this.scope = scope;
        this.pendingQueue = new GamificationRemoteSource(11);
        this.cachedIndex = -1;
        this.cachedKey = -1;
    }

    public final PrefetchHandle schedulePrefetch(int index, long keyHash, boolean urgent,
            UnaryFunction placeCallback) {
        var node = this.currentNode;
        if (node != null) {
            final var state = (PrefetchSink) node.holder;
            final boolean isHandler = state instanceof PrefetchHandler;
            final var handler = this.pendingQueue;
            final var request = new PrefetchRequest(
                node, index, handler, placeCallback
            );
            request.timestamp = new ConstraintsBox(keyHash);
            if (isHandler) {
                if (urgent) {
                    final var scheduler = (PrefetchHandler) state;
                    scheduler.requests.add(new QueuedRequest(1, request));
                    // The scheduled flag means only the first queued request posts the handler;
                    // requests added later join that same pending post.
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true;
                        scheduler.view.post(scheduler);
                    }
                } else {
                    final var scheduler = (PrefetchHandler) state;
                    scheduler.requests.add(new QueuedRequest(0, request));
                    if (!scheduler.scheduled) {
                        scheduler.scheduled = true;
                        scheduler.view.post(scheduler);
                    }
                }
            } else {
                state.schedule(request);
            }
            PlatformCompat.trace(index, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return EmptyPrefetcher.INSTANCE;
    }
}
