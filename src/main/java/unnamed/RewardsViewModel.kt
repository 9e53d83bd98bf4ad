/*
 * Loads the current account's claimed rewards and publishes them as a RewardsUiState in a state
 * flow, with one-off RewardsEvent values sent on a shared flow. refreshRewards reads the account
 * type from preferences and stops early for non-owners. Otherwise it maps the repository result: a
 * successful EtagResult becomes Ready with rewards grouped by tier, and failures become a string
 * resource. A failure while data is already shown keeps the Ready screen and emits ClaimFailed
 * instead of replacing the screen.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class RewardsViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val repository = DriverProfileRepository.getInstance(application)

    private val uiState = MutableStateFlow<RewardsUiState>(RewardsUiState.Loading)
    /**
     * Replay is zero, so events emitted while nothing collects are not kept; the four extra slots
     * let tryEmit buffer events for slow collectors without suspending.
     */
    private val eventChannel = MutableSharedFlow<RewardsEvent>(extraBufferCapacity = 4)

    val state = uiState.asStateFlow()
    val events = eventChannel.asSharedFlow()

    suspend fun refreshRewards() {
        val context: Context? = getApplication<Application>().applicationContext
        // Keep the shared fallback preferences when the app's own cannot be opened
        var preferences: SharedPreferences = DefaultPreferences.fallback
        if (context != null) {
            try {
                preferences = PreferenceHelper.defaultPrefs(context)
            } catch (e: Exception) {
            }
        }
        // A missing key reads as 1, so an account with no stored type is treated as the owner.
        val currentUserType = preferences.getInt("pref_user_account_current_user", 1)

        // Any account other than the owner (1) only gets the non-owner message
        if (currentUserType != 1) {
            uiState.value = RewardsUiState.Message(R.string.gam_non_owner)
            return
        }

        when (val result = repository.fetchClaimedRewards()) {
            is EtagResult -> {
                // This unchecked cast throws ClassCastException if the result carries any other
                // data type.
                val snapshot = result.data as RewardsSnapshot
                // groupBy keeps the original order inside each tier, and toSortedMap orders the
                // tiers ascending; rewards with tiers 2, 1, 2 become tier 1 with one item, then
                // tier 2 with two.
                val tiers = snapshot.rewards.groupBy { it.tier }.toSortedMap()
                uiState.value = RewardsUiState.Ready(
                    xp = snapshot.xp,
                    tiers = tiers.map { (tier, items) ->
                        RewardTier(
                            tier = tier,
                            items = items
                        )
                    },
                    isRefreshing = false
                )
            }

            // A pending result shows the same message as a non-owner account.
            ApiPending -> {
                uiState.value = RewardsUiState.Message(R.string.gam_non_owner)
            }

            else -> {
                val messageRes = when (result) {
                    is NetworkError -> R.string.gam_error_offline

                    is ApiError -> {
                        // Branches are tried in order, so a code match wins over the status: a 429
                        // with code reward_locked shows the locked message. driver_banned maps to
                        // the banned message only with status 403; any other status falls through
                        // to the status checks.
                        when {
                            result.code == "driver_profile_required" -> {
                                R.string.gam_rewards_unclaimed
                            }

                            result.code == "reward_locked" -> {
                                R.string.gam_error_reward_locked
                            }

                            result.status == 403 && result.code == "driver_banned" -> {
                                R.string.gam_error_banned
                            }

                            result.status == 429 -> {
                                R.string.gam_error_rate_limited
                            }

                            result.status == 409 -> {
                                R.string.gam_error_conflict
                            }

                            result.status == 503 -> {
                                // Status 503 reuses the offline message that NetworkError gets.
                                R.string.gam_error_offline
                            }

                            else -> {
                                R.string.gam_error_generic
                            }
                        }
                    }

                    else -> R.string.gam_error_generic
                }

                val currentState = uiState.value

                // Existing tiers stay on screen, and only the refreshing flag is cleared; the
                // Boolean from tryEmit is ignored, so an event the flow does not accept is lost.
                if (currentState is RewardsUiState.Ready) {
                    uiState.value = currentState.copy(
                        isRefreshing = false
                    )
                    eventChannel.tryEmit(
                        RewardsEvent.ClaimFailed(messageRes)
                    )
                } else {
                    // A Loading or Message state is replaced outright by the error message.
                    uiState.value = RewardsUiState.Message(messageRes)
                }
            }
        }
    }
}
