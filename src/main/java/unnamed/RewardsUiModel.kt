package unnamed

import androidx.annotation.StringRes

/**
 * What the rewards screen shows (RewardsViewModel.state): loading, a message in place of the
 * list, or the claimed rewards by tier.
 */
sealed class RewardsUiState {
    object Loading : RewardsUiState()

    data class Message(@StringRes val message: Int) : RewardsUiState()

    data class Ready(val xp: Int, val tiers: List<RewardTier>, val isRefreshing: Boolean) : RewardsUiState()
}

/** The rewards of one tier, in the order they arrived. */
data class RewardTier(val tier: Int, val items: List<Any?>)

/** One-off events of the rewards screen (RewardsViewModel.events). */
sealed class RewardsEvent {
    /** A refresh failed while rewards were already shown; the message says why. */
    data class ClaimFailed(@StringRes val message: Int) : RewardsEvent()
}
