package unnamed

import com.dradabex.service.insight.TagType
import java.util.TimeZone

/**
 * Everything the Tier-2 prompt tells the model about this moment: the driver, where and when,
 * what the head unit is doing, the driver's habits and recent actions, and the Tier-3 calendar and
 * traffic inputs. Built by RegionPredictionHelper.buildPredictionEnvironment.
 */
class PredictionEnvironment(
    val driverFirstName: String?,
    val location: Surroundings,
    val appState: AppState,
    val frequentActivities: List<FrequentActivity>,
    val recentInteractions: RecentInteractions,
    val calendarEvents: List<HeroEvent>,
    val trafficConditions: List<TrafficCondition>,
) {

    enum class PlaceLabel { HOME, WORK, FAVOURITE }

    /** A saved place, with its distance from the vehicle when both positions are known. */
    data class Place(
        val label: PlaceLabel,
        val name: String,
        val target: String,
        val distanceMeters: Double?,
        val isCurrentLocation: Boolean,
    )

    class Surroundings(
        val timeMillis: Long,
        val timeZone: TimeZone,
        val locationAvailable: Boolean,
        val savedPlaces: List<Place>,
    ) {
        /** The saved place the vehicle is at now, if any (the nearest one when several are). */
        fun currentPlace(): Place? =
            savedPlaces.filter { it.isCurrentLocation }.minByOrNull { it.distanceMeters ?: Double.MAX_VALUE }
    }

    data class AppState(val mediaPlaying: Boolean, val navigating: Boolean)

    /** A habit from the Tier-1 baseline: a target of one insight area and how highly it ranks. */
    data class FrequentActivity(
        val type: TagType,
        val name: String,
        val target: String,
        /** The subject's priority: lower is more frequent/recent. */
        val rank: Int,
        /** For PHONE entries, which list the contact came from (favourites, recent calls). */
        val label: String?,
    )

    /** The driver's most recent actions, newest first. */
    class RecentInteractions(val items: List<RecentInteraction>)

    /** What a model answer is checked against before it is shown. */
    class Validation(
        /** The only execution targets a prediction may use (those the prompt listed). */
        val allowedTargets: Set<String>,
        /** The target of the saved place the vehicle is at, which must not be navigated to. */
        val currentPlaceTarget: String?,
    )

    fun validationContext(): Validation = Validation(
        frequentActivities.mapTo(HashSet()) { it.target },
        location.currentPlace()?.target
    )
}
