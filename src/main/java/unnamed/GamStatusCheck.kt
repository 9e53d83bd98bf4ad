package unnamed

import com.dradabex.R
import com.dradabex.extension.preference.PreferenceHelper
import kotlinx.coroutines.CoroutineScope

/**
 * UsernameAvailabilityViewModel's gamification jobs, launched as coroutine blocks. The completion
 * argument of the compiled form is not kept: the compiler makes the continuation.
 */
class GamStatusCheck(
    val owner: UsernameAvailabilityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tokenManager = owner.repository.sessionTokenManager as TokenManager
        // Kind 0 works out the account's gamification status for the UI; any other kind refreshes
        // the driver record.
        if (kind == 0) {
            val uiState = owner.uiState
            // A missing application context or a failing preference read both fall back to the
            // defaults, so this branch never throws on preferences.
            val prefs = owner.getApplication<android.app.Application>().applicationContext?.let {
                try { PreferenceHelper.defaultPrefs(it) } catch (_: Exception) { DefaultPreferences.fallback }
            } ?: DefaultPreferences.fallback
            // Only the account stored as 1, which is also the default, gets a status check; any
            // other account goes idle without showing loading.
            if (prefs.getInt("pref_user_account_current_user", 1) != 1) {
                uiState.value = IdleState
                return
            }
            uiState.value = LoadingState
            val cached = tokenManager.driverState.value
            // An already known driver, or a valid token without a driver, skips the network
            // refresh.
            val next = if (cached is DriverStatus.DriverState || cached == DriverStatus.NoDriver) {
                cached
            } else {
                tokenManager.getToken()
                tokenManager.driverState.value
            }
            when (next) {
                is DriverStatus.DriverState -> owner.reload(true)
                DriverStatus.NoDriver -> uiState.value = TokenExchangeState
                DriverStatus.SignedOut -> uiState.value = IdleState
                else -> {
                    uiState.value = ErrorState(R.string.gam_error_offline)
                }
            }
        } else {
            val r1 = owner.repository.fetchCount()
            val summary = if (r1 is EtagResult) r1 else null
            if (summary != null) {
                val gam = (summary.data as LifetimeSummary).driver()
                if (gam != null) {
                    val driverTag = gam.driverTag
                    // A blank or missing driver tag leaves the stored driver untouched.
                    if (driverTag != null && !driverTag.isBlank()) {
                        tokenManager.setDriver(gam)
                    }
                }
            }
        }
    }
}
