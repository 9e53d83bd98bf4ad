/*
 * Loads radio stations for one filter from memory, from mirrors tried in order, or from a copy
 * saved in shared preferences. loadStations checks memory first, then on the IO dispatcher calls
 * fetchFromMirrors, which calls fetchPage per mirror until one succeeds; if every mirror throws,
 * loadDiskCache supplies the saved list. Any non-empty result goes through cacheStations, which
 * updates memory and disk and may prefetch logos.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.core.content.edit
import com.dradabex.R
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.service.radio.RadioBrowserStationDto
import com.dradabex.service.radio.RadioStationEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

// ── Repository ────────────────────────────────────────────────────────────────

class RadioRepository(
    private val context: Context,
    private val filter: RadioFilter
) {
    private val client by lazy {
        OkHttpClient.Builder()
            .build()
    }

    companion object {
        /**
         * Tried in this order (the radio_browser_mirrors setting); the first mirror that answers
         * wins and the rest are not contacted.
         */
        private fun mirrors(context: Context) = context.resources.getStringArray(R.array.radio_browser_mirrors).toList()
    }

    /**
     * Set with memoryCache in cacheStations; volatile so a write made on the IO thread is seen by
     * later loadStations calls on other threads.
     */
    @Volatile
    private var lastFetch: Long = 0L

    @Volatile
    var memoryCache: List<RadioStationEntity> = emptyList()

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Load stations.
     * Strategy: memory cache -> network -> disk cache.
     */
    suspend fun loadStations(query: CountryFilter): Result<List<RadioStationEntity>> {
        // Memory is served only while non-empty and younger than 30 * 60 * 1000 = 1,800,000 ms;
        // query is not compared, so one list answers every path in that window.
        if (memoryCache.isNotEmpty()
            && System.currentTimeMillis() - lastFetch < 30 * 60 * 1000L
        ) {
            Log.d(
                "RadioRepository",
                "[$filter] Serving ${memoryCache.size} stations from memory cache"
            )
            return Result.success(memoryCache)
        }

        return withContext(Dispatchers.IO) {
            // runCatching turns anything still thrown, such as a failure in the logo prefetch
            // inside cacheStations, into a failed Result.
            runCatching {
                // When every mirror fails, a non-empty disk list is re-cached too, which resets
                // lastFetch so memory serves it for the next 30 minutes.
                val result = try {
                    fetchFromMirrors(query.path)
                } catch (e: Exception) {
                    Log.w(
                        "RadioRepository",
                        "[$filter] All mirrors failed: ${e.message}, falling back to disk cache"
                    )
                    loadDiskCache()
                }

                // An empty list is returned but not cached, so it cannot replace earlier stations
                // in memory or on disk.
                if (result.isNotEmpty()) cacheStations(result)
                result
            }
        }
    }

    // ── Network ───────────────────────────────────────────────────────────────

    private fun fetchFromMirrors(path: String): List<RadioStationEntity> {
        var lastError: Exception? = null
        for (mirror in mirrors(context)) {
            try {
                val url =
                    "$mirror$path?hidebroken=true&order=clickcount&reverse=true&limit=60"
                val results = fetchPage(url)
                return results
            } catch (e: Exception) {
                Log.w("RadioRepository", "[$filter] Mirror $mirror failed: ${e.message}")
                lastError = e
            }
        }
        // Rethrows the last mirror's error once all fail; with no mirrors configured, lastError
        // stays null and an empty list is returned.
        throw lastError ?: return emptyList()
    }

    fun fetchPage(url: String): List<RadioStationEntity> {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("User-Agent", "DradaBex/1.0 (Android RadioReader)")
            .build()

        // use closes the response on every path; a non-success status or null body throws
        // IOException, so fetchFromMirrors moves to the next mirror.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body?.string()
                ?: throw IOException("Empty body for $url")

            val type = object : TypeToken<List<RadioBrowserStationDto>>() {}.type
            val dtos = Gson().fromJson<List<RadioBrowserStationDto>>(body, type).sanitizeList()
            // Entries rejected by toEntityOrNull are dropped, so fewer than 60 may remain;
            // take(60) caps the list even if the server returns more.
            dtos.mapNotNull { it.toEntityOrNull() }.take(60)
        }
    }

    // ── Cache ─────────────────────────────────────────────────────────────────

    private fun cacheStations(stations: List<RadioStationEntity>) {
        // Memory and lastFetch change first, so a failed disk write below still leaves the fetch
        // cached in memory.
        memoryCache = stations
        lastFetch = System.currentTimeMillis()
        try {
            val json = Gson().toJson(stations)
            val now = System.currentTimeMillis()
            var prefs: SharedPreferences = DefaultPreferences.fallback
            try {
                prefs = PreferenceHelper.defaultPrefs(context)
            } catch (e: Exception) {
                // Keep the fallback preferences
            }
            prefs.edit {
                // Keys carry the lowercased filter name, so each filter keeps its own list and
                // timestamp; loadDiskCache reads the same key.
                putString("pref_app_radio_json_cache_" + filter.name.lowercase(), json)
                putLong("pref_app_radio_cache_ts_" + filter.name.lowercase(), now)
            }
        } catch (e: Exception) {
            Log.w("RadioRepository", "[$filter] Failed to save disk cache: ${e.message}")
        }
        // Prefetch station logos, but only on an unmetered connection
        val logoUrls = stations.map { it.logoUrl }
        val appContext = context.applicationContext
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Prefetch runs only when a connectivity service exists and the active network reports
        // NOT_METERED; each distinct non-blank URL is requested once.
        if (connectivityManager != null) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            ) {
                for (url in logoUrls.filterNotNull().filter { it.isNotBlank() }.distinct()) {
                    RadioLogoCache.prefetchLogo(appContext, url) { }
                }
            }
        }
    }

    fun loadDiskCache(): List<RadioStationEntity> {
        // Empty when nothing is stored for this filter or when reading or parsing throws.
        return try {
            var prefs: SharedPreferences = DefaultPreferences.fallback
            try {
                prefs = PreferenceHelper.defaultPrefs(context)
            } catch (e: Exception) {
                // Keep the fallback preferences
            }
            val json = prefs.getString("pref_app_radio_json_cache_" + filter.name.lowercase(), null) ?: return emptyList()
            val type = object : TypeToken<List<RadioStationEntity>>() {}.type
            Gson().fromJson<List<RadioStationEntity>?>(json, type).sanitizeList()
        } catch (e: Exception) {
            Log.w("RadioRepository", "[$filter] Failed to load disk cache: ${e.message}")
            emptyList()
        }
    }
}
