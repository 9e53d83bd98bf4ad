package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The gamification server's Retrofit interface (DriverProfileRepository builds it on
 * R.string.gamification_base_url). Its calls take the authorization and the request body, as the
 * app's other authorized calls do (AuthApi.verifyPlayPurchase). Only the event upload's path is
 * named in the app ("POST /events", relative to the base URL); the other calls name none, so
 * they are not declared and GamificationRemoteSource answers them as unreachable.
 */
interface ApiService {
    /** A batch of queued events (the first commit's send(String, SendRequest)). */
    @POST("events")
    suspend fun send(@Header("Authorization") authorization: String, @Body request: GamEventsRequest): Response<UploadResponse>
}
