package unnamed

/**
 * Outcome of a gamification API call: [EtagResult] (success, with the data and its etag),
 * [ApiError] (the server answered with an error), [NetworkError] (no answer), [ApiPending]
 * (no call was made: gamification is off or there is no auth) and [Cancelled].
 * Not sealed: the Java EtagResult extends it.
 */
abstract class ApiResult2

/**
 * An error answer: the HTTP [status], the server's error [code] (e.g. "reward_not_found"), an
 * optional [message] and, for a 429, the seconds of its Retry-After header ([retryAfter]).
 */
data class ApiError @JvmOverloads constructor(val status: Int, val code: String, val message: String?, val retryAfter: Int? = null) : ApiResult2()

/** The call failed before an answer arrived. */
data class NetworkError(val error: Throwable) : ApiResult2()

/** GamificationRepository's name for the results: ApiResult<T> is ApiResult2. */
typealias ApiResult<T> = ApiResult2

/** Gamification is disabled, so no call was made. */
object ApiPending : ApiResult2()

/** The call was cancelled. */
object Cancelled : ApiResult2()
