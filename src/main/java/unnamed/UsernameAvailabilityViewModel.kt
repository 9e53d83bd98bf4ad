package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import com.dradabex.R

class UsernameAvailabilityViewModel(application: Application) : AndroidViewModel(application) {

    val repository = DriverProfileRepository.getInstance(application)

    val uiState = MutableStateFlow<Any?>(LoadingState)
    val state = uiState.asStateFlow()
    /**
     * Four events are buffered without suspending.
     */
    val eventBuffer = MutableSharedFlow<Any?>(extraBufferCapacity = 4)
    val events = eventBuffer.asSharedFlow()
    val derivedState = (repository.sessionTokenManager as TokenManager).driverState
        .map { (it as? DriverStatus.DriverState)?.driver }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Must be one of LEADERBOARDS; reload loads whichever tier is selected here.
     */
    var selectedTier: String = "global_alltime"
    var entries: List<Any?> = emptyList()
    var filter: Any? = null
    var nextPageToken: String? = null
    var refreshJob: Job? = null

    /**
     * Checks whether [tagSlug] can be claimed.
     *
     * Tags that do not match [TAG_PATTERN] are reported as [AvailabilityState.INVALID]
     * without a request; a failed request gives [AvailabilityState.ERROR].
     */
    suspend fun checkUsernameAvailability(tagSlug: String): AvailabilityState {
        // Only 3 to 20 letters, digits or underscores pass, so other input never reaches the
        // network.
        if (!TAG_PATTERN.matches(tagSlug)) {
            return AvailabilityState.INVALID
        }
        val result = repository.invokeWithTokenRetry(ProviderCallContinuation(repository, tagSlug, null, 4))
        if (result !is EtagResult) {
            return AvailabilityState.ERROR
        } else {
            val statusResponse = result.data as FetchResponse
            return when {
                statusResponse.available -> AvailabilityState.AVAILABLE
                // The server reason picks between RESERVED, INVALID and TAKEN; an unknown reason
                // counts as TAKEN.
                statusResponse.reason == "reserved" -> AvailabilityState.RESERVED
                statusResponse.reason == "invalid_format" -> AvailabilityState.INVALID
                else -> AvailabilityState.TAKEN
            }
        }
    }

    /**
     * Registers [tagSlug] for [countryCode] with the given visibility, stores the
     * returned extras locally and refreshes afterwards.
     *
     * @return [Registered.INSTANCE] on success, otherwise one of the failure outcomes.
     */
    suspend fun registerTag(tagSlug: String, countryCode: String, isPublic: Boolean): Any? {
        val visibility = if (isPublic) "public" else "hidden"
        val store = LocalRecordStore.provider.getInstance(getApplication<Application>())
        // If the pending records cannot be loaded, registration goes on without them.
        val pending = runCatching { store.loadPending() as List<*> }.getOrDefault(emptyList<Any?>())
        // An empty list is sent as null so the request carries no attachments.
        val attachments = if (pending.isEmpty()) null else pending
        val result = repository.saveDriverUpdate(DriverUpdateRequest(tagSlug, countryCode, null, visibility, attachments))
        if (result !is EtagResult) {
            if (result is ApiError) {
                val code = result.code
                if (code == "tag_taken") {
                    return TagTaken.INSTANCE
                }
                // If a driver already exists, the registration counts as successful and a refresh
                // is triggered.
                if (code == "driver_exists") {
                    emitRefreshEvent()
                    return Registered.INSTANCE
                }
                // invalid_tag and validation_failed give InvalidTag; other codes become a message
                // resource.
                return if (code != "invalid_tag" && code != "validation_failed") {
                    RegistrationFailed(mapErrorToMessage(result))
                } else {
                    InvalidTag.INSTANCE
                }
            }
            return RegistrationFailed(mapErrorToMessage(result))
        }
        val response = result.data as GamClaimDriverResponse
        val extras = response.backfill
        if (extras != null) {
            try {
                val items = extras.storedItems() as Collection<*>
                LocalRecordStore.execute(StoreTask(24, items, store))
            } catch (e: Throwable) {
                // Saving the extras locally is best-effort.
            }
            val announced = extras.announcedItems()
            // Only a non-empty announced list is emitted; tryEmit may drop it if the buffer is
            // full.
            if (!announced.isEmpty()) {
                RegistrationEvents.flow.tryEmit(announced)
            }
        }
        // Updates visibility if the server's stored visibility differs from the one asked for.
        if (response.driver?.visibility != visibility) {
            repository.mergeDriverProfile(FetchRequest(visibility = visibility))
        }
        emitRefreshEvent()
        return Registered.INSTANCE
    }

