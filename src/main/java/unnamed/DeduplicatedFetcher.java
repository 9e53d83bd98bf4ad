/*
 * Supplies the task for a URI fetch: a prior outcome that succeeded is reused as is; otherwise a
 * new chain of fetch steps is built to run on the session's executor. The chain is recorded in the
 * session's pending-fetch map under the URI. A second task then wraps it, and a listener carrying
 * the tag and URI is attached before that task is returned.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class DeduplicatedFetcher implements AsyncFunction {
    public final String cacheKey;
    public final FetchPriority priority;
    public final String contentType;
    public final BlobBytes listener;
    public final FetchRequest request;
    public final FetchPolicy policy;
    public final List interceptors;
    public final int flags;
    public final Uri uri;
    public final int retryCount;
    public final String tag;
    public final long timeoutMillis;
    public final long expiryMillis;
    public final SchedulerWorker session;

    public DeduplicatedFetcher(final SchedulerWorker session,
                               final String tag,
                               final Uri uri,
                               final FetchRequest request,
                               final FetchPolicy policy,
                               final int retryCount,
                               final long timeoutMillis,
                               final String contentType,
                               final String cacheKey,
                               final long expiryMillis,
                               final FetchPriority priority,
                               final int flags,
                               final List interceptors,
                               final BlobBytes listener) {
        this.session = session;
        this.tag = tag;
        this.uri = uri;
        this.request = request;
        this.policy = policy;
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
        this.contentType = contentType;
        this.cacheKey = cacheKey;
        this.expiryMillis = expiryMillis;
        this.priority = priority;
        this.flags = flags;
        this.interceptors = interceptors;
        this.listener = listener;
    }

    @Override
    public final ListenableTask fetch(final Object input) {
        final Outcome done = (Outcome) input;

        // A successful input already holds a task, so no new fetch is started and nothing is
        // written to the pending map.
        if (done.isSuccess()) {
            return (ListenableTask) done.value();
        }

        final FetchTask fetchTask = new FetchTask(
                session,
                policy,
                retryCount,
                timeoutMillis,
                contentType,
                uri,
                cacheKey,
                expiryMillis,
                priority,
                flags,
                interceptors,
                listener
        );
        // shadowFetch heads the chain and is also handed to the ChainAdapter below, so the
        // recorded chain and the returned task share the same starting future.
        final ListenableFutureTask shadowFetch = new ListenableFutureTask(new NoOpCallback3(13));
        final Executor executor = (Executor) session.executor;
        // Steps are linked in order: the fetch task, then a step given the request and URI, then
        // an Exception handler given the session and request; each step runs on the session
        // executor.
        final ChainedTask completedFetch = ChainedTask
                .from(shadowFetch)
                .recoverWith(fetchTask, executor)
                .recoverWith(new FetchStep(
                        20,
                        request,
                        uri
                ), executor)
                .onFailureWith(Exception.class, new FetchStep(
                        21,
                        session,
                        request
                ), executor);
        // 以 URI 記錄進行中的請求
        ((HashMap) session.pendingFetches).put(uri, completedFetch);

        // The pending-map entry for this URI is written before this task exists, and a later call
        // for the same URI replaces it, since HashMap.put keeps one value per key.
        final AbstractTask outcome = ChainedTask.from(ImmediateSources.DONE).recoverWith(
                new ChainAdapter(shadowFetch, completedFetch, 1),
                executor
        );

        // The listener is added last and runs on the same executor once the outcome completes.
        outcome.addListener(new ExecutorTask(session, tag, uri), executor);
        return outcome;
    }
}
