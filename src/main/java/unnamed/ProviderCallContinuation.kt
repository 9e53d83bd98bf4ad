package unnamed

/**
 * One remote call of DriverProfileRepository as a suspend function: kind picks the call and key is
 * its argument (0 fetchProfile, 1 fetchSettings, 2 removeItem, 3 fetchStatus, 4 fetchDevice).
 * The completion argument of the compiled form is not kept: the compiler makes the continuation.
 */
class ProviderCallContinuation(
    val source: DriverProfileRepository,
    val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend () -> GamApiResult {

    /**
     * The call's result, or its suspension, is handed straight back to the caller.
     */
    override suspend fun invoke(): GamApiResult {
        val remote = source.host as RemoteDataSource
        return when (kind) {
            0 -> remote.fetchProfile(key)
            1 -> remote.fetchSettings(key)
            2 -> remote.removeItem(key)
            3 -> remote.fetchStatus(key)
            else -> remote.fetchDevice(key)
        }
    }
}
