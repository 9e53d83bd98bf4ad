package com.dradabex.offlinemaps.api.dto

/**
 * One installed region as GET /regions lists it; the field names are the ones
 * RemoteOfflineMapDataSource reads from the same endpoint (regionId, regionVersion, sizeBytes,
 * storedAt).
 */
data class RegionEntryDto(
    val regionId: String,
    val regionVersion: Int,
    val sizeBytes: Long,
    val storedAt: Long,
    val checksum: String
)
