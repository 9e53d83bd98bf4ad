package com.dradabex.offlinemaps.api.dto

import com.dradabex.offlinemaps.domain.SessionState

/**
 * One session's progress as the status and list endpoints report it.
 */
data class SessionStatusResponse(
    val sessionId: String,
    val regionId: String,
    val regionVersion: Int,
    val state: SessionState,
    val acceptedChunkSizeBytes: Int,
    val expectedChunks: Int,
    val receivedChunksCount: Int,
    val nextExpectedChunkIndex: Int,
    val missingChunksSample: List<Int>,
    val receivedBytesTotal: Long,
    val finalChecksum: String?,
    val createdAt: Long,
    val expiresAt: Long,
    val totalSizeBytes: Long
)
