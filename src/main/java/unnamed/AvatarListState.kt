package unnamed

/**
 * The avatar list's driver data (PhoneStatusCollector case 0 fills it from the driver flow): the
 * chosen avatar and the lifetime points that unlock avatars; [refresh] redraws the list.
 */
class AvatarListState(private val onRefresh: () -> Unit) {
    var avatarId: Int = 1
    var lifetimePoints: Int = 0

    fun refresh() = onRefresh()
}
