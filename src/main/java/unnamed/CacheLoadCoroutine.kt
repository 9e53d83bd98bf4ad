package unnamed

import android.content.Context
import com.dradabex.data.server.SystemDownloadCoordinator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Suspend block whose work is chosen by [variant]; [first], [second], [third]
 * and [number] carry the values that work needs.
 */
class CacheLoadCoroutine(
    @JvmField
    val first: Any?,
    @JvmField
    val number: Int,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
    @JvmField
    val variant: Int,
) :
    suspend (CoroutineScope) -> Any? {

    constructor(context: Context) : this(null, 0, null, context, 4)

    /**
     * Loads the next items within the queue's timeout and appends them if the queue
     * has not moved on in the meantime.
     */
    private suspend fun resolveNext(): Any? {
        val item = this.third as BaseCategory
        val queue = this.first as PlaybackQueue
        val history = queue.history

        val result = try {
            withTimeout(
                queue.resetDelay, MultiStepCoroutine(
                    queue,
                    item,
                    null,
                    13
                ) as suspend CoroutineScope.() -> List<*>?
            )
        } catch (ignored: TimeoutCancellationException) {
            null
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            null
        }

        // A changed generation or a stopped queue means this result is stale and is dropped.
        if (number == queue.generation && queue.isPlaying) {
            // The last history entry must still be the one this load started from; otherwise
            // another step already moved the queue.
            if (history.lastOrNull() === this.second) {
                queue.skipJob = null
                history.removeAt(history.lastIndex)
                queue.appendItem(
                    item, when {
                        // A failed or timed-out load falls back to the backward policy, while an
                        // empty result falls back to the forward policy.
                        result == null -> listOf(queue.backwardPolicy)

                        result.isEmpty() -> listOf(queue.forwardPolicy)

                        else -> result
                    }
                )
            }
        }
        return Unit
    }

    /**
     * Reconciles every download id stored as a key in the "system_downloads" preferences.
     */
    private suspend fun reconcileDownloads(): Any? {
        val context = this.third as Context

        val keys = context.getSharedPreferences(
            "system_downloads", Context.MODE_PRIVATE
        ).all.keys.toList()
        for (key in keys) {
            val id = key.toLongOrNull()
            if (id != null) {
                // Keys that do not parse as numbers are skipped.
                val downloadId = id.toLong()
                SystemDownloadCoordinator.handleDownloadResult(context, downloadId, true)
            }
        }
        return Unit
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        1 -> resolveNext()

        else -> reconcileDownloads()
    }
}
