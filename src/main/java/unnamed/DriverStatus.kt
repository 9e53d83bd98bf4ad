package unnamed

import com.dradabex.network.GamDriver

/** What TokenManager knows about the signed-in gamification driver. */
sealed class DriverStatus {
    /** Gamification is disabled. */
    object SignedOut : DriverStatus()

    /** No valid token yet; the driver has not been looked up. */
    object Unresolved : DriverStatus()

    /** The token could not be obtained or refreshed. */
    object Expired : DriverStatus()

    /** The token is valid but no driver profile exists yet. */
    object NoDriver : DriverStatus()

    data class DriverState(val driver: GamDriver) : DriverStatus()
}
