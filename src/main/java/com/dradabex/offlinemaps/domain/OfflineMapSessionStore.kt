package com.dradabex.offlinemaps.domain

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Thread-safe storage for offline map sessions.
 * Uses ConcurrentHashMap for basic thread safety and ReentrantReadWriteLock
 * for operations that need to be atomic across multiple keys.
 */
class OfflineMapSessionStore {

    private val sessions = ConcurrentHashMap<String, OfflineMapSession>()
    private val lock = ReentrantReadWriteLock()

    /**
     * Stores a new session in the registry.
     */
    fun put(session: OfflineMapSession) {
        lock.write {
            sessions[session.sessionId] = session
        }
    }

    /**
     * Retrieves a session by ID.
     */
    fun get(sessionId: String): OfflineMapSession? {
        return lock.read {
            sessions[sessionId]
        }
    }

    /**
     * Updates an existing session atomically.
     * Returns the updated session, or null if the session was not found.
     */
    fun update(sessionId: String, updater: (OfflineMapSession) -> OfflineMapSession): OfflineMapSession? {
        // The write lock makes the read, updater call and store one step, so two concurrent
        // updates cannot both start from the same old session. The updater runs under the lock and
        // must not call back into this store from another thread.
        lock.write {
            val current = sessions[sessionId]
            return if (current != null) {
                val updated = updater(current)
                sessions[sessionId] = updated
                updated
            } else {
                null
            }
        }
    }

    /**
     * Removes a session from the registry.
     * Returns the removed session or null if not found.
     */
    fun remove(sessionId: String): OfflineMapSession? {
        lock.write {
            return sessions.remove(sessionId)
        }
    }

    /**
     * Finds an active session for a specific region and version.
     * Returns null if no active session exists.
     */
    fun findActiveSession(regionId: String, regionVersion: Int): OfflineMapSession? {
        lock.read {
            // Returns the first match in map iteration order, which is unspecified if several
            // sessions qualify.
            return sessions.values.find { session ->
                session.regionId == regionId &&
                session.regionVersion == regionVersion &&
                (session.state == SessionState.INIT || session.state == SessionState.TRANSFERRING) &&
                !session.isExpired()
            }
        }
    }

    /**
     * Gets all sessions currently in the registry.
     */
    fun getAllSessions(): List<OfflineMapSession> {
        lock.read {
            return sessions.values.toList()
        }
    }

    /**
     * Cleans up expired sessions.
     * Returns the number of sessions that were removed.
     */
    fun cleanupExpiredSessions(currentTime: Long = System.currentTimeMillis()): Int {
        val expiredSessionIds = mutableListOf<String>()

        // First pass: identify expired sessions
        lock.read {
            // A session removed or replaced between the two passes is handled by the second pass:
            // remove returns null for an id already gone, so it is not counted.
            sessions.forEach { (sessionId, session) ->
                if (session.isExpired(currentTime)) {
                    expiredSessionIds.add(sessionId)
                }
            }
        }

        // Second pass: remove expired sessions
        var removedCount = 0
        // The write lock is taken only after the read lock is released, because a read lock cannot
        // be upgraded to a write lock while held.
        lock.write {
            expiredSessionIds.forEach { sessionId ->
                if (sessions.remove(sessionId) != null) {
                    removedCount++
                }
            }
        }

        // Zero when nothing has expired.
        return removedCount
    }

    /**
     * Gets statistics about the session store.
     */
    fun getStats(): SessionStoreStats {
        lock.read {
            // All counts are taken under one read lock, so no put, update or remove can change the
            // map between them.
            val total = sessions.size
            // Active excludes expired sessions, but expired counts sessions in any state, so one
            // session can be counted as both completed and expired.
            val active = sessions.values.count { session ->
                !session.isExpired() &&
                (session.state == SessionState.INIT || session.state == SessionState.TRANSFERRING)
            }
            val completed = sessions.values.count { it.state == SessionState.COMPLETED }
            val aborted = sessions.values.count { it.state == SessionState.ABORTED }
            val expired = sessions.values.count { it.isExpired() }

            return SessionStoreStats(
                totalSessions = total,
                activeSessions = active,
                completedSessions = completed,
                abortedSessions = aborted,
                expiredSessions = expired
            )
        }
    }

    /**
     * Clears all sessions from the registry.
     */
    fun clear() {
        lock.write {
            sessions.clear()
        }
    }

    /**
     * The counts can overlap and need not add up to totalSessions; VERIFYING and ERROR have no
     * count of their own.
     */
    data class SessionStoreStats(
        val totalSessions: Int,
        val activeSessions: Int,
        val completedSessions: Int,
        val abortedSessions: Int,
        val expiredSessions: Int
    )
}
