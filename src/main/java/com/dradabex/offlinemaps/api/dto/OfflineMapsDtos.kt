package com.dradabex.offlinemaps.api.dto

import com.dradabex.offlinemaps.domain.SessionState

/*
 * Bodies of the offline-maps transfer API served by the head unit (OfflineMapsHandler and
 * OfflineMapsSessionService). Request fields are nullable because Gson fills them from whatever
 * the phone sent; the service validates them.
 */

/** Error body of every failed offline-maps call. */
data class ErrorEnvelope(
    val code: String,
    val message: String,
    val retriable: Boolean,
    val details: Map<String, Any?>? = null,
)

/** POST /sessions: the region the phone wants to send. */
data class SessionCreateRequest(
    val regionId: String? = null,
    val regionName: String? = null,
    val regionVersion: Int? = null,
    val totalSizeBytes: Long? = null,
    val preferredChunkSizeBytes: Int? = null,
    val sessionClientMeta: Map<String, Any>? = null,
)

data class SessionCreateResponse(
    val sessionId: String,
    val state: SessionState,
    val acceptedChunkSizeBytes: Int,
    val expectedChunks: Int,
    val maxBytes: Long,
    val resume: ResumeInfo,
    val nextAction: Int,
    val createdAt: Long,
    val expiresAt: Long,
) {
    data class ResumeInfo(
        val receivedChunksCount: Int,
        val missingChunksSample: List<Int>,
    )
}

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
    val totalSizeBytes: Long,
)

data class SessionsListResponse(
    val sessions: List<SessionStatusResponse>,
)

data class ChunkUploadAck(
    val sessionId: String,
    val chunkIndex: Int,
    val receivedChunksCount: Int,
    val receivedBytesTotal: Long,
    val expectedChunks: Int,
    val state: String,
)

/** What the phone says the assembled region is; it must match the session. */
data class CommitManifest(
    val regionId: String,
    val regionVersion: Int,
    val totalSizeBytes: Long,
    val expectedChunks: Int,
)

data class CommitRequest(
    val manifest: CommitManifest,
    val finalChecksum: String,
)

data class CommitResponse(
    val sessionId: String,
    val state: SessionState,
    val completedAt: Long,
)

data class AbortResponse(
    val sessionId: String,
    val state: SessionState,
    val abortedAt: Long,
)

data class ResumeRequest(
    val regionId: String,
    val regionVersion: Int,
)

data class ResumeResponse(
    val sessionId: String,
    val state: SessionState,
    val nextExpectedChunkIndex: Int,
)

data class RegionEntryDto(
    val regionId: String,
    val regionVersion: Int,
    val installedAtMillis: Long,
    val totalBytes: Long,
    val checksum: String,
)

data class RegionsListResponse(
    val regions: List<RegionEntryDto>,
)

data class StorageStatsResponse(
    val totalBytesAllowed: Long,
    val totalBytesUsed: Long,
    val totalBytesFree: Long,
    val totalBytesInFlight: Long,
    val policy: PolicyInfo,
) {
    data class PolicyInfo(
        val maxBytesPerSession: Long,
        val maxBytesPerRegion: Long,
    )
}

data class DeleteRegionResponse(
    val regionId: String,
    val regionVersion: Int,
    val deleted: Boolean,
)
