package com.dradabex.offlinemaps.tiles

import android.content.Context
import android.util.Log

import com.dradabex.extension.preference.LocationPrefs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

/**
 * Integration helper for Google Maps
 *
 * Makes it easy to switch between online and offline tile sources in your app.
 *
 * Usage example:
 * ```
 * val tileManager = OfflineMapTileManager(context)
 *
 * // When user enables offline mode
 * val loaded = tileManager.applyOfflineTiles(googleMap, "cairo-downtown", 1)
 * if (loaded) {
 *     // Offline tiles are now active
 * }
 *
 * // When user disables offline mode
 * tileManager.removeOfflineTiles()
 *
 * // Auto-select best offline region based on current location
 * tileManager.applyBestAvailableRegion(googleMap)
 * ```
 */
class OfflineMapTileManager(private val context: Context) {

    private var currentOverlay: TileOverlay? = null
    private var currentRegionId: String? = null
    private var currentVersion: Int? = null

    companion object {
        private const val TAG = "OfflineMapTileManager"
    }

    /**
     * Apply offline tiles to a Google Map
     *
     * @param map The GoogleMap instance
     * @param regionId Region identifier (e.g., "cairo-downtown")
     * @param version Region version
     * @return true if offline tiles were successfully applied
     */
    fun applyOfflineTiles(
        map: GoogleMap,
        regionId: String,
        version: Int
    ): Boolean {
        return try {
            // Create tile provider for the region
            val provider = OfflineTileProvider(context, regionId, version)

            // Verify region is available
            if (!provider.isRegionAvailable()) {
                Log.w(TAG, "Region $regionId:$version not available offline")
                // An unavailable region returns before removeOfflineTiles runs, so the overlay
                // already shown stays in place.
                return false
            }

            // Remove existing overlay if different region
            if (currentRegionId != regionId || currentVersion != version) {
                removeOfflineTiles()
            }
            currentOverlay?.remove()

            // Add as tile overlay
            val tileOverlayOptions = TileOverlayOptions()
                .tileProvider(provider)
                .transparency(0f)
                .zIndex(1f)

            // The zIndex of 1 draws these tiles above overlays with a lower zIndex. Transparency 0
            // makes them fully opaque.
            currentOverlay = map.addTileOverlay(tileOverlayOptions)
            currentRegionId = regionId
            currentVersion = version

            Log.i(TAG, "✓ Offline tiles enabled for $regionId:$version (${formatBytes(provider.getStats().sizeBytes)})")
            true

        } catch (e: Exception) {
            Log.e(TAG, "Failed to apply offline tiles for $regionId:$version", e)
            false
        }
    }

    /**
     * Automatically select and apply the best available offline region
     * based on the user's current location
     *
     * @param map The GoogleMap instance
     * @return Region ID that was applied, or null if none available
     */
    fun applyBestAvailableRegion(map: GoogleMap): String? {
        val available = OfflineTileHelper.getAvailableRegions(context)

        if (available.isEmpty()) {
            Log.i(TAG, "No offline regions available")
            return null
        }

        // Try to apply based on current location (if available)
        val currentLocation = getCurrentLocation()
        if (currentLocation == null) {
            Log.w(TAG, "Current location unavailable, using first available region")
            // Fallback: use first available region
            val first = available.entries.first()
            // Returns the region id only when the tiles were actually applied, so a failed apply
            // gives null.
            return if (applyOfflineTiles(map, first.key, first.value)) first.key else null
        }

        Log.d(TAG, "Current location: ${currentLocation.latitude}, ${currentLocation.longitude}")

        // Find best matching region based on location bounds
        val bestRegion = findBestRegionForLocation(currentLocation, available)

        if (bestRegion != null) {
            val (regionId, version) = bestRegion
            Log.i(TAG, "📍 Auto-detected offline region: $regionId for location (${currentLocation.latitude}, ${currentLocation.longitude})")
            return if (applyOfflineTiles(map, regionId, version)) regionId else null
        }

        Log.w(TAG, "No offline region matches current location")
        return null
    }

