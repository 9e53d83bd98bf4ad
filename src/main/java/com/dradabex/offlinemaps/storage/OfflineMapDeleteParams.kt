/*
 * Holds the region, version, size and message for one offline map deletion.
 */
package com.dradabex.offlinemaps.storage

data class OfflineMapDeleteParams(
    val regionId: String,
    val regionVersion: Int,
    val sizeBytes: Long,
    val message: String
)
