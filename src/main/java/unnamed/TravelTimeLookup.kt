package unnamed

import android.content.Context
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.service.location.navigation.DestinationEntity

/**
 * Travel time to a calendar event's [location], from the route the app last computed (LocationPrefs'
 * stored destination and directions, as TrafficLookup reads them). It makes no network request:
 * a location that is not the stored destination gives (null, null).
 */
class TravelTimeLookup(private val context: Context, private val location: String) {

    fun fetch(): Pair<DestinationEntity?, Long?> {
        val prefs = LocationPrefs(context)
        val destination = prefs.loadMapDestination() ?: return Pair(null, null)
        val title = destination.placeTitle?.trim().orEmpty()
        val wanted = location.trim()
        if (title.length < 3 || !(wanted.contains(title, ignoreCase = true) || title.contains(wanted, ignoreCase = true))) {
            return Pair(null, null)
        }
        val routes = prefs.loadMapDirections()?.getListOfRoutes()
        if (routes.isNullOrEmpty()) return Pair(destination, null)
        val routeIndex = prefs.loadMapRouteIndex().let { if (it in routes.indices) it else 0 }
        val legs = routes[routeIndex].getListOfLegs()
        if (legs.isNullOrEmpty()) return Pair(destination, null)
        val seconds = legs.sumOf { leg -> leg.getDurationInTrafficValue().toLong().takeIf { it > 0L } ?: leg.getDurationValue().toLong() }
        return Pair(destination, (seconds + 30L) / 60L)
    }
}
