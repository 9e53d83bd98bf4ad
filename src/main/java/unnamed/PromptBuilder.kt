package unnamed

import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.history.ActionType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Writes a [PredictionEnvironment] as the single JSON object the prediction system instruction
 * describes (driver, surroundings, appState, userActivity, calendarEvents, trafficConditions).
 * Dates and day names are written in [locale].
 */
class PromptBuilder(private val locale: java.util.Locale) {

    fun buildPrompt(environment: PredictionEnvironment): String {
        val surroundings = environment.location
        val now = surroundings.timeMillis
        val root = JsonObject()
        // A blank first name leaves the driver object out entirely.
        val firstName = environment.driverFirstName?.takeUnless { it.isBlank() }
        if (firstName != null) {
            val driver = JsonObject()
            driver.addProperty("firstName", firstName)
            root.add("driver", driver)
        }

        // One timestamp feeds all fields, so day, time and date always agree.
        val date = Date(now)
        val surroundingsJson = JsonObject()
        surroundingsJson.addProperty("dayOfWeek", format("EEEE", surroundings, date))
        surroundingsJson.addProperty("localTime", format("HH:mm", surroundings, date))
        surroundingsJson.addProperty("date", format("yyyy-MM-dd", surroundings, date))
        surroundingsJson.addProperty("timeZone", surroundings.timeZone.id)
        surroundingsJson.addProperty("locationAvailable", surroundings.locationAvailable)
        surroundings.currentPlace()?.let { current ->
            val place = JsonObject()
            place.addProperty("label", current.label.name)
            place.addProperty("title", current.name)
            place.addProperty("target", current.target)
            surroundingsJson.add("currentPlace", place)
        }
        val savedPlaces = JsonArray()
        for (saved in surroundings.savedPlaces) {
            val place = JsonObject()
            place.addProperty("label", saved.label.name)
            place.addProperty("title", saved.name)
            place.addProperty("target", saved.target)
            saved.distanceMeters?.let { place.addProperty("distanceMeters", it.toInt()) }
            place.addProperty("isCurrentLocation", saved.isCurrentLocation)
            savedPlaces.add(place)
        }
        surroundingsJson.add("savedPlaces", savedPlaces)
        root.add("surroundings", surroundingsJson)

        val appStateJson = JsonObject()
        appStateJson.addProperty("isMediaPlaying", environment.appState.mediaPlaying)
        appStateJson.addProperty("isNavigating", environment.appState.navigating)
        root.add("appState", appStateJson)

        val userActivityJson = JsonObject()
        val frequentActivities = JsonArray()
        for (activity in environment.frequentActivities) {
            val item = JsonObject()
            item.addProperty("type", categoryOf(activity.type))
            item.addProperty("name", activity.name)
            item.addProperty("target", activity.target)
            item.addProperty("freq", frequencyOf(activity.rank))
            // A label is sent only for PHONE entries that have one.
            val label = activity.label?.takeIf { activity.type == TagType.PHONE && it.isNotBlank() }
            if (label != null) item.addProperty("label", label)
            frequentActivities.add(item)
        }
        userActivityJson.add("frequentActivities", frequentActivities)
        val recentInteractions = JsonArray()
        for (interaction in environment.recentInteractions.items) {
            val item = JsonObject()
            item.addProperty("action", interaction.type.name)
            item.addProperty("category", categoryOf(interaction.type))
            item.addProperty("detail", interaction.target)
            item.addProperty("localTime", format("EEE HH:mm", surroundings, Date(interaction.timestamp)))
            // Future timestamps count as 0 minutes ago.
            item.addProperty("minutesAgo", (now - interaction.timestamp).coerceAtLeast(0L) / 60000L)
            recentInteractions.add(item)
        }
        userActivityJson.add("recentInteractions", recentInteractions)
        root.add("userActivity", userActivityJson)

        // Empty calendar and traffic lists leave their keys out instead of sending empty arrays.
        if (environment.calendarEvents.isNotEmpty()) {
            val events = JsonArray()
            for (event in environment.calendarEvents) {
                val item = JsonObject()
                item.addProperty("title", event.title)
                item.addProperty("minutesUntilStart", event.minutesUntilStart)
                item.addProperty("kind", event.kind.name)
                events.add(item)
            }
            root.add("calendarEvents", events)
        }
        if (environment.trafficConditions.isNotEmpty()) {
            val conditions = JsonArray()
            for (condition in environment.trafficConditions) {
                val item = JsonObject()
                item.addProperty("destination", condition.destinationTitle)
                item.addProperty("normalMinutes", condition.normalMinutes)
                item.addProperty("trafficMinutes", condition.trafficMinutes)
                item.addProperty("delayMinutes", condition.delayMinutes)
                conditions.add(item)
            }
            root.add("trafficConditions", conditions)
        }
        return Gson().toJson(root)
    }

    /** A new formatter on each call, since SimpleDateFormat is not thread safe. */
    private fun format(pattern: String, surroundings: PredictionEnvironment.Surroundings, date: Date): String {
        val format = SimpleDateFormat(pattern, locale)
        format.timeZone = surroundings.timeZone
        return format.format(date)
    }

    companion object {
        /** The prediction schema's actionCategory for an insight area. */
        @JvmStatic
        fun categoryOf(type: TagType): String = when (type) {
            TagType.NAV -> "NAVIGATION"
            TagType.MEDIA -> "MEDIA"
            TagType.PHONE -> "PHONE"
            else -> "APP"
        }

        @JvmStatic
        fun categoryOf(type: ActionType): String = when (type) {
            ActionType.NAVIGATE_SEARCH, ActionType.NAVIGATE_POI,
            ActionType.NAVIGATE_TO, ActionType.NAVIGATE_ARRIVED -> "NAVIGATION"
            ActionType.CALL_CONTACT, ActionType.CALL_DIAL -> "PHONE"
            ActionType.LOG_IN, ActionType.OPEN_APP -> "APP"
            else -> "MEDIA"
        }

        /** Subject priority to a frequency bucket: 0 or less Very High, to 25 High, to 50 Medium. */
        @JvmStatic
        fun frequencyOf(rank: Int): String = when {
            rank <= 0 -> "Very High"
            rank <= 25 -> "High"
            rank <= 50 -> "Medium"
            else -> "Low"
        }
    }
}
