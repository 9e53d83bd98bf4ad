package unnamed

internal class ActionRunner2(
    private val mode: Int,
    private val holder: DriverProfileRepository
) {
    /**
     * Mode 0 returns history; every other mode returns the count.
     */
    suspend fun run(): Any? = when (mode) {
        0 -> holder.host.fetchHistory()
        else -> holder.host.fetchCount()
    }
}
