/*
 * Emits START at once while subscribers exist; otherwise it waits startDelay, sends STOP and waits
 * stopDelay if that is positive, then resets the replay cache.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun collectSharingCommands(
    replayConfig: ReplayConfig,
    flowCollector: FlowCollector3,
    subscriptionCount: Int
) {
    if (subscriptionCount > 0) {
        flowCollector.emit(SharingCommand.START)
        return
    }
    delay(replayConfig.startDelay)
    if (replayConfig.stopDelay > 0L) {
        flowCollector.emit(SharingCommand.STOP)
        delay(replayConfig.stopDelay)
    }
    flowCollector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
