package unnamed

/**
 * The leaderboard screen with content (UsernameAvailabilityViewModel.updateUiState): the selected
 * [tier], the loaded [entries], the driver's own [rank], whether [hasMore] pages exist and whether
 * a load is running.
 */
data class ActiveState(
    val tier: String?,
    val entries: List<Any?>,
    val rank: Any?,
    val hasMore: Boolean,
    val loading: Boolean,
)
