package unnamed

import com.dradabex.network.GamDriver

/**
 * Answer of the token exchange (RemoteDataSource.deleteItem(accountId) as TokenManager calls it):
 * the gamification [token], its lifetime [expiresAt] in seconds (MultiRoleHelper.saveToken takes
 * it as expiresInSeconds) and the signed-in [driver], null while none exists.
 */
data class GamAuthResponse(val token: String, val expiresAt: Long, val driver: GamDriver?)
