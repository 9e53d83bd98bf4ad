package com.dradabex.offlinemaps.config

import java.util.concurrent.TimeUnit

/** Limits the head unit applies to offline-map transfer sessions. */
object OfflineMapsConfig {
    const val MIN_CHUNK_SIZE_BYTES = 64 * 1024
    const val MAX_CHUNK_SIZE_BYTES = 4 * 1024 * 1024
    val SESSION_TTL_MS: Long = TimeUnit.HOURS.toMillis(2)

    /** The phone's preferred chunk size, kept within the limits above. */
    fun normalizeChunkSize(preferred: Int): Int =
        preferred.coerceIn(MIN_CHUNK_SIZE_BYTES, MAX_CHUNK_SIZE_BYTES)

    /** Chunks needed to carry totalSizeBytes, the last one possibly short. */
    fun calculateExpectedChunks(totalSizeBytes: Long, chunkSizeBytes: Int): Int =
        ((totalSizeBytes + chunkSizeBytes - 1) / chunkSizeBytes).toInt()

    /** When a session created at createdAt expires. */
    fun calculateSessionTTL(createdAt: Long): Long = createdAt + SESSION_TTL_MS
}
