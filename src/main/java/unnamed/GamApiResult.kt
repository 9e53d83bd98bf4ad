package unnamed

/**
 * Outcome of a gamification API call: [EtagResult] (success, with the data and its etag),
 * [ApiError] (the server answered with an error), [NetworkError] (no answer), [ApiPending]
 * (no call was made: gamification is off or there is no auth) and [Cancelled].
 * Not sealed: the Java EtagResult extends it.
 */
abstract class GamApiResult

/**
 * An error answer: the HTTP [status], the server's error [code] (e.g. "reward_not_found"), an
 * optional [message] and, for a 429, the seconds of its Retry-After header ([retryAfter]).
 */
data class ApiError @JvmOverloads constructor(val status: Int, val code: String, val message: String?, val retryAfter: Int? = null) : GamApiResult()

/** The call failed before an answer arrived. */
data class NetworkError(val error: Throwable) : GamApiResult()

/** GamificationRepository's name for the results: ApiResult<T> is GamApiResult. */
typealias ApiResult<T> = GamApiResult

/** Gamification is disabled, so no call was made. */
object ApiPending : GamApiResult()

/** The call was cancelled. */
object Cancelled : GamApiResult()
