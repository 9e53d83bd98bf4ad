package com.dradabex.offlinemaps.tiles

import android.content.Context
import android.util.Log
import com.dradabex.offlinemaps.storage.OfflineMapsStorage

/**
 * Helper class for managing offline tile overlays on GoogleMap.
 * 
 * Usage:
 * ```
 * val tileOverlay = OfflineTileHelper.createTileProvider(context, regionId, version)
 * googleMap.addTileOverlay(TileOverlayOptions().tileProvider(tileOverlay))
 * ```
 */
object OfflineTileHelper {

    /**
     * Create a tile provider for a region/version.
     */
    fun createTileProvider(
        context: Context,
        regionId: String,
        version: Int
    ): OfflineTileProvider {
        return OfflineTileProvider(context, regionId, version)
    }

    /**
     * Get all available offline regions for this device.
     */
    fun getAvailableRegions(context: Context): Map<String, Int> {
        return try {
            val allRegions = OfflineMapsStorage.listRegions(context)
            // Regions whose tiles are not yet unpacked are dropped, so the map only offers
            // versions that can actually serve tiles.
            val available = allRegions.filter { region ->
                OfflineMapsStorage.hasTilesUnpacked(context, region.regionId, region.version)
            }
            // If a region is listed under several versions, associate keeps the last one listed,
            // so each region ID maps to a single version.
            available.associate { it.regionId to it.version }
        } catch (e: Exception) {
            Log.e("OfflineTileProvider", "Error listing available regions", e)
            emptyMap()
        }
    }
}
