/*
 * Loops until the scope is cancelled, sending a mode 01 request for each PID and decoding RPM,
 * speed, throttle and coolant temperature into fields. Those fields keep their values across
 * cycles, so a PID that stops answering still reports its last reading. After each pass, the
 * current values are published as one ObdSnapshot and a broadcast is sent.
 */
package unnamed

import android.content.Intent
import com.dradabex.service.obd2.Obd2Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls a set of OBD-II PIDs via [service] and writes the results into
 * [ObdSnapshotHolder.state], broadcasting a data-update intent after each cycle.
 */
internal class Obd2Poller(
    private val pids: Set<Int>,
    private val service: Obd2Service
) {
    private var rpm: Int? = null
    private var speed: Int? = null
    private var throttle: Int? = null
    private var coolantTemp: Int? = null

    suspend fun run(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) break

            for (pid in pids) {
                if (!scope.isActive) break
                // The PID is formatted as two uppercase hex digits, so 0x0C becomes "010C".
                val response = service.sendCommand(
                    String.format("01%02X", pid),
                    2000L
                )
                // No response: move on to the next PID without waiting
                if (response == null) continue
                parse(pid, response)
                delay(150)
            }

            ObdSnapshotHolder.state.value = ObdSnapshot(
                rpm = rpm,
                speed = speed,
                throttle = throttle,
                coolantTemp = coolantTemp,
                activePids = pids
            )
            service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))

            // With no PIDs the inner loop never delays, so this pause keeps the loop from
            // spinning.
            if (pids.isEmpty()) delay(1000)
        }
    }

    private fun parse(pid: Int, response: String) {
        when (pid) {
            // RPM is (A*256+B)/4, so bytes 26 and 248 give 1726.
            0x0C -> ObdResponseParser.extractPayload(pid, response)
                ?.takeIf { it.size >= 2 }
                ?.let { payload -> rpm = ((payload[0].toInt() * 256) + payload[1].toInt()) / 4 }

            0x0D -> ObdResponseParser.extractPayload(pid, response)
                ?.takeIf { it.isNotEmpty() }
                ?.let { speed = it[0].toInt() }

            // Maps 0 to 255 onto a percentage using integer division, so 128 gives 50.
            0x04 -> ObdResponseParser.extractPayload(pid, response)
                ?.takeIf { it.isNotEmpty() }
                ?.let { throttle = it[0].toInt() * 100 / 255 }

            // An offset of 40, so 130 gives 90.
            0x05 -> ObdResponseParser.extractPayload(pid, response)
                ?.takeIf { it.isNotEmpty() }
                ?.let { coolantTemp = it[0].toInt() - 40 }
        }
    }
}
