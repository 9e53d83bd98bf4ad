/*
 * Extension functions on UsernameAvailabilityViewModel that load a page of entries and merge a
 * driver profile. fetchProfileAndSync requests 50 entries, appends them, keeps the next page token
 * for the following call and sets the UI state from the result kind; mergeAndLaunchGamCheck starts
 * a status check on success.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun UsernameAvailabilityViewModel.fetchProfileAndSync(username: String) {
    val result = repository.invokeWithTokenRetry(
        LeaderboardPageRequest(repository, username, 50, nextPageToken, null)
    )
    if (result is EtagResult) {
        val success = result.data as LeaderboardResponse
        entries = entries + success.entries
        filter = success.userRank
        nextPageToken = success.nextPageToken
        updateUiState(username, loading = false)
        return
    }
    if (result == ApiPending) {
        uiState.value = IdleState
        return
    }
    val error = result as? ApiError
    if (error?.code == "driver_profile_required") {
        emitRefreshEvent()
        return
    }
    // With no entries shown the error replaces the screen; with entries they stay and the message
    // goes out as a one-off event.
    val message = UsernameAvailabilityViewModel.mapErrorToMessage(result)
    if (entries.isEmpty()) uiState.value = ErrorState(message)
    else {
        updateUiState(username, loading = false)
        eventBuffer.tryEmit(ErrorCodeState(message))
    }
}

suspend fun UsernameAvailabilityViewModel.mergeAndLaunchGamCheck(gamToken: String): Boolean {
    val result = repository.mergeDriverProfile(FetchRequest(visibility = gamToken))
    val succeeded = result is EtagResult
    if (succeeded) {
        viewModelScope.launch(block = GamStatusCheck(this, null, 1))
        if (uiState.value is ActiveState) reload(silent = false)
    }
    return succeeded
}
