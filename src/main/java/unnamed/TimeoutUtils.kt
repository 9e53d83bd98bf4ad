package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object TimeoutUtils {
    @JvmField
    val defaultSpec = SpecFactory(13)

    /**
     * Draws [content] on a panel surface with the given colors and a shadow elevation remembered once.
     */
    @Composable
    fun ElevatedPanel(
        modifier: PanelModifier,
        shape: PanelShape,
        colors: PanelColors,
        elevation: PanelElevation,
        content: PanelContent
    ) {
        val containerColor = colors.containerColor
        val contentColor = colors.contentColor
        val defaultElevation = elevation.defaultElevation
        // The remember call keeps the first elevation, so later changes to
        // elevation.defaultElevation do not reach the surface.
        val shadowElevation = remember { mutableStateOf(Dimension(defaultElevation)) }
        PanelSurface.Surface(modifier, shape, containerColor, contentColor, shadowElevation.value.value) {
            ContentColumn(content)
        }
    }

    fun <T> awaitCall(coroutine: TimeoutJob, block: suspend TimeoutJob.() -> T): Any? {
        val handle = DelaySupport.delayOf(coroutine.continuation.context)
            .scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.jobContext)
        // Disposes the scheduled timeout when the coroutine completes, so a block that finishes
        // early leaves no pending timer.
        JobHooks.onCompletion(coroutine, true, DisposeOnCompletion(handle))
        // Starts the block without dispatching, in the caller's thread. It returns the result at
        // once or signals a suspension.
        return UndispatchedStart.start(coroutine, false, coroutine, block)
    }

    fun averageProgress(layout: TextLineLayout): Int {
        val lines = layout.lines
        if (lines.isEmpty()) return 0
        var total = 0
        for (i in lines.indices) {
            val line = lines[i]
            total += line.progress
        }
        // Integer division truncates before the offset is added. For example, progress 1 and 2
        // give 3/2 = 1, plus progressOffset.
        return total / lines.size + layout.progressOffset
    }

    /**
     * Runs [block] inside a coroutine that is cancelled after [timeMillis].
     *
     * Throws [TimedOutException] if the block does not finish within [timeMillis],
     * and right away if [timeMillis] is less than or equal to 0 ms.
     *
     * The work is run in the **caller's** scope and job hierarchy.
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend TimeoutJob.() -> T): T {
        // A time of zero or less throws before any coroutine or timer is created.
        if (timeMillis <= 0L) throw TimedOutException("Timed out immediately", null)
        return suspendCoroutineUninterceptedOrReturn { cont ->
            awaitCall(TimeoutJob(timeMillis, cont), block)
        }
    }

    /**
     * Runs [block] inside a cancellable coroutine, returning `null` on timeout
     * or if [timeMillis] is less than or equal to 0 ms.
     */
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend TimeoutJob.() -> T): T? {
        // A time of zero or less returns null without running the block.
        if (timeMillis <= 0L) return null
        var coroutine: TimeoutJob? = null
        return try {
            suspendCoroutineUninterceptedOrReturn { cont ->
                val timeoutJob = TimeoutJob(timeMillis, cont)
                coroutine = timeoutJob
                awaitCall(timeoutJob, block)
            }
        } catch (e: TimedOutException) {
            // Only swallow if WE are the ones who cancelled this waiter.
            // Otherwise re-throw so the outer scope sees the true cause.
            if (e.coroutine === coroutine) null else throw e
        }
    }

    /**
     * Waits up to five seconds for a queued result, else returns the default one.
     */
    fun awaitResult(context: Context, packageName: String, receiverClassName: String): ConnectionResult {
        val connection = ResultConnection(context, packageName, receiverClassName)

        val result = try {
            (connection.results as LinkedBlockingQueue<*>).poll(5000L, TimeUnit.MILLISECONDS) as ConnectionResult?
        } catch (e: InterruptedException) {
            // An interrupted wait is treated like a timeout and gives the default result.
            null
        }

        return result ?: ResultConnection.defaultResult()
    }
}
