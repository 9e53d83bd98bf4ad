package unnamed

/**
 * The gamification server's Retrofit interface (DriverProfileRepository builds it on
 * R.string.gamification_base_url). No source in the app names its endpoints, so it declares
 * none; TaggedHolder answers every call as unreachable.
 */
interface ApiService
