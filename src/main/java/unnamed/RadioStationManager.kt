/*
 * Process-wide singleton that holds the current radio station and playback state, builds one
 * station repository per filter on demand, and drives the playback service through intents.
 * playStation sets the current-station fields before sending the play intent. playAdjacentStation
 * reads those fields to step through the cached list for the saved filter. Favorites skip the
 * repositories and are read from preferences.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dradabex.service.radio.RadioPlayerService
import com.dradabex.service.radio.RadioStationEntity
import com.dradabex.extension.preference.PreferenceHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RadioStationManager {

    /**
     * These fields are volatile, so writes from playStation are visible on other threads.
     * currentStationId is the fallback id playAdjacentStation uses when currentStation is null.
     */
    @JvmField @Volatile var currentStationId: String = ""
    @JvmField @Volatile var playbackState: String = "idle"
    @JvmField @Volatile var currentStation: RadioStationEntity? = null

    /**
     * Filled lazily by getOrCreateStationList, which holds the object's lock while it looks up or
     * creates an entry.
     */
    @JvmField val stationListsByFilter = mutableMapOf<RadioFilter, RadioRepository>()

    @JvmStatic
    fun loadLastStation(context: Context): RadioStationEntity? {
        // Falls back to DefaultPreferences.fallback when the default preferences can't be opened.
        val prefs = try {
            PreferenceHelper.defaultPrefs(context)
        } catch (_: Exception) {
            DefaultPreferences.fallback
        }
        // Returns null when nothing is saved. A parse failure also yields null through the catch
        // below, and so does sanitizedOrNull rejecting the parsed entity.
        val json = prefs.getString("pref_app_radio_last_station_json", null) ?: return null
        return try {
            Gson().fromJson(json, RadioStationEntity::class.java)?.sanitizedOrNull()
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun playStation(context: Context, station: RadioStationEntity) {
        // Stops here unless NavigationGuard.ensure returns true for this dispatch task.
        NavigationGuard.ensure(context, DispatchTask(13, context, station))
            .takeIf { it }
            ?: return
        // The current-station fields are updated before the service start, so they hold this
        // station even if the start is rejected.
        currentStation = station
        currentStationId = station.id
        PlayerSource.select(context, com.dradabex.ui.activity.content.MediaType.RADIO)

        val intent = Intent(context, RadioPlayerService::class.java).apply {
            action = "com.dradabex.radio.PLAY"
            putExtra("radio_station_id", station.id)
            putExtra("radio_station_name", station.name)
            putExtra("radio_station_stream_url", station.streamUrl)
            putExtra("radio_station_subtitle", station.buildSubtitle())
            putExtra("radio_station_country", station.countryCode)
            putExtra("radio_station_genre", station.genre)
            putExtra("radio_station_logo_url", station.logoUrl)
        }
        // A rejected foreground start is logged and reported to Crashlytics instead of
        // propagating. The media-update broadcast below is still sent.
        try {
            androidx.core.content.ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            val component: ComponentName? = intent.component
            Log.w(
                "ForegroundServiceCompat",
                "startForegroundService rejected for ${component?.shortClassName}",
                e,
            )
            // Any failure while reporting is swallowed, so the reporting step cannot throw out of
            // playStation.
            try {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            } catch (_: Throwable) {
            }
        }
        context.sendBroadcast(Intent("com.dradabex.fixture.MEDIA_UPDATE"))
    }

    @JvmStatic
    fun sendServiceAction(context: Context, action: String) {
        // Only IllegalStateException and SecurityException are caught and logged; any other
        // exception reaches the caller.
        try {
            val intent = Intent(context, RadioPlayerService::class.java).apply { this.action = action }
            context.startService(intent)
        } catch (e: IllegalStateException) {
            android.util.Log.w("RadioProvider", "startService($action) rejected: ${e.message}")
        } catch (e: SecurityException) {
            android.util.Log.w("RadioProvider", "startService($action) denied: ${e.message}")
        }
    }

    /** Loads the stations for [filter]; the local filter resolves the country code first. */
    suspend fun fetchStations(context: Context, filter: RadioFilter): Result<List<RadioStationEntity>> {
        if (filter == RadioFilter.FAVORITES) return Result.success(PreferenceHelper(context, 0.toByte()).favoriteStations as List<RadioStationEntity>)
        val stationList = getOrCreateStationList(context, filter)
        val query = when (filter) {
            RadioFilter.LOCAL -> {
                val prefs = try { PreferenceHelper.defaultPrefs(context) } catch (_: Exception) { DefaultPreferences.fallback }
                val preferred = prefs.getString("pref_user_radio_country_code", "AUTO") ?: "AUTO"
                // A stored code other than AUTO is used as is. With AUTO, the cached country code
                // is used, and only when none is cached does detection run on the IO dispatcher.
                val country = if (preferred != "AUTO") preferred else {
                    CountryCodeCache.cached ?: withContext(Dispatchers.IO) { detectCountryCode(context) }
                }
                ByCountryCode(country)
            }
            RadioFilter.GLOBAL -> ByGenre("")
            RadioFilter.FAVORITES -> return Result.success(PreferenceHelper(context, 0.toByte()).favoriteStations as List<RadioStationEntity>)
            RadioFilter.POP -> ByGenre("pop")
            RadioFilter.ROCK -> ByGenre("rock")
            RadioFilter.NEWS -> ByGenre("news")
            RadioFilter.ELECTRONIC -> ByGenre("electronic")
        }
        return stationList.loadStations(query)
    }

    /** Returns the cached stations for [filter], fetching and caching them when none are cached. */
    fun getStations(context: Context, filter: RadioFilter): List<RadioStationEntity> {
        if (filter == RadioFilter.FAVORITES) return PreferenceHelper(context, 0.toByte()).favoriteStations as List<RadioStationEntity>
        val stationList = getOrCreateStationList(context, filter)
        // The memory cache wins when it is non-empty. Otherwise the disk cache is read and kept in
        // memory only if non-empty, so an empty result means the disk is read again on the next
        // call.
        if (stationList.memoryCache.isNotEmpty()) return stationList.memoryCache
        val result = stationList.loadDiskCache()
        if (result.isNotEmpty()) stationList.memoryCache = result
        return result
    }

    /**
     * Synchronized, so callers racing on one filter get the same repository. Each repository is
     * built with the application context, not the context passed in.
     */
    @Synchronized
    fun getOrCreateStationList(context: Context, filter: RadioFilter): RadioRepository =
        stationListsByFilter.getOrPut(filter) { RadioRepository(context.applicationContext, filter) }

    fun playAdjacentStation(context: Context, offset: Int) {
        val prefs = try { PreferenceHelper.defaultPrefs(context) } catch (_: Exception) { DefaultPreferences.fallback }
        // The saved filter ordinal defaults to 1, and an ordinal outside the enum's range falls
        // back to LOCAL.
        val filter = RadioFilter.values().getOrElse(prefs.getInt("pref_user_radio_filter", 1)) { RadioFilter.LOCAL }
        val stations = getStations(context, filter)
        // With fewer than two stations there is no other station to switch to.
        if (stations.size < 2) return
        val currentId = currentStation?.id ?: currentStationId
        // A current id that is not in the list starts the step from index 0.
        val currentIndex = stations.indexOfFirst { it.id == currentId }.takeIf { it >= 0 } ?: 0
        // Adding the size keeps the sum non-negative for a backward step. For example, index 0 of
        // 5 stations with offset -1 gives (0 - 1 + 5) % 5 = 4, the last station.
        val nextIndex = (currentIndex + offset + stations.size) % stations.size
        playStation(context, stations[nextIndex])
    }
}
