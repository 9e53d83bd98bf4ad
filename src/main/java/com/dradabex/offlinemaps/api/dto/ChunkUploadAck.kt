package com.dradabex.offlinemaps.api.dto

/**
 * Acknowledges one stored (or already stored) chunk with the session's running totals.
 */
data class ChunkUploadAck(
    val sessionId: String,
    val chunkIndex: Int,
    val receivedChunksCount: Int,
    val receivedBytesTotal: Long,
    val expectedChunks: Int,
    val state: String
)
