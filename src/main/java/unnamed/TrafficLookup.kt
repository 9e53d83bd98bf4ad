package unnamed

import android.content.Context
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.history.ActionType

/**
 * Tier-3 traffic input: live against normal driving time for the driver's likely destinations,
 * taken from the route the app last computed (LocationPrefs' stored destination and directions).
 * It makes no network request; a destination without a stored route to it gets no condition.
 */
object TrafficLookup {

    /** At most this many likely destinations are looked up. */
    const val MAX_DESTINATIONS = 2

    @JvmStatic
    fun resolve(baseline: List<SubjectEntity>, context: Context): List<TrafficCondition> {
        val destinations = likelyDestinations(baseline)
        if (destinations.isEmpty()) return emptyList()

        val prefs = LocationPrefs(context)
        val destination = prefs.loadMapDestination() ?: return emptyList()
        val routes = prefs.loadMapDirections()?.getListOfRoutes()
        if (routes.isNullOrEmpty()) return emptyList()
        val routeIndex = prefs.loadMapRouteIndex().let { if (it in routes.indices) it else 0 }
        val legs = routes[routeIndex].getListOfLegs()
        if (legs.isNullOrEmpty()) return emptyList()
        val normalSeconds = legs.sumOf { it.getDurationValue().toLong() }
        val trafficSeconds = legs.sumOf { it.getDurationInTrafficValue().toLong() }
        // A route computed without traffic data has no live time to compare.
        if (normalSeconds <= 0L || trafficSeconds <= 0L) return emptyList()

        val result = ArrayList<TrafficCondition>()
        for ((id, title) in destinations) {
            val matches = (id.isNotEmpty() && id == destination.getPlaceId()) ||
                (title.isNotEmpty() && title.equals(destination.getPlaceTitle(), ignoreCase = true))
            if (!matches) continue
            val normalMinutes = (normalSeconds + 30L) / 60L
            val trafficMinutes = (trafficSeconds + 30L) / 60L
            result.add(
                TrafficCondition(
                    title.ifEmpty { destination.getPlaceTitle().orEmpty() },
                    id.ifEmpty { destination.getPlaceId().orEmpty() },
                    normalMinutes,
                    trafficMinutes,
                    (trafficMinutes - normalMinutes).coerceAtLeast(0L)
                )
            )
        }
        return result
    }

    /** (place id, title) of the first navigation topics of the baseline, best ranked first. */
    private fun likelyDestinations(baseline: List<SubjectEntity>): List<Pair<String, String>> {
        val seen = LinkedHashMap<String, Pair<String, String>>()
        for (subject in baseline) {
            if (subject.subjectTage != TagType.NAV) continue
            for (topic in subject.topics.orEmpty()) {
                if (topic.topicType != ActionType.NAVIGATE_TO && topic.topicType != ActionType.NAVIGATE_ARRIVED) continue
                val id = topic.topicId.orEmpty()
                val title = topic.topicName.orEmpty()
                val key = id.ifEmpty { title }
                if (key.isEmpty() || seen.containsKey(key)) continue
                seen[key] = id to title
                if (seen.size >= MAX_DESTINATIONS) return seen.values.toList()
            }
        }
        return seen.values.toList()
    }
}
