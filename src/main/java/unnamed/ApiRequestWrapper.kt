package unnamed

/**
 * One request-body call of DriverProfileRepository as a suspend function (the repository runs it
 * through invokeWithTokenRetry): kind 1 sends a driver update, 2 a driver profile merge and 3 a
 * batch of events, each to the one RemoteDataSource call that takes that body. The completion
 * argument of the compiled form is not kept: the compiler makes the continuation.
 */
class ApiRequestWrapper(
    val source: DriverProfileRepository,
    val body: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend () -> GamApiResult {

    override suspend fun invoke(): GamApiResult {
        val remote = source.host as RemoteDataSource
        return when (kind) {
            1 -> remote.sendRequest(body as DriverUpdateRequest)
            2 -> remote.uploadFile(body as FetchRequest)
            else -> remote.submitReport(body as GamEventsRequest)
        }
    }
}
