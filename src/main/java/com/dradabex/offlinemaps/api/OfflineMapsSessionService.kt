/*
 * Runs the server side of offline map transfer sessions: it validates and creates sessions, takes
 * numbered chunks, commits or aborts a session, finds a session to resume, and reports, lists or
 * deletes installed regions. All session state lives in the store taken from
 * OfflineMapsSessionRegistry, and every method reads or changes sessions only through it. A client
 * is expected to go through validateCreateRequest, then createSession, then ingestChunk once per
 * chunk index, then commitSession; abortSession can end a session at any point. Results come back
 * either as a wrapper with one of its two fields set, or as a Pair whose other side is null.
 */
package com.dradabex.offlinemaps.api

import android.content.Context
import android.util.Log
import com.dradabex.offlinemaps.api.dto.AbortResponse
import com.dradabex.offlinemaps.api.dto.ChunkUploadAck
import com.dradabex.offlinemaps.api.dto.CommitRequest
import com.dradabex.offlinemaps.api.dto.CommitResponse
import com.dradabex.offlinemaps.api.dto.DeleteRegionResponse
import com.dradabex.offlinemaps.api.dto.RegionEntryDto
import com.dradabex.offlinemaps.api.dto.RegionsListResponse
import com.dradabex.offlinemaps.api.dto.ResumeRequest
import com.dradabex.offlinemaps.api.dto.ResumeResponse
import com.dradabex.offlinemaps.api.dto.SessionCreateRequest
import com.dradabex.offlinemaps.api.dto.SessionCreateResponse
import com.dradabex.offlinemaps.api.dto.SessionStatusResponse
import com.dradabex.offlinemaps.api.dto.StorageStatsResponse
import com.dradabex.offlinemaps.config.OfflineMapsConfig
import com.dradabex.offlinemaps.domain.OfflineMapSession
import com.dradabex.offlinemaps.domain.OfflineMapSessionStore
import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.domain.SessionState
import com.dradabex.offlinemaps.hashing.HashUtils
import com.dradabex.offlinemaps.storage.OfflineMapsStorage
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID

/**
 * Service logic for offline map transfer sessions.
 */
