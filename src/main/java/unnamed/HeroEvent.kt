package unnamed

/**
 * An upcoming calendar event as the prediction passes use it: for the prompt and for promoting a
 * drive to it into the hero slot. [kind] tells an event that has a place to drive to from one that
 * has none.
 */
data class HeroEvent(
    val title: String,
    val location: String,
    val beginMillis: Long,
    val minutesUntilStart: Long,
    val kind: Kind,
) {
    enum class Kind {
        /** The event names a location, so driving there is a candidate action. */
        IN_PERSON,
        /** No location: a call or a reminder; only a signal for the greeting and ranking. */
        NO_LOCATION
    }
}
