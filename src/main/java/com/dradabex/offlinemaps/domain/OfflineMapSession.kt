package com.dradabex.offlinemaps.domain

/**
 * Represents a transfer session for a single offline map region.
 * Tracks chunk transfer progress, state, and timeouts.
 */
data class OfflineMapSession(
    val sessionId: String,
    val regionId: String,
    val regionName: String,
    val regionVersion: Int,
    val totalSizeBytes: Long,
    val acceptedChunkSizeBytes: Int,
    val expectedChunks: Int,
    val createdAt: Long = System.currentTimeMillis(),
    val expiresAt: Long,
    val sessionClientMeta: Map<String, Any>? = null,
    
    var state: SessionState = SessionState.INIT,
    val receivedChunks: MutableSet<Int> = mutableSetOf(),
    var receivedBytesTotal: Long = 0L,
    var finalChecksum: String? = null,
    var verificationStartedAt: Long? = null,
    var completedAt: Long? = null,
    var abortedAt: Long? = null,
) {
    /**
     * Smallest chunk index not yet received,
     * or expectedChunks when every chunk has been received.
     */
    val nextChunkIndex: Int get() {
        for (i in 0 until expectedChunks) {
            if (i !in receivedChunks) {
                return i
            }
        }
        // With expectedChunks of zero this returns 0 at once, matching isComplete on an empty set.
        return expectedChunks
    }

    /**
     * Sample of missing chunk indices, in ascending order.
     * Always contains at least the first missing index, if any.
     */
    fun getMissingChunksSample(maxSample: Int = 10): List<Int> {
        val missing = ArrayList<Int>()
        // Stops once maxSample indices are collected; maxSample of zero or less still returns the
        // first missing index, since the size check follows the add.
        for (i in 0 until expectedChunks) {
            if (i !in receivedChunks) {
                missing.add(i)
                if (missing.size >= maxSample) {
                    return missing
                }
            }
        }
        return missing
    }

    /**
     * Whether all chunks have been received.
     */
    fun isComplete(): Boolean = receivedChunks.size == expectedChunks

    /**
     * Whether the session has timed out.
     */
    fun isExpired(currentTime: Long = System.currentTimeMillis()): Boolean {
        // Strict comparison: a session is still live at exactly expiresAt.
        return currentTime > expiresAt
    }

    /**
     * Record a received chunk, add its size to the total,
     * and move an initial session into the transferring state.
     */
    fun recordChunk(chunkIndex: Int, chunkSizeBytes: Long) {
        // A duplicate index leaves the set unchanged, but the size below is still added, so a
        // resent chunk counts its bytes twice.
        receivedChunks.add(chunkIndex)
        receivedBytesTotal += chunkSizeBytes
        if (state == SessionState.INIT) {
            state = SessionState.TRANSFERRING
        }
    }

    /**
     * Mark session as completed with final checksum.
     */
    fun markCompleted(checksum: String, verificationTime: Long = System.currentTimeMillis()) {
        this.finalChecksum = checksum
        this.verificationStartedAt = verificationTime
        // Verification start and completion share one timestamp, so no time is recorded as spent
        // verifying.
        this.completedAt = verificationTime
        this.state = SessionState.COMPLETED
    }

    /**
     * Mark session as aborted.
     */
    fun markAborted(abortTime: Long = System.currentTimeMillis()) {
        // Only the state and abort time change; received chunks and byte totals are kept as they
        // were.
        this.abortedAt = abortTime
        this.state = SessionState.ABORTED
    }
}
