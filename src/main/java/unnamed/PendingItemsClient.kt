package unnamed

import com.dradabex.network.DradaBexServerApi

/**
 * Counts a connected device's shared items in a status (ConnectionManager's pending count,
 * MultiStepCoroutine case 16), from the device's item list (GET /items).
 */
class PendingItemsClient(private val api: DradaBexServerApi) {
    suspend fun fetchPendingCount(query: PendingQuery): Result<Int> = runCatching {
        val response = api.getItems()
        if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code())
        response.body().orEmpty().count { it.status == query.status }
    }
}
