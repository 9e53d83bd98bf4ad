package unnamed

/** Avatar shown for a driver: the chosen one, else the first avatar (1). */
fun resolveAvatarId(avatarId: Int?): Int = avatarId ?: 1
