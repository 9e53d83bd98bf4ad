/*
 * Runs a background sweep of offline-map sessions and their temp directories. start launches one
 * coroutine on the given scope that runs a cleanup cycle, then waits five minutes, and repeats.
 * Any error in a cycle is logged and swallowed, so the loop keeps going. stop cancels the
 * coroutine. Each cycle drops expired sessions, then prunes completed or aborted sessions older
 * than thirty minutes, then deletes temp directories older than fifteen minutes that belong to no
 * remaining session.
 */
package com.dradabex.offlinemaps.maintenance

import android.content.Context
import android.util.Log

import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.domain.SessionState
import com.dradabex.offlinemaps.storage.OfflineMapsStorage

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OfflineMapsJanitor(
    private val appContext: Context,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {
    private var job: Job? = null

    fun start() {
        // A second start is a no-op while a job exists. stop clears the job so that start can
        // launch again.
        if (job != null) return

        job = scope.launch {
            val intervalMs = TimeUnit.MINUTES.toMillis(5)
            while (isActive) {
                try {
                    runCleanupCycle()
                } catch (t: Throwable) {
                    Log.w(TAG, "Cleanup cycle failed", t)
                }
                delay(intervalMs)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private fun runCleanupCycle() {
        val store = OfflineMapsSessionRegistry.store
        val now = System.currentTimeMillis()

        val expired = store.cleanupExpiredSessions(now)
        if (expired > 0) {
            Log.d(TAG, "Removed $expired expired sessions")
        }

        val terminalRetentionMs = TimeUnit.MINUTES.toMillis(30)
        // Age counts from createdAt, not from when the session ended. A session created 40 minutes
        // ago and completed one minute ago is still pruned.
        val toPrune = store.getAllSessions().filter { session ->
            (session.state == SessionState.COMPLETED || session.state == SessionState.ABORTED) &&
                (now - session.createdAt) > terminalRetentionMs
        }

        toPrune.forEach { session ->
            store.remove(session.sessionId)
        }
        if (toPrune.isNotEmpty()) {
            Log.d(TAG, "Pruned ${toPrune.size} terminal sessions")
        }

        // The ids are read after pruning, so temp directories of sessions pruned just now count as
        // orphans.
        val knownSessionIds = store.getAllSessions().map { it.sessionId }.toSet()
        val tmpTtlMs = TimeUnit.MINUTES.toMillis(15)
        val removedTmp = OfflineMapsStorage.cleanupOrphanedTmpSessions(
            context = appContext,
            activeSessionIds = knownSessionIds,
            olderThanMs = tmpTtlMs
        )
        if (removedTmp > 0) {
            Log.d(TAG, "Removed $removedTmp orphan temp dirs")
        }
    }

    companion object {
        private const val TAG = "OfflineMapsJanitor"
    }
}
