package unnamed

/**
 * Outcomes are checked in order: success, pending, driver-profile-required, then any other error.
 */
suspend fun UsernameAvailabilityViewModel.fetchProfileAndSync(username: String) {
    val up = repository.invokeWithTokenRetry(
        ProfileRequest2(repository, username, 50, nextPageToken, null)
    )
    if (up is EtagResult) {
        val success = up.data as SuccessPayload
        // New entries are appended to those already loaded, so earlier pages stay visible.
        entries = entries + success.entries
        filter = success.filter
        nextPageToken = success.nextPageToken
        updateUiState(username, canLoadMore = false)
        return
    }
    if (up == ApiPending) {
        uiState.value = IdleState
        return
    }
    val withoutGap = up as? ApiError
    if (withoutGap?.code == "driver_profile_required") {
        emitRefreshEvent()
        return
    }
    val h = mapErrorToMessage(up)
    // An error replaces the screen only when nothing is loaded; otherwise loaded items stay and
    // the error goes out as a one-off event.
    if (entries.isEmpty()) uiState.value = ErrorState(h)
    else {
        updateUiState(username, canLoadMore = false)
        eventBuffer.tryEmit(ErrorCodeState(h))
    }
}

suspend fun UsernameAvailabilityViewModel.mergeAndLaunchGamCheck(gamToken: String): Boolean {
    val result = repository.mergeDriverProfile(FetchRequest(gamToken, 7))
    val succeeded = result is EtagResult
    if (succeeded) {
        CoroutineLauncher.launch(viewModelScope, null, null, GamStatusCheck(this, null, 1), 3)
        // Reload only from the active state, keeping current items.
        if (uiState.value is ActiveState) reload(preserveItems = true)
    }
    return succeeded
}
