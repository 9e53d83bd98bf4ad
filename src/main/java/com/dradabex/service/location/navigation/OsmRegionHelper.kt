package com.dradabex.service.location.navigation

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.util.Log
import com.dradabex.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Helper class for checking if the current location is within OSM-supported regions
 * Fetches supported regions from the server and checks if current location is within bounds
 */
object OsmRegionHelper {

    private const val TAG = "CPES_OSM_REGION"
    /**
     * One hour expressed in milliseconds (60 × 60 × 1000 = 3,600,000). This single lifetime
     * applies to both the in-memory and the persisted region list.
     */
    private const val CACHE_DURATION_MS = 3600000 // 1 hour
    private const val PREFS_NAME = "osm_regions_cache"
    private const val KEY_REGIONS = "cached_regions"
    private const val KEY_TIMESTAMP = "cache_timestamp"
    private const val KEY_OSM_SUPPORTED = "osm_supported"
    private const val KEY_SUPPORTED_REGIONS_STRING = "supported_regions_string"
    private const val KEY_INITIALIZATION_DONE = "initialization_done"

    private var cachedRegions: JSONArray? = null
    private var cacheTimestamp: Long = 0

    data class SupportedRegion(
        val name: String,
        val minLat: Double,
        val maxLat: Double,
        val minLon: Double,
        val maxLon: Double,
        val osrmEndpointSuffix: String
    )

    /**
     * Initialize OSM support
     * Fetches supported regions and caches the result for later use
     * @param lat Latitude of current location
     * @param lon Longitude of current location
     * @param context Android context
     */
    suspend fun initializeOsmSupport(lat: Double, lon: Double, context: Context) {
        Log.d(TAG, "======================================")
        Log.d(TAG, "Initializing OSM support for location: lat=$lat, lon=$lon")

        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        try {
            // Fetch regions from server
            val regions = fetchSupportedRegions(context)
            Log.d(TAG, "Fetched ${regions.length()} regions from server")

            // Check if location is supported
            val isSupported = checkLocationInRegions(lat, lon, regions)

            // Generate regions string
            val regionsString = generateRegionsString(regions)

            // Cache the result
            prefs.edit().apply {
                // All three keys go into one editor and are committed together, so readers never
                // see KEY_INITIALIZATION_DONE without the matching support flag.
                putBoolean(KEY_OSM_SUPPORTED, isSupported)
                putString(KEY_SUPPORTED_REGIONS_STRING, regionsString)
                putBoolean(KEY_INITIALIZATION_DONE, true)
                apply()
            }

            Log.i(TAG, "OSM initialization complete: isSupported=$isSupported, regions=$regionsString")
            Log.d(TAG, "======================================")
        } catch (e: Exception) {
            Log.e(TAG, "Error during OSM initialization: ${e.message}", e)
            // Cache a default as fallback (don't overwrite if already initialized)
            if (!prefs.contains(KEY_OSM_SUPPORTED)) {
                prefs.edit().apply {
                    putBoolean(KEY_OSM_SUPPORTED, false)
                    putString(KEY_SUPPORTED_REGIONS_STRING, "")
                    putBoolean(KEY_INITIALIZATION_DONE, true)
                    apply()
                }
            }
        }
    }

    /**
     * Get cached OSM support status (non-blocking)
     * Fast, synchronous operation for UI
     * @param context Android context
     * @return true if OSM was supported, false otherwise
     */
    fun isOsmSupportedCached(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // This returns false both before initialization and when initialization found no region,
        // so isInitializationDone is needed to tell those cases apart.
        return prefs.getBoolean(KEY_OSM_SUPPORTED, false)
    }