    /**
     * Remove offline tiles and return to normal map mode
     */
    fun removeOfflineTiles() {
        currentOverlay?.remove()
        currentOverlay = null
        currentRegionId?.let {
            Log.i(TAG, "Offline tiles removed for $it:$currentVersion")
        }
        currentRegionId = null
        currentVersion = null
    }

    /**
     * Check if offline tiles are currently active
     */
    fun isOfflineActive(): Boolean {
        // Both the overlay and the region id must be set for offline mode to count as active.
        return currentOverlay != null && currentRegionId != null
    }

    /**
     * Get currently active region info
     *
     * @return Pair of (regionId, version) or null if no offline region active
     */
    fun getCurrentRegion(): Pair<String, Int>? {
        val regionId = currentRegionId
        val version = currentVersion
        return if (regionId != null && version != null) {
            regionId to version
        } else {
            null
        }
    }

    /**
     * Get statistics for all available offline regions
     */
    fun getAvailableRegionsWithStats(): List<OfflineTileStats> {
        val regions = OfflineTileHelper.getAvailableRegions(context)
        return regions.entries.map { (regionId, version) ->
            val provider = OfflineTileProvider(context, regionId, version)
            provider.getStats()
        }
    }

    /**
     * Toggle between offline and online mode
     *
     * @param map The GoogleMap instance
     * @return true if now in offline mode, false if in online mode
     */
    fun toggleOfflineMode(map: GoogleMap): Boolean {
        return if (isOfflineActive()) {
            removeOfflineTiles()
            false
        } else {
            // Switching on can still fail and return false when no region is available or applying
            // it fails.
            applyBestAvailableRegion(map) != null
        }
    }

