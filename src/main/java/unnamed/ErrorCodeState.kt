package unnamed

import androidx.annotation.StringRes

/**
 * A one-off error event of the leaderboard screen (UsernameAvailabilityViewModel's events): the
 * message to show while the loaded entries stay on screen.
 */
data class ErrorCodeState(@StringRes val message: Int)
