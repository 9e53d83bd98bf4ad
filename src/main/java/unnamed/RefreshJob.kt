/*
 * Runs one refresh through the repository's mutator mutex with isRefreshing set, completing the
 * tracker only on success. The finally block always clears isRefreshing and refreshRequested and
 * releases the tracker, passing along any cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RefreshJob(private val repository: RefreshController, private val mutex: RefreshMutex, private val timeoutHandle: TimeoutHandle, private val timeoutMillis: Long) {
    suspend fun run(scope: CoroutineScope) {
        val tracker = repository.tracker
        var cancel: CancellationException? = null
        val job = ChannelUtils.contextJob(scope.coroutineContext)
        try {
            repository.isRefreshing = true
            val action = RefreshAction(mutex, repository, timeoutHandle, timeoutMillis, job, null)
            repository.mutatorMutex.mutate(ChannelOwner.Default, action)
            tracker.complete()
        } catch (e: CancellationException) {
            cancel = e
        } finally {
            repository.isRefreshing = false
            tracker.release(cancel)
            repository.refreshRequested = false
        }
        // A caught cancellation is rethrown only after that cleanup, so callers still see it.
        if (cancel != null) throw cancel
    }
}
