/*
 * Waits, then clears its own job field before acting: mode 0 waits startDelay and calls
 * resolveCurrent, while other modes wait timeout and call stop.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedResetTask(
    private val mode: Int,
    private val owner: PlaybackQueue,
) {
    suspend fun run() {
        if (mode == 0) {
            delay(owner.startDelay)
            owner.rollJob = null
            owner.resolveCurrent()
        } else {
            delay(owner.timeout)
            owner.resetJob = null
            owner.stop()
        }
    }
}
