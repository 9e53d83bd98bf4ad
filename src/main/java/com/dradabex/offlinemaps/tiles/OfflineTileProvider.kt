package com.dradabex.offlinemaps.tiles

import android.content.Context
import android.util.Log
import com.dradabex.offlinemaps.storage.OfflineMapsStorage
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider

/**
 * TileProvider that serves tiles from local storage.
 * Used as a custom tile overlay on GoogleMap.
 * 
 * This replaces online tiles when offline tiles are available.
 */
class OfflineTileProvider(
    private val context: Context,
    private val regionId: String,
    private val version: Int
) : TileProvider {

    companion object {
        private const val TAG = "OfflineTileProvider"
        private const val TILE_SIZE = 256  // Standard Google Maps tile size
        /**
         * One shared tile with null data is returned for every miss, so no new empty tile is
         * created for each request.
         */
        private val NO_TILE = Tile(TILE_SIZE, TILE_SIZE, null)
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        return try {
            // Try to read tile from offline storage
            val tileFile = OfflineMapsStorage.getTileFile(context, regionId, version, zoom, x, y)
            
            if (tileFile != null && tileFile.exists()) {
                val tileData = tileFile.readBytes()
                
                // A zero-length file is treated the same as a missing tile instead of being handed
                // to the map as image data.
                if (tileData.isNotEmpty()) {
                    Log.v(TAG, "✓ Serving offline tile: $regionId/$zoom/$x/$y (${tileData.size} bytes)")
                    return Tile(TILE_SIZE, TILE_SIZE, tileData)
                }
            }
            
            // Tile not available in offline storage
            // Return an empty tile so online tiles are used for this location
            Log.v(TAG, "○ Tile not offline, using online: $regionId/$zoom/$x/$y")
            NO_TILE
            
        } catch (e: Exception) {
            Log.e(TAG, "✗ Error reading tile $regionId/$zoom/$x/$y", e)
            NO_TILE
        }
    }

    /**
     * Check if this region/version has tiles available offline.
     */
    fun isRegionAvailable(): Boolean {
        return OfflineMapsStorage.hasTilesUnpacked(context, regionId, version)
    }

    /**
     * Get statistics about this region.
     */
    fun getStats(): OfflineTileStats {
        val allRegions = OfflineMapsStorage.listRegions(context)
        // The entry must match both region ID and version, since other versions of the same region
        // may be listed.
        val region = allRegions.find { it.regionId == regionId && it.version == version }
        return OfflineTileStats(
            regionId = regionId,
            version = version,
            isAvailable = isRegionAvailable(),
            sizeBytes = region?.sizeBytes ?: 0L,
            completedAt = region?.completedAt
        )
    }
}
