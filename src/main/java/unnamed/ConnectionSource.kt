package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The account server's stored session (ServerDiscoveryJob reads its "access_token"). Other files
 * outside the build use this name for other things.
 */
class ConnectionSource(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("account_auth", Context.MODE_PRIVATE)
}
