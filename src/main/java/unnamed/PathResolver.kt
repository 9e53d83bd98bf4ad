package unnamed

import android.content.Context
import android.util.Log

/**
 * STAND-IN for the account server login that fetches a new access token into
 * [ConnectionSource] (ServerDiscoveryJob.checkAccessToken). The account server can't be had
 * here, so no token is fetched or stored: callers see no token, as when the login is refused.
 */
class PathResolver(private val context: Context) {
    suspend fun fetchToken() {
        Log.w("PathResolver", "Account server not available: no access token fetched")
    }
}
