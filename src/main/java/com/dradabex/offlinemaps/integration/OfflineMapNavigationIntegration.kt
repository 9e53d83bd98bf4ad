package com.dradabex.offlinemaps.integration

import android.content.Context
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.api.dto.RegionEntryDto
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Integration utilities for providing offline map navigation capabilities.
 */
class OfflineMapNavigationIntegration(
    private val context: Context,
    private val offlineMapsService: OfflineMapsSessionService
) {
    
    /**
     * Checks if a given location has offline map coverage.
     * 
     * @param location The location to check
     * @return true if the location has offline map coverage
     */
    suspend fun hasOfflineMapForLocation(location: LatLng): Boolean {
        // Region metadata is fetched from the service on every call; nothing is cached.
        val regions = offlineMapsService.listRegions(context).regions
        
        // An empty region list gives false.
        return regions.any { region ->
            isLocationInRegion(location, region)
        }
    }
    
    /**
     * Checks if a route has offline map coverage.
     * 
     * @param routePoints List of LatLng points along the route
     * @return true if the entire route has offline map coverage
     */
    suspend fun hasOfflineMapForRoute(routePoints: List<LatLng>): Boolean {
        // An empty route returns false, while all() on an empty list would have returned true.
        if (routePoints.isEmpty()) return false
        
        val regions = offlineMapsService.listRegions(context).regions
        
        // Check if each point in the route has coverage
        return routePoints.all { point ->
            regions.any { region ->
                isLocationInRegion(point, region)
            }
        }
    }
    
    /**
     * Gets the coverage area for offline maps.
     * 
     * @param bounds The bounds to check coverage for
     * @return Coverage information for the given bounds
     */
    suspend fun getOfflineMapCoverage(bounds: LatLngBounds): OfflineMapCoverage {
        val regions = offlineMapsService.listRegions(context).regions
        
        val coveredRegions = regions.filter { region ->
            regionIntersectsBounds(region, bounds)
        }
        
        return OfflineMapCoverage(
            hasFullCoverage = coveredRegions.any { isLocationInRegion(bounds.northeast, it) && isLocationInRegion(bounds.southwest, it) },
            coveredRegions = coveredRegions,
            totalStorageUsed = coveredRegions.sumOf { it.sizeBytes },
            lastUpdateTime = coveredRegions.maxOfOrNull { it.storedAt }
        )
    }
    
    /**
     * Configures the map for offline navigation.
     */
    fun configureOfflineNavigation(googleMap: GoogleMap) {
        // Set map type to normal
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
    }
    
    /**
     * Gets the data usage benefits from using offline maps.
     * 
     * @return Data usage comparison information
     */
    suspend fun getNavigationBenefits(): NavigationBenefits {
        val regions = offlineMapsService.listRegions(context).regions
        // The returned stats are discarded; only the call itself happens.
        offlineMapsService.storageStats(context)
        
        return NavigationBenefits(
            regionsCount = regions.size,
            totalDataSaved = regions.sumOf { it.sizeBytes },
            estimatedDataSavings = calculateDataSavings(regions),
            offlineCapability = regions.isNotEmpty(),
            lastUpdated = regions.maxOfOrNull { it.storedAt }
        )
    }
    
    private fun isLocationInRegion(location: LatLng, region: com.dradabex.offlinemaps.api.dto.RegionEntryDto): Boolean {
        // Simplified check: region bounds are inferred from the region id
        return when {
            region.regionId.contains("san_francisco", ignoreCase = true) -> {
                // Rough San Francisco bounds
                location.latitude in 37.0..38.0 && location.longitude in -123.0..-122.0
            }
            region.regionId.contains("los_angeles", ignoreCase = true) -> {
                // Rough Los Angeles bounds
                location.latitude in 33.0..35.0 && location.longitude in -119.0..-117.0
            }
            else -> false
        }
    }
    
    private fun regionIntersectsBounds(
        region: com.dradabex.offlinemaps.api.dto.RegionEntryDto,
        bounds: LatLngBounds
    ): Boolean {
        // Region bounds are not available, so every region counts as intersecting
        return true
    }
    
    private fun calculateDataSavings(regions: List<com.dradabex.offlinemaps.api.dto.RegionEntryDto>): Long {
        // Simplified estimate of 10 MB saved per region
        return regions.size * 10000000L
    }
    
    /**
     * Represents offline map coverage information.
     */
    data class OfflineMapCoverage(
        val hasFullCoverage: Boolean,
        val coveredRegions: List<com.dradabex.offlinemaps.api.dto.RegionEntryDto>,
        val totalStorageUsed: Long,
        val lastUpdateTime: Long?
    )
    
    /**
     * Represents the benefits of using offline maps for navigation.
     */
    data class NavigationBenefits(
        val regionsCount: Int,
        val totalDataSaved: Long,
        val estimatedDataSavings: Long,
        val offlineCapability: Boolean,
        val lastUpdated: Long?
    )
}
