package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the screen lock is on; StateCollector collects it for the notification list. */
object LockState {
    @JvmField
    val status = MutableStateFlow(false)
}
