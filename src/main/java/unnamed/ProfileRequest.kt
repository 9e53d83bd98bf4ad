package unnamed

/**
 * DriverProfileRepository's avatar change as a suspend function: the avatar id goes to the
 * RemoteDataSource call that takes an int (loadPage). The completion argument of the compiled form
 * is not kept.
 */
class ProfileRequest(
    val avatarId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val source: DriverProfileRepository,
) : suspend () -> GamApiResult {

    override suspend fun invoke(): GamApiResult = (source.host as RemoteDataSource).loadPage(avatarId)
}
