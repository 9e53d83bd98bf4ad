package com.dradabex.offlinemaps.api.dto

/**
 * Body of POST /sessions/{id}/commit: the manifest must repeat the session's parameters.
 */
data class CommitRequest(
    val manifest: Manifest,
    val finalChecksum: String
) {
    data class Manifest(
        val regionId: String,
        val regionVersion: Int,
        val totalSizeBytes: Long,
        val expectedChunks: Int
    )
}
