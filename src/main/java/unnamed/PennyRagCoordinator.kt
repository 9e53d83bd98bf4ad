/*
 * Builds prompt context for a model from the driver's words, the latest telemetry snapshot and an
 * eleven-entry landmark buffer. stop cancels and forgets the tracked jobs. It also clears the
 * shared companion instance, but only when that instance is this coordinator.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Job

internal class PennyRagCoordinator(
    private val scope: CoroutineScopeHolder,
    private val events: EventFlow,
    private val memoryStore: PeriodicRefresher?,
    private val telemetrySource: HostCallbacks?,
) {
    private val channel = MultiRoleHelper<Landmark>(MEMORY_BUFFER_LENGTH)
    private val jobs = mutableListOf<Job>()

    @Volatile private var telemetry: TelemetrySnapshot = TelemetrySnapshot.EMPTY

    /** Builds the prompt context from the driver's words, current telemetry and recent landmarks. */
    suspend fun buildDriverContext(driverText: String): String {
        val recent = channel.snapshot()
        // The volatile field is read once, so all telemetry values in the output come from one
        // snapshot.
        val snap = telemetry
        val now = System.currentTimeMillis()
        return buildString {
            append("DRIVER_SAID: \"").append(driverText).append("\"\n")
            append("TELEMETRY: speed=")
            // Speed is rounded to zero decimals, so 12.6 becomes "13". Heading is truncated, so
            // 271.9 becomes "271".
            append("%.0f".format(snap.speed)).append("m/s heading=")
            append(snap.heading.toInt()).append("deg street=\"").append(snap.street).append("\"")
            if (recent.isNotEmpty()) {
                append("\nRECENT_LANDMARKS:")
                recent.forEach { e ->
                    val age = ((now - e.time) / 1000).coerceAtLeast(0)
                    append("\n- ").append(e.text)
                    append(" (landmark, ").append(age).append("s ago)")
                }
            }
        }
    }

    fun stop() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        // A coordinator that has already been replaced does not clear its successor's
        // registration.
        if (instance == this) instance = null
        Log.d("PennyRAGCoordinator", "stopped")
    }

    companion object {
        private const val MEMORY_BUFFER_LENGTH = 11

        @Volatile var instance: PennyRagCoordinator? = null
    }
}
