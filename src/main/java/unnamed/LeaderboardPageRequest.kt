package unnamed

/**
 * UsernameAvailabilityViewModel's leaderboard page load as a suspend function: [limit] entries of
 * the [scope] leaderboard from [pageToken] on (the first page without one), through the remote
 * source's leaderboard query. The completion argument of the compiled form is not kept.
 */
class LeaderboardPageRequest(
    val source: DriverProfileRepository,
    val scope: String,
    val limit: Int,
    val pageToken: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> GamApiResult {

    override suspend fun invoke(): GamApiResult = (source.host as RemoteDataSource).queryRecords(scope, limit, pageToken.orEmpty())
}
