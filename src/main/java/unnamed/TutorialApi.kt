package unnamed

import com.dradabex.dto.TutorialPayload
import retrofit2.Response
import retrofit2.http.GET

/**
 * The tutorial server TutorialRepository polls for a newer tutorial payload. The first commit does
 * not keep the request path; "tutorials" names the payload it serves.
 */
interface TutorialApi {
    @GET("tutorials")
    suspend fun fetch(): Response<TutorialPayload>
}
