package com.dradabex.offlinemaps.tiles

/**
 * Statistics for an offline tile region.
 */
data class OfflineTileStats(
    val regionId: String,
    val version: Int,
    val isAvailable: Boolean,
    val sizeBytes: Long,
    val completedAt: Long?
)
