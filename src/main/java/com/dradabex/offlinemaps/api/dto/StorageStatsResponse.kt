package com.dradabex.offlinemaps.api.dto

/**
 * Body of GET /storage: the data partition's capacity and the transfer policy limits.
 */
data class StorageStatsResponse(
    val totalBytesAllowed: Long,
    val totalBytesUsed: Long,
    val totalBytesFree: Long,
    val totalBytesInFlight: Long,
    val policy: PolicyInfo
) {
    data class PolicyInfo(
        val maxBytesPerSession: Long,
        val maxBytesPerRegion: Long
    )
}