    /**
     * Cancels any running load and loads the selected leaderboard again.
     *
     * @param silent When true, the loaded entries and paging state are cleared first.
     */
    fun reload(silent: Boolean) {
        // Cancels the previous load so an older tier's result cannot overwrite the new one.
        refreshJob?.cancel()
        if (silent) {
            entries = emptyList()
            filter = null
            nextPageToken = null
        }

        val tier = selectedTier
        // Publishes a loading state before the new load is launched.
        updateUiState(tier, true)
        refreshJob = viewModelScope.launch { fetchProfileAndSync(tier) }
    }

    /**
     * Publishes an [ActiveState] for [filter] with the current entries and paging flag.
     */
    fun updateUiState(filter: String?, loading: Boolean) {
        uiState.value = (
            ActiveState(
                filter,
                entries,
                this.filter,
                nextPageToken != null,
                loading
            )
        )
    }

    /**
     * Launches [GamStatusCheck] in the view model scope.
     */
    fun emitRefreshEvent() {
        viewModelScope.launch(block = GamStatusCheck(this, null, 0))
    }

    /**
     * Registers the locally saved tag again if it is still available.
     * Returns the outcome when registration succeeds, null otherwise.
     */
    suspend fun restoreSavedTag(): Any? {
        val savedProfile = ClaimPrefill.load(getApplication<Application>())
        val username = savedProfile.tag
            ?: return null

        val countryCode = savedProfile.country ?: return null
        val availabilityState = checkUsernameAvailability(username)
        // Registration is attempted only when the tag is AVAILABLE; every other state gives null.
        if (availabilityState != AvailabilityState.AVAILABLE) return null
        // Always registers as public, whatever the visibility was before.
        val outcome = registerTag(username, countryCode, true) as RegistrationOutcome
        if (outcome == Registered.INSTANCE) {
            return outcome
        }
        return null
    }

    companion object {
        @JvmField
        val LEADERBOARDS: List<String> = listOf("global_alltime", "global_monthly", "national", "weekly_safety")

        @JvmField
        val TAG_PATTERN = Regex("^[A-Za-z0-9_]{3,20}$")

        @JvmField
        val COUNTRY_PATTERN = Regex("^[A-Z]{2}$")

        /**
         * Maps API errors to user-facing string resource IDs.
         */
        @JvmStatic
        fun mapErrorToMessage(error: GamApiResult): Int {
            // NetworkError maps to the offline message; ApiError is checked by code, then
            // status; all else is generic.
            if (error !is NetworkError) {
                if (error is ApiError) {
                    val service = error
                    val code = service.code
                    val status = service.status
                    if (code == "reward_locked") {
                        return R.string.gam_error_reward_locked
                    }
                    // Status 403 alone is not mapped; it also needs the driver_banned code.
                    if (status == 403 && code == "driver_banned") {
                        return R.string.gam_error_banned
                    }
                    if (status == 429) {
                        return R.string.gam_error_rate_limited
                    }
                    if (status == 409) {
                        return R.string.gam_error_conflict
                    }
                    if (status == 503) {
                        return R.string.gam_error_offline
                    }
                }
                return R.string.gam_error_generic
            }
            return R.string.gam_error_offline
        }
    }
}
