package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The OBD2 connection phase and the latest engine readings, shared by Obd2Service and its screens.
 */
object Obd2StateHolder {
    private val phaseFlow = MutableStateFlow(ConnectionPhase.DISCONNECTED)
    val phase: StateFlow<ConnectionPhase> = phaseFlow

    val carData = MutableStateFlow(CarDataState())

    fun setPhase(phase: ConnectionPhase) {
        phaseFlow.value = phase
    }

    /**
     * Turns the data bytes of one PID reply into its reading. A PID with too few bytes, or one that
     * is not read here, leaves the readings as they were.
     */
    fun publish(pid: Int, bytes: List<Int>) {
        val data = carData.value
        val next = when (pid) {
            // RPM is (A*256+B)/4, e.g. bytes 0x1A,0xF8 give (26*256+248)/4 = 1726.
            0x0C -> if (bytes.size >= 2) data.copy(rpm = (bytes[0] * 256 + bytes[1]) / 4) else null
            0x0D -> if (bytes.isNotEmpty()) data.copy(speed = bytes[0]) else null
            // Scales 0..255 to a percentage, e.g. 128 gives 50 and 255 gives 100.
            0x04 -> if (bytes.isNotEmpty()) data.copy(throttle = bytes[0] * 100 / 255) else null
            // Offset by 40, so byte 0 gives -40 and 130 gives 90.
            0x05 -> if (bytes.isNotEmpty()) data.copy(coolantTemp = bytes[0] - 40) else null
            else -> null
        } ?: return
        carData.value = next.copy(activePids = data.activePids + pid)
    }
}
