/*
 * Builds and sends driving-trip analytics for the current user profile, which is read from an
 * integer preference that defaults to 1 wherever it is read. buildTripPayload turns a TripSummary
 * into an ordered, clamped map. injectTestTrip stores such a map in the local event queue and then
 * awaits initializeSync, which runs an upload through GamificationUploadCoordinator. Analytics
 * events are started fire-and-forget on the shared IO scope, so callers never wait for them.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.core.math.MathUtils
import com.dradabex.extension.preference.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object TripEventSync {

    /**
     * Process-wide scope: every launch from logAnalyticsEvent runs on Dispatchers.IO, independent
     * of any caller's lifecycle.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(
        Job() + Dispatchers.IO,
    )

    @JvmField
    val tripCategories: Set<String> =
        setOf("route_change", "weather", "call", "other")

    @JvmStatic
    fun getCurrentUserId(context: Context): Int? {
        val appContext = context.applicationContext
        // A null application context or a failing preference open both fall back to the default
        // preferences. The result is therefore always an Int, 1 when the key is unset.
        val prefs = appContext?.let {
            try {
                PreferenceHelper.defaultPrefs(it)
            } catch (ignored: Exception) {
                DefaultPreferences.fallback
            }
        } ?: DefaultPreferences.fallback
        return prefs.getInt("pref_user_account_current_user", 1)
    }

    @JvmStatic
    fun logAnalyticsEvent(
        context: Context,
        enabled: Boolean,
        userId: Int?,
        category: String,
        timestamp: Long,
        dataMap: Map<String, Any?>,
    ) {
        // When disabled, nothing is created or launched.
        if (!enabled) return

        val appContext = context.applicationContext
        val coroutine = AnalyticsEventTask(appContext, null, category, timestamp, dataMap, userId, null)
        // The task is launched and not awaited, so this returns before the event is handled.
        scope.launch(block = coroutine)
    }

    fun buildTripPayload(trip: TripSummary): LinkedHashMap<String, Any?> {
        val tz = TimeZone.getDefault()
        // Ids longer than 64 characters are truncated.
        val tripId = trip.id.take(64)
        // The zone offset is taken at the trip's start, so daylight saving applies. Milliseconds
        // divide by 60000 into whole minutes.
        val offsetMinutes = tz.getOffset(trip.startTime) / 60000
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = tz
        val datePart = format.format(Date(trip.startTime))
        val abs = Math.abs(offsetMinutes)
        // For example, an offset of 330 gives "+05:30", and -210 gives abs 210, that is 3 h 30
        // min, written "-03:30".
        val startedAt = String.format(
            Locale.US,
            "%s%s%02d:%02d",
            datePart,
            if (offsetMinutes < 0) "-" else "+",
            abs / 60,
            abs % 60,
        )

        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = trip.startTime
        val localStartHour = cal.get(Calendar.HOUR_OF_DAY)

        // A LinkedHashMap keeps keys in insertion order. The duration is clamped to the range 1 to
        // 86400, so 0 becomes 1 and 90000 becomes 86400.
        val payload = linkedMapOf<String, Any?>(
            "trip_id" to tripId,
            "started_at" to startedAt,
            "local_start_hour" to localStartHour,
            "distance_km" to trip.distanceKm,
            "duration_s" to MathUtils.clamp(trip.durationSeconds, 1, 86400),
            "max_speed_kmh" to trip.maxSpeed,
        )
        // Optional fields are added only when non-null, so a missing value leaves the key out
        // rather than storing null. The eco score is clamped to 0–100, so 120 is stored as 100.
        trip.harshBrakeCount?.let { payload["harsh_brake_count"] = it.toInt() }
        trip.harshAccelCount?.let { payload["harsh_accel_count"] = it.toInt() }
        trip.ecoScore?.let { payload["eco_score"] = MathUtils.clamp(it.toInt(), 0, 100) }
        trip.newRouteKm?.let { payload["new_route_km"] = it.toDouble() }
        trip.commuteMatch?.let { payload["commute_match"] = it }
        trip.roundTrip?.let { payload["round_trip"] = it }
        trip.speedingEvents?.let { payload["speeding_events"] = it.toInt() }
        return payload
    }

    /**
     * Injects a synthetic test trip for the primary user profile (user 1), stores it locally
     * and triggers a sync. Returns whether the trip no longer appears among the stored events.
     */
    suspend fun injectTestTrip(context: Context): Boolean {
        val appContext: Context = context.applicationContext
        val prefs = appContext.applicationContext?.let {
            try {
                PreferenceHelper.defaultPrefs(it)
            } catch (ignored: Exception) {
                DefaultPreferences.fallback
            }
        } ?: DefaultPreferences.fallback
        val currentUser = prefs.getInt("pref_user_account_current_user", 1)
        // Any other profile returns false without touching the store.
        if (currentUser != 1) return false
        return try {
            val now = System.currentTimeMillis()
            // The L suffix keeps the arithmetic in Long.
            val startTime = now - 75 * 60_000L // started 75 min ago
            val eventId = UUID.randomUUID().toString()
            val userId = getCurrentUserId(appContext)
            val tripEvent = TripSummary(
                id = eventId,
                startTime = startTime,
                endTime = now,
                distanceKm = 105.0,
                avgSpeed = 75,
                maxSpeed = 130,
                userId = userId,
                durationSeconds = 75 * 60, // 75 min
                harshBrakeCount = 0,
                harshAccelCount = 0,
                ecoScore = 90,
                newRouteKm = 15.0,
                commuteMatch = true,
                roundTrip = true,
                speedingEvents = 0,
            )
            val db = GamificationQueue.getInstance(appContext)

            // Insert directly into the local store
            db.insertEvent(
                category = "trip_summary",
                timestamp = now,
                dataMap = buildTripPayload(tripEvent),
                driverProfileId = userId,
                eventId = eventId,
            )
            // Trigger sync
            initializeSync(appContext)

            // Counted as sent once it no longer appears among the stored events
            val synced = db.loadEvents().none { it.eventId == tripEvent.id }
            Log.i("GamEvents", "Test trip ${tripEvent.id} sent=$synced")
            synced
        } catch (e: Exception) {
            Log.e("GamEvents", "Test trip injection failed: ${e.message}")
            false
        }
    }

    /**
     * Refreshes the driver profile store and then syncs the locally stored events.
     */
    suspend fun initializeSync(context: Context) {
        val appContext: Context = context.applicationContext
        val db = GamificationQueue.getInstance(appContext)
        // Both stores come from getInstance on the application context, and the coordinator below
        // receives these same instances.
        val builder = DriverProfileRepository.getInstance(appContext)
        (builder.sessionTokenManager as TokenManager).getToken()
        val logic = GamificationUploadCoordinator(db, builder)
        logic.runUpload()
    }
}
