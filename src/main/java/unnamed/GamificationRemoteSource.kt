package unnamed

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Response

/**
 * The gamification server as DriverProfileRepository's remote source ([api] with the session
 * token from [tokenProvider], sent as a Bearer token, the type GamClaimDriverResponse gives). Only
 * the event upload's endpoint is named in the app; every other call answers NetworkError: the
 * screens show the offline state, as they do when the server can't be reached.
 */
class GamificationRemoteSource(
    private val api: ApiService,
    private val tokenProvider: suspend () -> String?,
) : RemoteDataSource {

    private fun unreachable(call: String): GamApiResult {
        Log.w("GamificationRemote", "$call: no endpoint known for the gamification server")
        return NetworkError(IOException("Gamification server endpoint unknown: $call"))
    }

    override suspend fun fetchStatus(statusKey: String) = unreachable("fetchStatus")
    override suspend fun updateEntry(entryKey: String) = unreachable("updateEntry")
    override suspend fun loadPage(page: Int) = unreachable("loadPage")
    override suspend fun deleteItem(itemId: String) = unreachable("deleteItem")
    override suspend fun submitReport(eventsRequest: GamEventsRequest) =
        answer { api.send("Bearer " + tokenProvider(), eventsRequest) }

    /**
     * A success is the body with its ETag; an error answer is its status, the server's error code
     * (GamError) and, for a 429, the Retry-After seconds; no answer is a NetworkError.
     */
    private suspend fun answer(call: suspend () -> Response<*>): GamApiResult = try {
        val response = call()
        if (response.isSuccessful) {
            EtagResult(response.body(), response.headers()["ETag"])
        } else {
            val error = try {
                Gson().fromJson(response.errorBody()?.charStream(), GamError::class.java)
            } catch (e: Exception) {
                null
            }
            ApiError(response.code(), error?.error.orEmpty(), response.message(), response.headers()["Retry-After"]?.toIntOrNull())
        }
    } catch (e: IOException) {
        NetworkError(e)
    }
    override suspend fun fetchHistory() = unreachable("fetchHistory")
    override suspend fun removeItem(itemKey: String) = unreachable("removeItem")
    override suspend fun fetchCount() = unreachable("fetchCount")
    override suspend fun fetchSettings(settingsKey: String) = unreachable("fetchSettings")
    override suspend fun sendRequest(updateRequest: DriverUpdateRequest) = unreachable("sendRequest")
    override suspend fun queryRecords(recordId: String, limit: Int?, filter: String) = unreachable("queryRecords")
    override suspend fun fetchDevice(deviceId: String) = unreachable("fetchDevice")
    override suspend fun uploadFile(fetchRequest: FetchRequest) = unreachable("uploadFile")
    override suspend fun fetchProfile(profileId: String) = unreachable("fetchProfile")
    override suspend fun fetchQuests(etag: String?) = unreachable("fetchQuests")
}
