package com.dradabex.offlinemaps.config

/**
 * Transfer limits for offline map sessions: the chunk size a client may ask for, how many chunks a
 * payload needs, and how long a session lives.
 */
object OfflineMapsConfig {
    /** Smallest accepted chunk: 64 KiB. */
    const val MIN_CHUNK_SIZE_BYTES = 64 * 1024
    /** Largest accepted chunk: 4 MiB. */
    const val MAX_CHUNK_SIZE_BYTES = 4 * 1024 * 1024
    /** A session expires one hour after it is created. */
    const val SESSION_TTL_MS = 60L * 60 * 1000

    /**
     * The client's preferred chunk size, held within [MIN_CHUNK_SIZE_BYTES]..[MAX_CHUNK_SIZE_BYTES].
     */
    fun normalizeChunkSize(preferred: Int): Int =
        preferred.coerceIn(MIN_CHUNK_SIZE_BYTES, MAX_CHUNK_SIZE_BYTES)

    /**
     * Chunks needed for [totalSizeBytes] at [chunkSize] each; the last one may be short.
     */
    fun calculateExpectedChunks(totalSizeBytes: Long, chunkSize: Int): Int =
        ((totalSizeBytes + chunkSize - 1) / chunkSize).toInt()

    /**
     * Expiry time of a session created at [now].
     */
    fun calculateSessionTTL(now: Long): Long = now + SESSION_TTL_MS
}
