/*
 * Keeps an access token and the driver status derived from it, with token reads and clears
 * serialized by a mutex. getToken returns the stored token while it is more than five minutes from
 * expiry. Otherwise refreshToken exchanges a value from tokenFetcher through api.deleteItem, saves
 * the new token and driver to prefs, and publishes the result on driverState. Every failure path
 * in refreshToken sets Expired and returns null. When isEnabled is false, getToken and clearToken
 * set SignedOut instead.
 */
package unnamed

import android.util.Log
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

import com.dradabex.network.GamDriver

class TokenManager(
    private val api: RemoteDataSource,
    val prefs: GamTokenStore,
    private val tokenFetcher: suspend (forceRefresh: Boolean) -> String?,
    private val isEnabled: () -> Boolean,
) {

    /**
     * Milliseconds since the epoch; the five-minute margin in isTokenValid uses the same unit.
     */
    val clock: () -> Long = { System.currentTimeMillis() }
    private val mutex = Mutex()

    /**
     * Computed once at construction without the mutex. A valid token with no saved driver starts
     * as Unresolved, which the first getToken replaces.
     */
    private val _driverState = MutableStateFlow<DriverStatus>(
        when {
            !isEnabled() -> DriverStatus.SignedOut
            isTokenValid() -> prefs.getDriver()?.let { DriverStatus.DriverState(it) } ?: DriverStatus.Unresolved
            else -> DriverStatus.Unresolved
        },
    )
    val driverState: StateFlow<DriverStatus> = _driverState.asStateFlow()

    suspend fun getToken(): String? {
        // Stops concurrent callers from each running a refresh; refreshToken itself takes no lock,
        // so calling it directly bypasses this.
        mutex.lock()
        try {
            if (!isEnabled()) {
                _driverState.value = DriverStatus.SignedOut
                return null
            }
            if (isTokenValid()) {
                // Only SignedOut, Expired and Unresolved are replaced here; any other state is left
                // as it is while the token stays valid.
                if (_driverState.value == DriverStatus.SignedOut ||
                    _driverState.value == DriverStatus.Unresolved ||
                    _driverState.value == DriverStatus.Expired
                ) {
                    // A valid token with no saved driver maps to NoDriver here rather than
                    // Unresolved.
                    _driverState.value =
                        prefs.getDriver()?.let { DriverStatus.DriverState(it) }
                            ?: DriverStatus.NoDriver
                }
                return prefs.getToken()
            }
            return refreshToken()
        } finally {
            mutex.unlock(null)
        }
    }

    // Tries at most twice; a 401 leads to one more attempt with a forced refresh.
    suspend fun refreshToken(): String? {
        // Starts false and is passed as forceRefresh, so the first attempt does not force a
        // refresh and only a retry after a 401 does.
        val holder = kotlin.jvm.internal.Ref.BooleanRef()
        for (iteration in 0 until 2) {

            val accountId = tokenFetcher(holder.element)
            if (accountId == null) {
                Log.w("GamAuthManager", "No Aristway token available")
                _driverState.value = DriverStatus.Expired
                return null
            }

            when (val result = api.deleteItem(accountId)) {
                is EtagResult -> {
                    val response = result.data as GamClaimDriverResponse
                    val token = response.accessToken
                    val expiresAt = response.expiresIn
                    prefs.saveToken(expiresAt, clock(), token)
                    prefs.saveDriver(response.driver)
                    val driver = response.driver
                    _driverState.value =
                        driver?.let { DriverStatus.DriverState(it) } ?: DriverStatus.NoDriver
                    return response.accessToken
                }

                is ApiError -> {
                    // Example: a 401 on the first attempt sets the flag and loops; a second 401
                    // finds the flag already set, so it is logged and Expired is published.
                    if (result.status == 401 && !holder.element) {
                        holder.element = true
                        continue
                    }
                    Log.w("GamAuthManager", "Exchange failed: ${result.status} ${result.message}")
                    _driverState.value = DriverStatus.Expired
                    return null
                }

                is NetworkError -> {
                    Log.w("GamAuthManager", "Exchange network error: ${result.error.message}")
                    _driverState.value = DriverStatus.Expired
                    return null
                }

                Cancelled, ApiPending -> {
                    _driverState.value = DriverStatus.Expired
                    return null
                }
            }
        }
        _driverState.value = DriverStatus.Expired
        return null
    }

    // A token counts as expired five minutes before its stored expiry time.
    fun isTokenValid(): Boolean {
        val token = prefs.getToken() ?: return false
        if (token.isEmpty()) return false
        // Example: with an expiry of 1,000,000, the token is valid only while clock() is below
        // 700,000.
        return clock() < prefs.getExpiresAt() - 300_000L
    }

    fun setDriver(driver: GamDriver) {
        prefs.saveDriver(driver)
        // Replaces the published driver only when one is already shown; in any other state the
        // driver is only saved, unlike publishDriver.
        if (_driverState.value is DriverStatus.DriverState) {
            _driverState.value = DriverStatus.DriverState(driver)
        }
    }

    /** Publishes [driver] as the current driver whatever the state was (after a driver claim). */
    fun publishDriver(driver: GamDriver) {
        _driverState.value = DriverStatus.DriverState(driver)
    }

    suspend fun clearToken(): DriverStatus {
        mutex.lock()
        try {
            if (!isEnabled()) {
                _driverState.value = DriverStatus.SignedOut
            } else {
                // Removing both keys makes isTokenValid fail, so the refreshToken call below must
                // fetch a new token. refreshToken is called directly because the mutex is already
                // held and kotlinx Mutex is not reentrant, so calling getToken here would
                // deadlock.
                prefs.preferences.edit {
                    remove("gam_token")
                    remove("gam_token_expires_at")
                }
                refreshToken()
            }
        } finally {
            mutex.unlock(null)
        }
        // Read after unlocking, so another caller may already have changed the state.
        return _driverState.value
    }
}
