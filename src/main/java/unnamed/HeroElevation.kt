package unnamed

import android.content.Context
import android.util.Log
import com.dradabex.service.insight.TagType

/**
 * Tier-3 hero elevation: when an upcoming calendar event takes place somewhere the driver already
 * navigates to, the drive there is promoted to the hero slot (the first row).
 */
object HeroElevation {

    private const val TAG = "CP_HeroElevation"

    /**
     * Returns [candidates] itself when nothing is promoted (no event with a location, no matching
     * navigation row, or the match already leads), else a new list with the matching row first,
     * the others after it in their order, at most [maxSize] long.
     */
    @JvmStatic
    fun elevate(context: Context, events: List<HeroEvent>, candidates: List<RowModel>, maxSize: Int): List<RowModel> {
        val pick = findCandidate(events, candidates) ?: return candidates
        val index = candidates.indexOf(pick.action)
        if (index <= 0) return candidates
        Log.i(TAG, "Promoting '${pick.action.title}' for '${pick.event.title}' in ${pick.event.minutesUntilStart} min")
        val elevated = ArrayList<RowModel>(candidates.size)
        elevated.add(pick.action)
        candidates.forEachIndexed { i, row -> if (i != index) elevated.add(row) }
        return if (elevated.size > maxSize) ArrayList(elevated.subList(0, maxSize)) else elevated
    }

    /** The soonest in-person event that a navigation row leads to, with that row. */
    private fun findCandidate(events: List<HeroEvent>, candidates: List<RowModel>): HeroCandidate? {
        for (event in events.sortedBy { it.beginMillis }) {
            if (event.kind != HeroEvent.Kind.IN_PERSON) continue
            val location = event.location.lowercase()
            val row = candidates.firstOrNull { row ->
                row.category == TagType.NAV && listOf(row.title, row.topic.topicName.orEmpty(), row.value)
                    .map { it.trim().lowercase() }
                    .any { it.length >= 3 && (location.contains(it) || it.contains(location)) }
            }
            if (row != null) return HeroCandidate(event, row)
        }
        return null
    }
}
