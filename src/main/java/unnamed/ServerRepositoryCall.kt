/*
 * Wraps two GET calls on the repository's service API into Result values and logs each request,
 * status and outcome. Neither method throws: an error status or any exception raised during the
 * call comes back as a failure.
 */
package unnamed

import android.util.Log
import com.dradabex.dto.SharedItem

class ServerRepositoryCall(
    private val repository: ServerRepository,
) {

    suspend fun fetchItems(): Result<List<SharedItem>> {
        return try {
            Log.d(TAG, "Calling GET /items...")
            // The repository's api is cast to ServiceApi on every call, and a failing cast lands
            // in the catch below as a failure.
            val apiResponse = (repository.api as ServiceApi).getItems()
            val resp = apiResponse.response

            Log.d(TAG, "Items response: code=${resp.code}, success=${resp.isSuccessful}")

            if (resp.isSuccessful) {
                // A successful response with no body counts as an empty list rather than a
                // failure.
                val body = apiResponse.body ?: emptyList()
                Log.d(TAG, "✓ Fetched ${body.size} items")
                body.forEachIndexed { index, item ->
                    Log.d(TAG, "  [$index] id=${item.id}, type=${item.type}, title=${item.title}")
                }
                Result.success(body)
            } else {
                Log.e(TAG, "✗ Failed to fetch items: ${resp.code} ${resp.message}")
                Result.failure(Exception("Failed to fetch items: ${resp.message}"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "✗ Fetch items exception", e)
            Result.failure(e)
        }
    }

    suspend fun ping(): Result<Map<String, Any>> {
        return try {
            Log.d(TAG, "Calling GET /ping...")
            val apiResponse = (repository.api as ServiceApi).ping()
            val resp = apiResponse.response

            Log.d(TAG, "Ping response: code=${resp.code}, success=${resp.isSuccessful}")

            if (resp.isSuccessful) {
                // Unlike fetchItems, a successful ping with no body counts as a failure.
                val map = apiResponse.body
                if (map != null) {
                    Log.d(TAG, "✓ Ping successful: $map")
                    Result.success(map)
                } else {
                    Log.w(TAG, "✗ No ping response body received")
                    Result.failure(Exception("No ping response received"))
                }
            } else {
                Log.e(TAG, "✗ Ping failed: ${resp.code} ${resp.message}")
                Result.failure(Exception("Ping failed: ${resp.message}"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "✗ Ping exception", e)
            Result.failure(e)
        }
    }

    companion object {
        private const val TAG = "ServerRepository"
    }
}
