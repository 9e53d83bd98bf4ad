package unnamed

import android.content.Context
import android.media.AudioManager
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.location.navigation.SavedType
import org.osmdroid.util.GeoPoint
import java.util.TimeZone

/** Gathers the driver's situation into a [PredictionEnvironment] for the Tier-2 prompt. */
object RegionPredictionHelper {

    /** A saved place closer than this counts as where the vehicle is now. */
    const val CURRENT_PLACE_RADIUS_METERS = 150.0

    /** At most this many targets of one subject are offered to the model. */
    const val TOPICS_PER_SUBJECT = 5

    /** How many recent actions the prompt carries. */
    const val RECENT_INTERACTIONS = 10

    /**
     * The first name of the account in use (the first word of its full name), or null when the
     * account or its name is unknown.
     */
    @JvmStatic
    fun userName(context: Context): String? {
        return try {
            val prefs = AccountPrefs(context)
            val currentId = prefs.loadAccountCurrentUser()
            val account = prefs.loadAccountList()?.firstOrNull { it.getAccountId() == currentId }
            account?.getAccountFullName()?.trim()?.split(Regex("\\s+"))?.firstOrNull()?.ifBlank { null }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun buildPredictionEnvironment(
        context: Context,
        baseline: List<SubjectEntity>,
        currentLocation: GeoPoint?,
        calendarBaseline: List<HeroEvent>,
        trafficBaseline: List<TrafficCondition>,
    ): PredictionEnvironment {
        val locationPrefs = LocationPrefs(context)
        val surroundings = PredictionEnvironment.Surroundings(
            timeMillis = System.currentTimeMillis(),
            timeZone = TimeZone.getDefault(),
            locationAvailable = currentLocation != null,
            savedPlaces = savedPlaces(locationPrefs, currentLocation)
        )
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val appState = PredictionEnvironment.AppState(
            mediaPlaying = audio?.isMusicActive == true,
            navigating = locationPrefs.loadNavigationStarted()
        )
        val frequent = ArrayList<PredictionEnvironment.FrequentActivity>()
        for (subject in baseline) {
            val label = if (subject.subjectTage == TagType.PHONE) subject.subjectName else null
            for (topic in subject.topics.orEmpty().take(TOPICS_PER_SUBJECT)) {
                val target = topic.topicId ?: topic.topicName ?: continue
                frequent.add(
                    PredictionEnvironment.FrequentActivity(
                        subject.subjectTage, topic.topicName.orEmpty(), target, subject.priority, label
                    )
                )
            }
        }
        val recent = try {
            InsightProvider.getRecentActions(context, RECENT_INTERACTIONS).mapNotNull { action ->
                val type = InsightProvider.getActionType(action.actionType)
                if (type == ActionType.LOG_IN) null
                else RecentInteraction(type, action.actionParam2.ifBlank { action.actionParam1 }, action.actionTime)
            }
        } catch (e: Exception) {
            emptyList()
        }
        return PredictionEnvironment(
            driverFirstName = userName(context),
            location = surroundings,
            appState = appState,
            frequentActivities = frequent,
            recentInteractions = PredictionEnvironment.RecentInteractions(recent),
            calendarEvents = calendarBaseline,
            trafficConditions = trafficBaseline
        )
    }

    /** Home, work and favourite places, with their distance from [here] when it is known. */
    private fun savedPlaces(prefs: LocationPrefs, here: GeoPoint?): List<PredictionEnvironment.Place> {
        val saved = try {
            prefs.loadMapSavedLocations().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
        return saved.mapNotNull { place ->
            val label = when {
                place.getGetIsHome() -> PredictionEnvironment.PlaceLabel.HOME
                place.getGetIsWork() -> PredictionEnvironment.PlaceLabel.WORK
                place.getGetPlaceType() == SavedType.FAVOURITE -> PredictionEnvironment.PlaceLabel.FAVOURITE
                else -> return@mapNotNull null
            }
            val position = place.getGetPlaceLocation()
            val distance = if (here != null && position != null) SignInLocation.distanceMeters(here, position) else null
            PredictionEnvironment.Place(
                label = label,
                name = place.getGetPlaceTitle().orEmpty(),
                target = place.getGetPlaceId().orEmpty(),
                distanceMeters = distance,
                isCurrentLocation = distance != null && distance <= CURRENT_PLACE_RADIUS_METERS
            )
        }
    }
}
