package com.dradabex.offlinemaps.domain

/**
 * Global singleton instance of the session store.
 */
object OfflineMapsSessionRegistry {
    internal val store = OfflineMapSessionStore()

    /**
     * Removes every session for all callers, since the store is shared.
     */
    fun clearAll() {
        store.clear()
    }
}
