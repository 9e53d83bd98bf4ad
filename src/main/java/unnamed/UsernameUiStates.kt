package unnamed

import androidx.annotation.StringRes

// States of the driver-tag screen (UsernameAvailabilityViewModel.uiState) that GamStatusCheck and
// SessionSyncCoroutine publish besides the view model's own ActiveState.

/** Nothing to show: gamification is off for this account, or the driver is signed out. */
object IdleState

/** The account's gamification status is being worked out. */
object LoadingState

/** A valid token but no driver yet: the screen asks for a driver tag. */
object TokenExchangeState

/** The status could not be worked out; [message] says why. */
data class ErrorState(@StringRes val message: Int)
