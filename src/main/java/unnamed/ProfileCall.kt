package unnamed

/**
 * DriverProfileRepository.getDriverProfile's quests fetch as a suspend function: a forced refresh
 * asks without the cached etag, otherwise the cached etag goes with it. The completion argument of
 * the compiled form is not kept.
 */
class ProfileCall(
    val source: DriverProfileRepository,
    val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> GamApiResult {

    override suspend fun invoke(): GamApiResult {
        val etag = if (forceRefresh) null else synchronized(source.stateLock!!) { source.cachedEtag as String? }
        return (source.host as RemoteDataSource).fetchQuests(etag)
    }
}
