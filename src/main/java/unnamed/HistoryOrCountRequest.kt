/*
 * Invoking this suspend function object fetches history from the holder's host when mode is 0, and
 * a count otherwise.
 */
package unnamed

internal class HistoryOrCountRequest(
    private val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val holder: DriverProfileRepository
) : suspend () -> GamApiResult {
    override suspend fun invoke(): GamApiResult = when (mode) {
        0 -> (holder.host as RemoteDataSource).fetchHistory()
        else -> (holder.host as RemoteDataSource).fetchCount()
    }
}
