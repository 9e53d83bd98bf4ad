package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the driving lock is on (message text hidden while driving). StateCollector collects
 * [status] for the notification list; ClickHandler and MessageFragment read the same flow as
 * `shared.active`.
 */
object LockState {
    @JvmField
    val status = MutableStateFlow(false)

    @JvmField
    val shared = Holder(status)

    class Holder(@JvmField val active: MutableStateFlow<Boolean>)
}
