package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MessageFragment's view-scoped watcher (kind 1): the message body is shown again each time the
 * driving lock turns on or off, so it hides while driving and comes back when the car stops.
 * The completion argument is the launcher's slot and is not used.
 */
class MessageCoroutine(
    private val fragment: MessageFragment,
    private val messageKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LockState.shared.active.collect { MessageFragment.updateBody(fragment, messageKey) }
    }
}