class OfflineMapsSessionService {

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private const val TAG = "OfflineMapsSessionService"
    }

    /**
     * Filled by validateCreateRequest with either an error or the accepted request, never both.
     */
    data class ValidationResult(
        val error: ErrorMapping.HttpError? = null,
        val value: SessionCreateRequest? = null
    )

    /**
     * Filled by ingestChunk with either an error or an acknowledgement, never both.
     */
    data class ChunkIngestResult(
        val error: ErrorMapping.HttpError? = null,
        val ack: ChunkUploadAck? = null
    )

    /**
     * Read from the registry once, when the service is built, so sessions created here can be seen
     * by any other code that uses the same store.
     */
    private val sessionStore: OfflineMapSessionStore = OfflineMapsSessionRegistry.store

    /**
     * Validate session creation request.
     */
    fun validateCreateRequest(req: SessionCreateRequest?): ValidationResult {
        // A missing body is rejected before any field is checked.
        if (req == null) {
            return ValidationResult(error = ErrorMapping.validation("Body required"))
        }

        // Maps each bad field to a reason; a later check for the same field overwrites an earlier
        // one, so each field reports at most one reason.
        val missing = mutableMapOf<String, String>()
        if (req.regionId == null) missing["regionId"] = "required"
        if (req.regionVersion == null) missing["regionVersion"] = "required"
        if (req.totalSizeBytes == null) missing["totalSizeBytes"] = "required"

        // The safe calls make these checks skip null values, so a null regionId reports only
        // "required". For example, regionVersion = -1 gives "must_be_non_negative" and
        // totalSizeBytes = 0 gives "must_be_positive".
        if (req.regionId?.isBlank() == true) missing["regionId"] = "blank"
        if (req.regionVersion?.let { it < 0 } == true) missing["regionVersion"] = "must_be_non_negative"
        if (req.totalSizeBytes?.let { it <= 0 } == true) missing["totalSizeBytes"] = "must_be_positive"

        // Any entry fails the whole request with the full map of reasons; otherwise the same
        // request object comes back as the value.
        return if (missing.isNotEmpty()) {
            ValidationResult(error = ErrorMapping.validation("Invalid request", missing))
        } else {
            ValidationResult(value = req)
        }
    }

    /**
     * Create a new map transfer session.
     */
    fun createSession(req: SessionCreateRequest): SessionCreateResponse {
        // Negotiate chunk size
        val acceptedChunkSize = OfflineMapsConfig.normalizeChunkSize(
            req.preferredChunkSizeBytes ?: 1024 * 1024
        )

        // Calculate expected chunks
        val expectedChunks = OfflineMapsConfig.calculateExpectedChunks(
            req.totalSizeBytes!!,
            acceptedChunkSize
        )

        // Create session
        val now = System.currentTimeMillis()
        // The chunk size above is normalized from the client's preference, or from 1 MiB when
        // there is none; expectedChunks is derived from that accepted size, and the expiry time is
        // computed from the same clock reading as createdAt.
        val expiresAt = OfflineMapsConfig.calculateSessionTTL(now)
        
        // The id is "sess_" followed by the first 12 hex characters of a random UUID with its
        // dashes removed, giving 17 characters in all.
        val sessionId = "sess_" + UUID.randomUUID().toString()
            .replace("-", "")
            .substring(0, 12)

        // regionId, regionVersion and totalSizeBytes are dereferenced with !!, so a request that
        // has not passed validateCreateRequest throws NullPointerException; regionName falls back
        // to regionId.
        val session = OfflineMapSession(
            sessionId = sessionId,
            regionId = req.regionId!!,
            regionName = req.regionName ?: req.regionId,
            regionVersion = req.regionVersion!!,
            totalSizeBytes = req.totalSizeBytes,
            acceptedChunkSizeBytes = acceptedChunkSize,
            expectedChunks = expectedChunks,
            createdAt = now,
            expiresAt = expiresAt,
            sessionClientMeta = req.sessionClientMeta
        )

        // The session must be stored before this method returns, so that getStatus, ingestChunk
        // and resume can find it by id.
        sessionStore.put(session)

        // A new session always reports INIT with zero chunks received and an empty missing sample;
        // maxBytes repeats the declared total size.
        return SessionCreateResponse(
            sessionId = sessionId,
            state = SessionState.INIT,
            acceptedChunkSizeBytes = acceptedChunkSize,
            expectedChunks = expectedChunks,
            maxBytes = req.totalSizeBytes,
            resume = SessionCreateResponse.ResumeInfo(
                receivedChunksCount = 0,
                missingChunksSample = emptyList()
            ),
            nextAction = 1,
            createdAt = now,
            expiresAt = expiresAt
        )
    }

    /**
     * Get session status.
     */
    fun getStatus(sessionId: String): SessionStatusResponse? {
        // An unknown id gives null, not an error value.
        val session = sessionStore.get(sessionId) ?: return null

        // receivedChunksCount is the size of the session's received set, and the missing sample
        // comes from the session itself.
        return SessionStatusResponse(
            sessionId = session.sessionId,
            regionId = session.regionId,
            regionVersion = session.regionVersion,
            state = session.state,
            acceptedChunkSizeBytes = session.acceptedChunkSizeBytes,
            expectedChunks = session.expectedChunks,
            receivedChunksCount = session.receivedChunks.size,
            nextExpectedChunkIndex = session.nextChunkIndex,
            missingChunksSample = session.getMissingChunksSample(),
            receivedBytesTotal = session.receivedBytesTotal,
            finalChecksum = session.finalChecksum,
            createdAt = session.createdAt,
            expiresAt = session.expiresAt,
            totalSizeBytes = session.totalSizeBytes
        )
    }
    
    /**
     * List all sessions.
     */
    fun listSessions(): List<SessionStatusResponse> {
        val sessions = sessionStore.getAllSessions()
        // Logs only the count at debug level; the per-session details follow at verbose level.
        Log.d(TAG, "listSessions() called - returning ${sessions.size} sessions")
        sessions.forEach { session ->
            Log.v(TAG, "  Session: ${session.sessionId}, region=${session.regionId}, " +
                "state=${session.state}, progress=${session.receivedBytesTotal}/${session.totalSizeBytes}")
        }
        // Builds the same fields as getStatus, so a change to the status shape must be made in
        // both places.
        return sessions.map { session ->
            SessionStatusResponse(
                sessionId = session.sessionId,
                regionId = session.regionId,
                regionVersion = session.regionVersion,
                state = session.state,
                acceptedChunkSizeBytes = session.acceptedChunkSizeBytes,
                expectedChunks = session.expectedChunks,
                receivedChunksCount = session.receivedChunks.size,
                nextExpectedChunkIndex = session.nextChunkIndex,
                missingChunksSample = session.getMissingChunksSample(),
                receivedBytesTotal = session.receivedBytesTotal,
                finalChecksum = session.finalChecksum,
                createdAt = session.createdAt,
                expiresAt = session.expiresAt,
                totalSizeBytes = session.totalSizeBytes
            )
        }
    }

    /**
     * Process chunk ingestion.
     */
    fun ingestChunk(
        context: Context,
        sessionId: String,
        chunkIndex: Int,
        bodyStream: InputStream,
        declaredChecksum: String?,
        declaredLength: Long
    ): ChunkIngestResult {
        // The debug lines log each request parameter before any check runs.
        Log.d(TAG, "=== CHUNK INGEST START ===")
        Log.d(TAG, "SessionId: $sessionId")
        Log.d(TAG, "ChunkIndex: $chunkIndex")
        Log.d(TAG, "DeclaredLength: $declaredLength bytes")
        Log.d(TAG, "DeclaredChecksum: $declaredChecksum")
        
        // Looks the session up once here; the acknowledgement on success uses a fresh lookup made
        // after the update.
        val session = sessionStore.get(sessionId)
        if (session == null) {
            Log.e(TAG, "Session not found: $sessionId")
            return ChunkIngestResult(error = ErrorMapping.notFound("Session not found"))
        }

        Log.d(TAG, "Session found: regionId=${session.regionId}, state=${session.state}")
        Log.d(TAG, "Session progress: ${session.receivedChunks.size}/${session.expectedChunks} chunks, ${session.receivedBytesTotal} bytes")

        // Validate session state
        if (session.state != SessionState.INIT && session.state != SessionState.TRANSFERRING) {
            // Only INIT and TRANSFERRING sessions accept chunks; any other state is refused before
            // the body is read.
            Log.w(TAG, "Session not accepting chunks (state: ${session.state})")
            return ChunkIngestResult(
                error = ErrorMapping.sessionStateInvalid(
                    "Session not accepting chunks (state: ${session.state})"
                )
            )
        }

        // Validate chunk index
        if (chunkIndex < 0 || chunkIndex >= session.expectedChunks) {
            // Valid indices run from 0 to expectedChunks - 1, so with 4 expected chunks, index 4
            // is rejected.
            Log.e(TAG, "Chunk index $chunkIndex out of range [0, ${session.expectedChunks})")
            return ChunkIngestResult(
                error = ErrorMapping.chunkOutOfRange(
                    "Chunk index $chunkIndex out of range [0, ${session.expectedChunks})"
                )
            )
        }

        // Check if chunk already received (idempotency)
        if (session.receivedChunks.contains(chunkIndex)) {
            // A repeated index returns a success acknowledgement with the current counts, without
            // reading or comparing the body and without rewriting the file.
            Log.i(TAG, "Chunk $chunkIndex already received (idempotent)")
            return ChunkIngestResult(
                ack = ChunkUploadAck(
                    sessionId = sessionId,
                    chunkIndex = chunkIndex,
                    receivedChunksCount = session.receivedChunks.size,
                    receivedBytesTotal = session.receivedBytesTotal,
                    expectedChunks = session.expectedChunks,
                    state = session.state.name
                )
            )
        }

        // Read chunk data
        Log.d(TAG, "Reading chunk data from input stream...")
        // Reading one byte past the accepted size shows whether the body is too large, without
        // buffering all of it: with 1,048,576 accepted, at most 1,048,577 bytes are read.
        val maxChunkBytes = session.acceptedChunkSizeBytes.toLong()
        val chunkData = readUpTo(bodyStream, maxChunkBytes + 1)
        Log.d(TAG, "Read ${chunkData.size} bytes from stream")

        // This check runs before the declared-length check, so an oversized body is always
        // reported as too large.
        if (chunkData.size.toLong() > maxChunkBytes) {
            Log.e(TAG, "Chunk exceeds accepted chunk size of $maxChunkBytes bytes")
            return ChunkIngestResult(
                error = ErrorMapping.chunkSizeMismatch(
                    "Chunk exceeds accepted chunk size of $maxChunkBytes bytes"
                )
            )
        }

        // Verify size
        if (chunkData.size.toLong() != declaredLength) {
            // The length must match exactly; a stream that ends early fails here as well.
            Log.e(TAG, "Chunk size mismatch! Declared: $declaredLength, Actual: ${chunkData.size}")
            return ChunkIngestResult(
                error = ErrorMapping.chunkSizeMismatch(
                    "Declared length $declaredLength != actual ${chunkData.size}"
                )
            )
        }

        // Verify checksum
        if (declaredChecksum != null) {
            // The checksum is optional; when none is declared, the chunk is stored without any
            // hash check.
            Log.d(TAG, "Verifying chunk checksum...")
            if (!HashUtils.verifyHash(chunkData, declaredChecksum)) {
                Log.e(TAG, "Chunk checksum verification FAILED")
                return ChunkIngestResult(
                    error = ErrorMapping.chunkChecksumMismatch(
                        "Chunk checksum verification failed"
                    )
                )
            }
            Log.d(TAG, "Chunk checksum verified successfully")
        }

        // Store chunk
        try {
            // The file is written before the session is updated, so a failed write leaves the
            // session's counts unchanged.
            val chunkFile = OfflineMapsStorage.chunkFile(context, session, chunkIndex)
            Log.d(TAG, "Writing chunk to: ${chunkFile.absolutePath}")
            chunkFile.writeBytes(chunkData)
            Log.d(TAG, "Chunk file written successfully")

            // Update session
            Log.d(TAG, "Updating session state...")
            // recordChunk changes the stored session inside the store's update callback, and the
            // lambda returns that same object.
            sessionStore.update(sessionId) { s ->
                Log.d(TAG, "Before recordChunk: receivedChunks=${s.receivedChunks.size}, receivedBytesTotal=${s.receivedBytesTotal}")
                s.recordChunk(chunkIndex, chunkData.size.toLong())
                Log.d(TAG, "After recordChunk: receivedChunks=${s.receivedChunks.size}, receivedBytesTotal=${s.receivedBytesTotal}, state=${s.state}")
                s
            }
            
            // Fetch updated session for response
            val updatedSession = sessionStore.get(sessionId)!!
            // Progress is logged from the re-read session, so it includes this chunk.
            Log.d(TAG, "=== CHUNK INGEST SUCCESS ===")
            Log.d(TAG, "Progress: ${updatedSession.receivedChunks.size}/${updatedSession.expectedChunks} chunks")
            Log.d(TAG, "Total bytes: ${updatedSession.receivedBytesTotal}/${updatedSession.totalSizeBytes}")
            // The percentage is cut to a whole number, so 3,000,000 of 10,000,000 bytes logs 30%.
            Log.d(TAG, "Percentage: ${(updatedSession.receivedBytesTotal.toDouble() / updatedSession.totalSizeBytes * 100).toInt()}%")
            
            // The acknowledgement uses the updated session, so its counts and state include this
            // chunk.
            return ChunkIngestResult(
                ack = ChunkUploadAck(
                    sessionId = sessionId,
                    chunkIndex = chunkIndex,
                    receivedChunksCount = updatedSession.receivedChunks.size,
                    receivedBytesTotal = updatedSession.receivedBytesTotal,
                    expectedChunks = updatedSession.expectedChunks,
                    state = updatedSession.state.name
                )
            )
        } catch (e: Exception) {
            // Any exception from the write or the update becomes an internal error. If the update
            // fails after the write, the chunk file stays on disk.
            Log.e(TAG, "Failed to store chunk", e)
            return ChunkIngestResult(
                error = ErrorMapping.internal("Failed to store chunk: ${e.message}")
            )
        }
    }

    /**
     * Reads until limit bytes have been read or the stream ends, whichever comes first, so the
     * result can be shorter than limit.
     */
    private fun readUpTo(stream: InputStream, limit: Long): ByteArray {
        val out = ByteArrayOutputStream()
        // Each read asks for at most 8192 bytes, or for what is left of the limit if that is less.
        val buffer = ByteArray(8192)
        var remaining = limit
        while (remaining > 0) {
            val n = stream.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
            // A negative count marks the end of the stream; a zero count simply loops again.
            if (n < 0) break
            out.write(buffer, 0, n)
            remaining -= n
        }
        return out.toByteArray()
    }

    /**
     * Commit session and verify integrity.
     */
    fun commitSession(
        context: Context,
        sessionId: String,
        req: CommitRequest?
    ): Pair<CommitResponse?, ErrorMapping.HttpError?> {
        // A missing body is rejected before the session is looked up.
        if (req == null) {
            return null to ErrorMapping.validation("Commit request body required")
        }

        val session = sessionStore.get(sessionId)
            ?: return null to ErrorMapping.notFound("Session not found")

        // Only ABORTED is refused by this check; every other state goes on to the completeness
        // check.
        if (session.state == SessionState.ABORTED) {
            return null to ErrorMapping.sessionStateInvalid(
                "Session not committable (state: ${session.state})"
            )
        }

        // Verify all chunks received
        if (!session.isComplete()) {
            // Example message for a session missing one chunk: "Session incomplete: 3/4 chunks".
            return null to ErrorMapping.sessionStateInvalid(
                "Session incomplete: ${session.receivedChunks.size}/${session.expectedChunks} chunks"
            )
        }

        // Verify manifest matches session
        val manifest = req.manifest
        // All four manifest fields must equal the values stored at creation; one difference fails
        // the commit.
        if (manifest.regionId != session.regionId ||
            manifest.regionVersion != session.regionVersion ||
            manifest.totalSizeBytes != session.totalSizeBytes ||
            manifest.expectedChunks != session.expectedChunks) {
            return null to ErrorMapping.manifestMismatch(
                "Manifest does not match session parameters"
            )
        }

        // Assemble and verify
        return try {
            // Assembly gets the client's final checksum; a failed Result is turned into an
            // internal error carrying the exception message.
            val result = OfflineMapsStorage.assembleAndPromote(
                context,
                session,
                req.finalChecksum
            )

            // Returning here leaves the session unmarked, so its state stays as it was.
            if (result.isFailure) {
                return null to ErrorMapping.internal(
                    "Assembly failed: ${result.exceptionOrNull()?.message}"
                )
            }

            // Mark completed
            val now = System.currentTimeMillis()
            // The session is marked completed only after assembly succeeds, using the same
            // timestamp that the response reports.
            sessionStore.update(sessionId) { s ->
                s.markCompleted(req.finalChecksum, now)
                s
            }

            CommitResponse(
                sessionId = sessionId,
                state = SessionState.COMPLETED,
                completedAt = now
            ) to null
        } catch (e: Exception) {
            // Exceptions thrown by assembly or by the store update become an internal error
            // instead of propagating.
            null to ErrorMapping.internal("Commit failed: ${e.message}")
        }
    }

    /**
     * Abort session.
     */
    fun abortSession(sessionId: String): Pair<AbortResponse?, ErrorMapping.HttpError?> {
        // Only checks that the session exists; the session is then marked aborted whatever its
        // current state.
        sessionStore.get(sessionId)
            ?: return null to ErrorMapping.notFound("Session not found")

        // Mark aborted
        sessionStore.update(sessionId) { s ->
            s.markAborted()
            s
        }

        // abortedAt comes from a separate clock read taken after the update, not from the session.
        return AbortResponse(
            sessionId = sessionId,
            state = SessionState.ABORTED,
            abortedAt = System.currentTimeMillis()
        ) to null
    }

    /**
     * Resume an existing session by region ID and version.
     */
    fun resume(req: ResumeRequest?): Pair<ResumeResponse?, ErrorMapping.HttpError?> {
        // A missing body is rejected before the store is searched.
        if (req == null) {
            return null to ErrorMapping.validation("Resume request body required")
        }
        
        // Find active session for this region/version
        val session = sessionStore.findActiveSession(req.regionId, req.regionVersion)
            ?: return null to ErrorMapping.notFound(
                "No active session found for region ${req.regionId} v${req.regionVersion}"
            )
        
        // The client continues uploading from nextChunkIndex of the session that the store matched
        // by region and version.
        return ResumeResponse(
            sessionId = session.sessionId,
            state = session.state,
            nextExpectedChunkIndex = session.nextChunkIndex
        ) to null
    }
    
    /**
     * List all installed regions.
     */
    fun listRegions(context: Context): RegionsListResponse {
        // Each stored entry is mapped to a DTO: a null completedAt becomes 0 and a null checksum
        // becomes an empty string.
        val regions = OfflineMapsStorage.listRegions(context).map { entry ->
            RegionEntryDto(
                regionId = entry.regionId,
                regionVersion = entry.version,
                storedAt = entry.completedAt ?: 0L,
                sizeBytes = entry.sizeBytes,
                checksum = entry.checksum ?: ""
            )
        }
        // The list is returned in the order given by the storage listing.
        return RegionsListResponse(regions = regions)
    }
    
    /**
     * Get storage statistics.
     */
    fun storageStats(context: Context): StorageStatsResponse {
        // Capacity, used and free bytes come straight from the storage statistics.
        val stats = OfflineMapsStorage.getStorageStats(context)
        // totalBytesInFlight is always 0 here, and the per-session and per-region limits are
        // constants written in this method.
        return StorageStatsResponse(
            totalBytesAllowed = stats.totalCapacityBytes,
            totalBytesUsed = stats.usedBytes,
            totalBytesFree = stats.freeBytes,
            totalBytesInFlight = 0,
            policy = StorageStatsResponse.PolicyInfo(
                maxBytesPerSession = 256L * 1024 * 1024,  // 256MB
                maxBytesPerRegion = 2L * 1024 * 1024 * 1024  // 2GB
            )
        )
    }
    
    /**
     * Delete a region.
     */
    fun deleteRegion(context: Context, regionId: String, version: Int): DeleteRegionResponse {
        // The storage result is passed through as the deleted flag; any exception from deletion is
        // not caught here.
        val success = OfflineMapsStorage.deleteRegion(context, regionId, version)
        return DeleteRegionResponse(
            regionId = regionId,
            regionVersion = version,
            deleted = success
        )
    }
}