    /**
     * Get cached supported regions string (non-blocking)
     * Fast, synchronous operation for UI
     * @param context Android context
     * @return Comma-separated list of supported regions, empty if not cached
     */
    fun getSupportedRegionsStringCached(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_SUPPORTED_REGIONS_STRING, "") ?: ""
    }

    /**
     * Check if OSM initialization has been completed
     * Fast, synchronous operation
     * @param context Android context
     * @return true if initializeOsmSupport was called and completed
     */
    fun isInitializationDone(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_INITIALIZATION_DONE, false)
    }

    /**
     * Check if OSM routing is supported at the current location
     * Returns false if location is null or if location is not in any supported region
     * @param currentLocation The current location (can be null)
     * @param context Android context
     * @return true if location is in a supported region, false otherwise
     */
    suspend fun isOsmSupported(currentLocation: Location?, context: Context): Boolean {
        if (currentLocation == null) {
            Log.d(TAG, "Location is null, returning false")
            return false
        }

        return isOsmSupported(currentLocation.latitude, currentLocation.longitude, context)
    }

    /**
     * Check if OSM routing is supported at the specified coordinates
     * @param lat Latitude of the location
     * @param lon Longitude of the location
     * @param context Android context
     * @return true if location is in a supported region, false otherwise
     */
    suspend fun isOsmSupported(lat: Double, lon: Double, context: Context): Boolean {
        try {
            Log.d(TAG, "======================================")
            Log.d(TAG, "Checking OSM support for location: lat=$lat, lon=$lon")

            val regions = fetchSupportedRegions(context)
            Log.d(TAG, "Fetched ${regions.length()} regions from server")

            // An empty array here can mean the server listed no regions, or that the fetch failed
            // with no persisted data to fall back on.
            if (regions.length() == 0) {
                Log.e(TAG, "❌ No regions received from server! Check server connectivity and endpoint.")
                return false
            }

            for (i in 0 until regions.length()) {
                val regionObj = regions.getJSONObject(i)
                val region = parseRegion(regionObj)

                if (region != null) {
                    // Both bounds are inclusive. For a box of lat [40, 50], a latitude of exactly
                    // 50.0 matches.
                    val inLatRange = lat >= region.minLat && lat <= region.maxLat
                    val inLonRange = lon >= region.minLon && lon <= region.maxLon
                    val inBounds = inLatRange && inLonRange

                    Log.d(TAG, "Region '${region.name}':")
                    Log.d(TAG, "  Location: ($lat, $lon)")
                    Log.d(TAG, "  Lat range: [${region.minLat} to ${region.maxLat}] - ${if (inLatRange) "✓ IN RANGE" else "✗ OUT OF RANGE"}")
                    Log.d(TAG, "  Lon range: [${region.minLon} to ${region.maxLon}] - ${if (inLonRange) "✓ IN RANGE" else "✗ OUT OF RANGE"}")
                    Log.d(TAG, "  Result: ${if (inBounds) "✓ MATCH" else "✗ NO MATCH"}")
                    Log.d(TAG, "  OSRM endpoint: ${region.osrmEndpointSuffix}")

                    // The first matching region wins, so when boxes overlap, the order of the
                    // server array decides the result.
                    if (inBounds) {
                        Log.i(TAG, "✓ Location IS in supported region: ${region.name}")
                        Log.d(TAG, "======================================")
                        return true
                    }
                } else {
                    Log.w(TAG, "Failed to parse region at index $i")
                }
            }

            Log.w(TAG, "✗ Location (${lat}, ${lon}) is NOT in any of the ${regions.length()} supported regions")
            Log.w(TAG, "Checked regions:")
            // This lists every raw entry, including entries that parseRegion rejected above.
            for (i in 0 until regions.length()) {
                val regionObj = regions.getJSONObject(i)
                val name = regionObj.optString("name", regionObj.optString("display_name", "Unknown"))
                Log.w(TAG, "  - $name")
            }
            Log.d(TAG, "======================================")
            return false
        } catch (e: Exception) {
            Log.e(TAG, "Error checking OSM support: ${e.message}", e)
            Log.d(TAG, "======================================")
            return false
        }
    }

    /**
     * Get the routing endpoint suffix for the current location
     * This is used when the location is in a supported region
     * @param lat Latitude of the location
     * @param lon Longitude of the location
     * @param context Android context
     * @return The OSRM endpoint suffix (region identifier) if location is in a supported region, null otherwise
     */
    suspend fun getRoutingEndpoint(lat: Double, lon: Double, context: Context): String? {
        try {
            val regions = fetchSupportedRegions(context)

            for (i in 0 until regions.length()) {
                val regionObj = regions.getJSONObject(i)
                val region = parseRegion(regionObj)

                // As in isOsmSupported, the first region in array order whose box contains the
                // point supplies the suffix.
                if (region != null && isLocationInRegion(lat, lon, region)) {
                    Log.d(TAG, "Found routing endpoint for region ${region.name}: ${region.osrmEndpointSuffix}")
                    return region.osrmEndpointSuffix
                }
            }

            Log.d(TAG, "No routing endpoint found for location")
            return null
        } catch (e: Exception) {
            Log.e(TAG, "Error getting routing endpoint: ${e.message}", e)
            return null
        }
    }

    /**
     * Get the routing endpoint suffix for the current location
     * This is used when the location is in a supported region
     * @param currentLocation The current location (can be null)
     * @param context Android context
     * @return The OSRM endpoint suffix if location is in a supported region, null otherwise
     */
    suspend fun getRoutingEndpoint(currentLocation: Location?, context: Context): String? {
        if (currentLocation == null) {
            Log.d(TAG, "Location is null, cannot get routing endpoint")
            return null
        }

        return getRoutingEndpoint(currentLocation.latitude, currentLocation.longitude, context)
    }

    /**
     * Get list of all supported region names from the server
     * Useful for displaying available regions to users
     * @param context Android context
     * @return List of region names
     */
    suspend fun getSupportedRegionNames(context: Context): List<String> {
        return try {
            val regions = fetchSupportedRegions(context)
            val names = mutableListOf<String>()

            for (i in 0 until regions.length()) {
                val regionObj = regions.getJSONObject(i)
                // Only "name" is read here, so entries that have just "display_name" are left out.
                // generateRegionsString and the other readers fall back to "display_name".
                val name = regionObj.optString("name", "")
                if (name.isNotEmpty()) {
                    names.add(name)
                }
            }

            Log.d(TAG, "Found ${names.size} supported regions: $names")
            names
        } catch (e: Exception) {
            Log.e(TAG, "Error getting region names: ${e.message}", e)
            emptyList()
        }
    }

    /**
     * Get a human-readable list of supported regions as a single string
     * @param context Android context
     * @param separator String to use between region names (default: ", ")
     * @return Comma-separated list of regions, or empty string if fetch fails
     */
    suspend fun getSupportedRegionsString(context: Context, separator: String = ", "): String {
        val regions = getSupportedRegionNames(context)
        // An empty list, whether from no regions or from a caught error, yields "" rather than a
        // string of separators.
        return if (regions.isNotEmpty()) {
            regions.joinToString(separator)
        } else {
            ""
        }
    }

    /**
     * Get a formatted message listing all supported regions
     * @param context Android context
     * @param stringResId String resource used to format the message with the regions list
     * @return Formatted message, or empty string if no regions are known
     */
    suspend fun getSupportedRegionsMessage(context: Context, stringResId: Int): String {
        val regionsString = getSupportedRegionsString(context)
        // When no names are known, the resource is not formatted at all, so callers get "" instead
        // of a message with an empty placeholder.
        return if (regionsString.isNotEmpty()) {
            context.getString(stringResId, regionsString)
        } else {
            ""
        }
    }

    /**
     * Fetch supported regions from the server with caching mechanism
     * Checks memory cache first, then persisted cache, then fetches from server
     */
    private suspend fun fetchSupportedRegions(context: Context): JSONArray = withContext(Dispatchers.IO) {
        val currentTime = System.currentTimeMillis()

        // Check in-memory cache
        if (cachedRegions != null && (currentTime - cacheTimestamp) < CACHE_DURATION_MS) {
            Log.d(TAG, "Using in-memory cached regions data (${cachedRegions!!.length()} regions)")
            return@withContext cachedRegions!!
        }

        // Check persisted cache
        val sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val cachedJson = sharedPrefs.getString(KEY_REGIONS, null)
        val persistedTimestamp = sharedPrefs.getLong(KEY_TIMESTAMP, 0)

        // The persisted list is reused only while it is fresh. If its JSON fails to parse, the
        // catch below only logs, and execution falls through to a network fetch.
        if (cachedJson != null && (currentTime - persistedTimestamp) < CACHE_DURATION_MS) {
            Log.d(TAG, "Using persisted cached regions data")
            try {
                val cachedArray = JSONArray(cachedJson)
                cachedRegions = cachedArray
                // This keeps the stored timestamp rather than the current time, so the in-memory
                // copy expires at the same moment as the persisted one.
                cacheTimestamp = persistedTimestamp
                Log.d(TAG, "Loaded ${cachedArray.length()} regions from persistent storage")
                return@withContext cachedArray
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing persisted regions: ${e.message}", e)
            }
        }

        // Fetch from server
        val serverBaseUrl = context.getString(R.string.osm_server_base_url)
        val regionsEndpoint = context.getString(R.string.osm_supported_regions)
        val url = "$serverBaseUrl$regionsEndpoint"

        Log.d(TAG, "Fetching supported regions from: $url")
        Log.d(TAG, "Network state: ${checkNetworkConnectivity(context)}")

        var connection: HttpURLConnection? = null

        try {
            val urlObj = URL(url)
            connection = urlObj.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                // Each limit is 30 seconds, so a fetch can block for up to roughly a minute before
                // the catch fallback runs. This runs on Dispatchers.IO, not on the caller's
                // thread.
                connectTimeout = 30000  // 30 seconds timeout for connection
                readTimeout = 30000     // 30 seconds read timeout
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "DradaBex-Android")
            }

            val responseCode = connection.responseCode
            Log.d(TAG, "Server response code: $responseCode")

            if (responseCode == HttpURLConnection.HTTP_OK) {
                // use() closes the reader, and with it the response stream, even if readText
                // throws.
                val jsonResponse = connection.inputStream.bufferedReader().use { it.readText() }
                Log.d(TAG, "Server response: $jsonResponse")

                // Check if response is an array or object, and handle both cases
                val regionsArray = try {
                    val trimmedResponse = jsonResponse.trim()
                    // The server may send either a bare array or an object holding a "regions"
                    // array. The first non-blank character decides which parser is used.
                    if (trimmedResponse.startsWith("[")) {
                        // Server returned direct array
                        Log.d(TAG, "Server returned direct array format")
                        JSONArray(jsonResponse)
                    } else {
                        // Server returned object with nested array
                        Log.d(TAG, "Server returned wrapped object format")
                        JSONObject(jsonResponse).getJSONArray("regions")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to parse server response: ${e.message}", e)
                    // An unparseable body falls back to the expired persisted list if one can be
                    // read, else returns an empty array, and it never writes a new timestamp.
                    // The next call therefore tries the network again, and the previous persisted
                    // list stays on disk.
                    val fallbackArray = try {
                        cachedJson?.let { JSONArray(it) }
                    } catch (e2: Exception) {
                        Log.e(TAG, "Error parsing fallback persisted regions: ${e2.message}", e2)
                        null
                    }
                    if (fallbackArray != null) {
                        Log.w(TAG, "Unparseable response, falling back to expired persisted data")
                        cachedRegions = fallbackArray
                        cacheTimestamp = persistedTimestamp
                    }
                    return@withContext fallbackArray ?: JSONArray()
                }

                // Update both in-memory and persisted cache
                cachedRegions = regionsArray
                // Both caches are stamped with the time this call started, not with the time the
                // response arrived.
                cacheTimestamp = currentTime
                // apply() writes asynchronously, but the in-memory fields above already hold the
                // new list, so callers in this process see it at once.
                sharedPrefs.edit()
                    .putString(KEY_REGIONS, regionsArray.toString())
                    .putLong(KEY_TIMESTAMP, currentTime)
                    .apply()

                Log.i(TAG, "Successfully fetched and cached ${regionsArray.length()} regions")
                // Log each region for debugging
                for (i in 0 until regionsArray.length()) {
                    val region = regionsArray.getJSONObject(i)
                    val name = region.optString("name", region.optString("display_name", "Unknown"))
                    val bounds = region.optJSONObject("bounds")
                    val polygon = region.optJSONArray("bounding_polygon")
                    Log.d(TAG, "  Region $i: $name - Bounds: $bounds, Polygon: ${polygon != null}")
                }
                return@withContext regionsArray
            } else {
                Log.e(TAG, "HTTP error fetching regions: $responseCode")
                // Try to read error response for more details
                val errorResponse = try {
                    connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "No error details"
                } catch (e: Exception) {
                    "Could not read error response"
                }
                Log.e(TAG, "Error response: $errorResponse")
                // Fall back to expired persisted cache if available
                if (cachedJson != null) {
                    Log.w(TAG, "Network error, falling back to expired persisted data")
                    try {
                        val cachedArray = JSONArray(cachedJson)
                        cachedRegions = cachedArray
                        // Keeping the old, expired timestamp means the stale list is not treated
                        // as fresh for another hour, so the next call tries the server again.
                        cacheTimestamp = persistedTimestamp
                        return@withContext cachedArray
                    } catch (e: Exception) {
                        Log.e(TAG, "Error parsing fallback persisted regions: ${e.message}", e)
                    }
                }
                return@withContext JSONArray()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching supported regions: ${e.message}", e)
            e.printStackTrace()

            // Fall back to expired persisted cache if available
            if (cachedJson != null) {
                Log.w(TAG, "Network exception, falling back to expired persisted data")
                try {
                    val cachedArray = JSONArray(cachedJson)
                    cachedRegions = cachedArray
                    cacheTimestamp = persistedTimestamp
                    return@withContext cachedArray
                } catch (e2: Exception) {
                    Log.e(TAG, "Error parsing fallback persisted regions: ${e2.message}", e2)
                }
            }
            return@withContext JSONArray()
        } finally {
            // This runs after every return@withContext inside the try, so the connection is
            // released on success, on an HTTP error and on an exception alike.
            connection?.disconnect()
        }
    }

    /**
     * Parse a region from JSON object - handles both 'bounds' and 'bounding_polygon' formats
     */
    private fun parseRegion(regionObj: JSONObject): SupportedRegion? {
        return try {
            val name = regionObj.optString("name", regionObj.optString("display_name", "Unknown"))
            // A missing suffix becomes "", so getRoutingEndpoint can return an empty string for a
            // matching region rather than null.
            val suffix = regionObj.optString("osrm_endpoint_suffix", "")

            // When a region carries both keys, "bounds" is used and "bounding_polygon" is ignored.
            val bounds: DoubleArray = if (regionObj.has("bounds")) {
                // Format 1: 'bounds' object
                val boundsObj = regionObj.getJSONObject("bounds")
                doubleArrayOf(
                    boundsObj.getDouble("min_lat"),
                    boundsObj.getDouble("max_lat"),
                    boundsObj.getDouble("min_lon"),
                    boundsObj.getDouble("max_lon")
                )
            } else if (regionObj.has("bounding_polygon")) {
                // Format 2: 'bounding_polygon' array
                val polygonArray = regionObj.getJSONArray("bounding_polygon")
                // The sentinels start inverted. If the polygon has no vertex with at least two
                // numbers, minLat stays above maxLat, and no location can fall inside the
                // resulting box.
                var minLat = Double.MAX_VALUE
                var maxLat = -Double.MAX_VALUE
                var minLon = Double.MAX_VALUE
                var maxLon = -Double.MAX_VALUE

                // Calculate bounds from polygon vertices
                for (i in 0 until polygonArray.length()) {
                    val coord = polygonArray.getJSONArray(i)
                    // Vertices with fewer than two entries are skipped. A vertex that is not an
                    // array, or not numeric, throws instead, and the whole region then parses to
                    // null.
                    if (coord.length() >= 2) {
                        val lat = coord.getDouble(0)
                        val lon = coord.getDouble(1)
                        minLat = minOf(minLat, lat)
                        maxLat = maxOf(maxLat, lat)
                        minLon = minOf(minLon, lon)
                        maxLon = maxOf(maxLon, lon)
                    }
                }

                Log.d(TAG, "Converted polygon to bounds for '$name': lat[$minLat to $maxLat], lon[$minLon to $maxLon]")
                doubleArrayOf(minLat, maxLat, minLon, maxLon)
            } else {
                Log.e(TAG, "Region '$name' has neither 'bounds' nor 'bounding_polygon'")
                return null
            }

            SupportedRegion(
                name = name,
                minLat = bounds[0],
                maxLat = bounds[1],
                minLon = bounds[2],
                maxLon = bounds[3],
                osrmEndpointSuffix = suffix
            )
        } catch (e: Exception) {
            // Any missing field in "bounds" lands here, and the region is treated as absent rather
            // than failing the whole lookup.
            Log.e(TAG, "Error parsing region: ${e.message}", e)
            null
        }
    }

    /**
     * Check if a location is within a region's bounding box
     */
    private fun isLocationInRegion(lat: Double, lon: Double, region: SupportedRegion): Boolean {
        val inLatRange = lat >= region.minLat && lat <= region.maxLat
        val inLonRange = lon >= region.minLon && lon <= region.maxLon

        if (inLatRange && inLonRange) {
            return true
        } else {
            Log.v(TAG, "  Location check for ${region.name}:")
            Log.v(TAG, "    Lat: $lat in [${region.minLat}, ${region.maxLat}] = $inLatRange")
            Log.v(TAG, "    Lon: $lon in [${region.minLon}, ${region.maxLon}] = $inLonRange")
            return false
        }
    }

    /**
     * Clear the in-memory regions cache and the persisted initialization results
     */
    fun clearCache(context: Context) {
        // Only the initialization results are removed. KEY_REGIONS and KEY_TIMESTAMP stay, so the
        // next fetch can still reuse a persisted list that is not yet an hour old.
        cachedRegions = null
        cacheTimestamp = 0
        val sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        sharedPrefs.edit().apply {
            remove(KEY_OSM_SUPPORTED)
            remove(KEY_SUPPORTED_REGIONS_STRING)
            remove(KEY_INITIALIZATION_DONE)
            apply()
        }
        Log.d(TAG, "Cache cleared")
    }

    /**
     * Check if a location is within any of the supported regions
     * @param lat Latitude
     * @param lon Longitude
     * @param regions JSONArray of regions
     * @return true if location is in any supported region
     */
    private fun checkLocationInRegions(lat: Double, lon: Double, regions: JSONArray): Boolean {
        // Regions that fail to parse are skipped silently here, unlike in isOsmSupported, which
        // logs a warning for each one.
        if (regions.length() == 0) {
            Log.e(TAG, "❌ No regions available")
            return false
        }

        for (i in 0 until regions.length()) {
            val regionObj = regions.getJSONObject(i)
            val region = parseRegion(regionObj)

            if (region != null) {
                val inLatRange = lat >= region.minLat && lat <= region.maxLat
                val inLonRange = lon >= region.minLon && lon <= region.maxLon
                val inBounds = inLatRange && inLonRange

                Log.d(TAG, "Region '${region.name}':")
                Log.d(TAG, "  Location: ($lat, $lon)")
                Log.d(TAG, "  Lat range: [${region.minLat} to ${region.maxLat}] - ${if (inLatRange) "✓ IN RANGE" else "✗ OUT OF RANGE"}")
                Log.d(TAG, "  Lon range: [${region.minLon} to ${region.maxLon}] - ${if (inLonRange) "✓ IN RANGE" else "✗ OUT OF RANGE"}")
                Log.d(TAG, "  Result: ${if (inBounds) "✓ MATCH" else "✗ NO MATCH"}")

                if (inBounds) {
                    Log.i(TAG, "✓ Location IS in supported region: ${region.name}")
                    return true
                }
            }
        }

        Log.i(TAG, "✗ Location is NOT in any supported region")
        return false
    }

    /**
     * Generate a comma-separated string of supported region names
     * @param regions JSONArray of regions
     * @param separator String to separate region names (default: ", ")
     * @return Comma-separated list of region names
     */
    private fun generateRegionsString(regions: JSONArray, separator: String = ", "): String {
        val regionNames = mutableListOf<String>()

        for (i in 0 until regions.length()) {
            val regionObj = regions.getJSONObject(i)
            // Entries with neither "name" nor "display_name" are left out, so the result can be
            // shorter than the region count.
            val name = regionObj.optString("name", regionObj.optString("display_name", ""))
            if (name.isNotEmpty()) {
                regionNames.add(name)
            }
        }

        return regionNames.joinToString(separator)
    }

    /**
     * Check network connectivity status
     * Returns a human-readable string describing the current network state
     */
    private fun checkNetworkConnectivity(context: Context): String {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager ?: return "ConnectivityManager not available"
            
            // activeNetworkInfo is deprecated, hence the suppression. Its result is only used for
            // the log line before the fetch.
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            
            // A network object that exists but is not connected reports the same text as having no
            // network at all.
            when {
                activeNetworkInfo == null -> "Not connected"
                activeNetworkInfo.isConnected -> "Connected (${activeNetworkInfo.typeName})"
                else -> "Not connected"
            }
        } catch (e: Exception) {
            "Error checking connectivity: ${e.message}"
        }
    }

    /**
     * Manual diagnostic function to check and log detailed information about a location
     * Call this from a test component to debug region detection
     * @param lat Latitude
     * @param lon Longitude
     * @param context Android context
     * @param logDetails If true, logs detailed information
     * @return Diagnostic report as string
     */
    suspend fun diagnoseLocation(lat: Double, lon: Double, context: Context, logDetails: Boolean = true): String {
        return try {
            val regions = fetchSupportedRegions(context)
            val report = StringBuilder()

            report.append("=== OSM Region Diagnostic ===\n")
            report.append("Testing location: ($lat, $lon)\n")
            report.append("Total regions: ${regions.length()}\n\n")

            // This returns early without writing to the log, even when logDetails is true.
            if (regions.length() == 0) {
                report.append("❌ ERROR: No regions received from server!\n")
                report.append("Check: http://203.0.113.10/osm_supported_regions.json\n")
                return report.toString()
            }

            var foundMatch = false
            for (i in 0 until regions.length()) {
                val regionObj = regions.getJSONObject(i)
                val region = parseRegion(regionObj)

                if (region != null) {
                    val inLatRange = lat >= region.minLat && lat <= region.maxLat
                    val inLonRange = lon >= region.minLon && lon <= region.maxLon
                    val inBounds = inLatRange && inLonRange

                    report.append("Region: ${region.name}\n")
                    report.append("  Bounds: [${region.minLat}, ${region.maxLat}] x [${region.minLon}, ${region.maxLon}]\n")
                    report.append("  Lat in range: $inLatRange ($lat in [${region.minLat}, ${region.maxLat}])\n")
                    report.append("  Lon in range: $inLonRange ($lon in [${region.minLon}, ${region.maxLon}])\n")
                    report.append("  Match: ${if (inBounds) "✓ YES" else "✗ NO"}\n")
                    report.append("  Endpoint: ${region.osrmEndpointSuffix}\n\n")

                    // Unlike isOsmSupported, every region is evaluated and reported, not just
                    // those up to the first match.
                    if (inBounds) {
                        foundMatch = true
                    }
                }
            }

            report.append("=== Result ===\n")
            if (foundMatch) {
                report.append("✓ Location IS supported\n")
            } else {
                report.append("✗ Location is NOT supported\n")
                report.append("\nSuggested fix:\n")
                report.append("Update server JSON to include a region covering ($lat, $lon)\n")
            }

            val output = report.toString()
            if (logDetails) {
                Log.d(TAG, output)
            }
            output
        } catch (e: Exception) {
            val error = "Error running diagnostic: ${e.message}"
            Log.e(TAG, error, e)
            error
        }
    }
}