    /**
     * Get user's current location from preferences
     */
    private fun getCurrentLocation(): LatLng? {
        return try {
            val prefs = LocationPrefs(context)
            val lat = prefs.loadLatitude()
            val lng = prefs.loadLongitude()

            // Coordinates are stored as raw double bits
            val latDouble = Double.fromBits(lat)
            val lngDouble = Double.fromBits(lng)

            // A stored zero in either coordinate is treated as no location. Real points on the
            // equator or the prime meridian therefore fall back to the first region.
            if (latDouble == 0.0 || lngDouble == 0.0) {
                null
            } else {
                LatLng(latDouble, lngDouble)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting current location", e)
            null
        }
    }

    /**
     * Find best region that encompasses or is nearest to the given location
     *
     * @param location Current user location
     * @param available Available offline regions
     * @return Best matching region, or null if none found
     */
    private fun findBestRegionForLocation(
        location: LatLng,
        available: Map<String, Int>
    ): Pair<String, Int>? {
        // Match based on predefined region bounds

        for ((regionId, version) in available) {
            // Check if region bounds include current location
            val bounds = getRegionBounds(regionId)

            // The first region whose bounds contain the point wins, in map iteration order. The
            // Cairo and Giza boxes overlap, so a point in both takes whichever comes first.
            if (bounds != null && bounds.contains(location)) {
                Log.d(TAG, "✓ Location matches region: $regionId")
                return regionId to version
            }
        }

        // If no exact match, find closest region by center point
        var bestRegion: Pair<String, Int>? = null
        // Regions with unknown bounds are skipped. If none have bounds, null is returned even
        // though regions exist.
        var minDistance = Double.MAX_VALUE

        for ((regionId, version) in available) {
            val bounds = getRegionBounds(regionId)
            if (bounds != null) {
                val center = bounds.center
                val distance = calculateDistance(location, center)
                if (distance < minDistance) {
                    minDistance = distance
                    bestRegion = regionId to version
                }
            }
        }

        if (bestRegion != null) {
            // The distance is truncated to whole kilometres for the log, so 12.9 km logs as 12.
            Log.d(TAG, "Using closest region: ${bestRegion.first} (${minDistance.toInt()} km away)")
        }

        return bestRegion
    }

    /**
     * Get geographic bounds for a region
     */
    private fun getRegionBounds(regionId: String): LatLngBounds? {
        return when {
            // Branch order decides the match, so an id containing both "cairo" and "giza" gets the
            // Cairo bounds.
            regionId.contains("cairo", ignoreCase = true) ||
            regionId.contains("heliopolis", ignoreCase = true) ||
            regionId.contains("almazah", ignoreCase = true) -> {
                // Cairo area bounds
                LatLngBounds(
                    LatLng(29.9, 31.1),  // Southwest
                    LatLng(30.2, 31.5)   // Northeast
                )
            }
            regionId.contains("alexandria", ignoreCase = true) -> {
                // Alexandria area bounds
                LatLngBounds(
                    LatLng(31.1, 29.8),
                    LatLng(31.3, 30.1)
                )
            }
            regionId.contains("giza", ignoreCase = true) -> {
                // Giza area bounds
                LatLngBounds(
                    LatLng(29.8, 31.0),
                    LatLng(30.1, 31.3)
                )
            }
            regionId.contains("san-francisco", ignoreCase = true) ||
            regionId.contains("bay-area", ignoreCase = true) -> {
                // Bay Area bounds
                LatLngBounds(
                    LatLng(37.3, -122.5),
                    LatLng(37.9, -122.0)
                )
            }
            regionId.contains("los-angeles", ignoreCase = true) ||
            regionId.contains("la-metro", ignoreCase = true) -> {
                // LA Metro bounds
                LatLngBounds(
                    LatLng(33.7, -118.7),
                    LatLng(34.3, -118.1)
                )
            }
            regionId.contains("new-york", ignoreCase = true) ||
            regionId.contains("manhattan", ignoreCase = true) -> {
                // Manhattan bounds
                LatLngBounds(
                    LatLng(40.5, -74.3),
                    LatLng(40.9, -73.7)
                )
            }
            regionId.contains("london", ignoreCase = true) -> {
                // London bounds
                LatLngBounds(
                    LatLng(51.3, -0.5),
                    LatLng(51.7, 0.3)
                )
            }
            regionId.contains("paris", ignoreCase = true) -> {
                // Paris bounds
                LatLngBounds(
                    LatLng(48.8, 2.2),
                    LatLng(48.9, 2.5)
                )
            }
            regionId.contains("berlin", ignoreCase = true) -> {
                // Berlin bounds
                LatLngBounds(
                    LatLng(52.4, 13.2),
                    LatLng(52.6, 13.6)
                )
            }
            regionId.contains("tokyo", ignoreCase = true) -> {
                // Tokyo bounds
                LatLngBounds(
                    LatLng(35.5, 139.5),
                    LatLng(35.8, 139.9)
                )
            }
            else -> {
                Log.w(TAG, "Unknown region bounds for: $regionId")
                null
            }
        }
    }

    /**
     * Calculate distance between two LatLng points (Haversine formula)
     * Returns distance in kilometers
     */
    private fun calculateDistance(point1: LatLng, point2: LatLng): Double {
        val lat1 = Math.toRadians(point1.latitude)
        val lat2 = Math.toRadians(point2.latitude)
        val dLat = Math.toRadians(point2.latitude - point1.latitude)
        val dLon = Math.toRadians(point2.longitude - point1.longitude)

        // Haversine term. For two points one degree of latitude apart, c is about 0.01745 rad,
        // which gives 6371 × 0.01745 ≈ 111 km.
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1) * Math.cos(lat2) *
                Math.sin(dLon / 2) * Math.sin(dLon / 2)

        // atan2 keeps the result stable when a is close to 0 or 1.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))

        return 6371.0 * c  // Earth radius in km
    }

    /**
     * Format bytes to human-readable string
     */
    private fun formatBytes(bytes: Long): String {
        // Integer division truncates, so 1536 bytes shows as "1 KB" and 1,572,864 bytes shows as
        // "1 MB". 1024³ still fits in Int, so none of these limits overflow.
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> "${bytes / 1024} KB"
            bytes < 1024 * 1024 * 1024 -> "${bytes / (1024 * 1024)} MB"
            else -> "${bytes / (1024 * 1024 * 1024)} GB"
        }
    }
}
