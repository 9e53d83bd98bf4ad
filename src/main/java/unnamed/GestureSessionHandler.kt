/*
 * Pointer-input node that launches coroutines turning main-pass events of kind 4 and 5 into
 * session open and close messages emitted on controller. It tracks one session in active, and a
 * new open is ignored while one is held. Reset, cancel, stop and detach all lead to cancelSession,
 * which reports the close through controller.cancel rather than emit. controller must be assigned
 * before any event arrives.
 */
package unnamed

import kotlinx.coroutines.launch

class GestureSessionHandler : BaseModifierNode(), HoverIconProvider {
    var active: Session? = null

    override fun isEnabled() = false
    override fun onReset() = onStop()
    override fun onCancel() = cancelSession()
    override fun onStop() = cancelSession()
    override fun onDetach() = onStop()
    override fun onDestroy() = Unit
    override fun timeoutMillis() = UNSET_LONG

    override fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) return
        // Event kind 4 opens a session, kind 5 closes it.
        when (event.kind) {
            4 -> coroutineScope.launch { openSession() }
            5 -> coroutineScope.launch { closeSession() }
        }
    }

    private suspend fun openSession() {
        if (active != null) return
        val session = Session()
        controller.emit(session)
        active = session
    }

    private suspend fun closeSession() {
        active?.let {
            controller.emit(SessionClose(it))
            active = null
        }
    }

    fun cancelSession() {
        active?.let {
            controller.cancel(SessionClose(it))
            active = null
        }
    }

    lateinit var controller: FlowCollector4
}
