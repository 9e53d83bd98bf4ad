package com.dradabex.offlinemaps.api.dto

import com.dradabex.offlinemaps.domain.SessionState

/**
 * Answer to a created session: the negotiated chunk size and count, and where to resume.
 */
data class SessionCreateResponse(
    val sessionId: String,
    val state: SessionState,
    val acceptedChunkSizeBytes: Int,
    val expectedChunks: Int,
    val maxBytes: Long,
    val resume: ResumeInfo,
    val nextAction: Int,
    val createdAt: Long,
    val expiresAt: Long
) {
    data class ResumeInfo(
        val receivedChunksCount: Int,
        val missingChunksSample: List<Int>
    )
}
