package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PlaybackQueue's timers as a launchable block: mode 0 advances the roll after startDelay, mode 1
 * closes the board after timeout (DelayedResetTask does the work).
 */
class QueueTimerCoroutine(
    private val queue: PlaybackQueue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DelayedResetTask(mode, queue).run()
}
