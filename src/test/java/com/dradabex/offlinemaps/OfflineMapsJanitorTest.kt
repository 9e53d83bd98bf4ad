package com.dradabex.offlinemaps

import android.content.Context
import com.dradabex.offlinemaps.domain.OfflineMapSession
import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.domain.SessionState
import com.dradabex.offlinemaps.maintenance.OfflineMapsJanitor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineMapsJanitorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = OfflineMapsSessionRegistry.store
    private val minute = 60_000L

    @Before
    fun setUp() {
        OfflineMapsSessionRegistry.clearAll()
    }

    private fun session(id: String, state: SessionState, ageMs: Long, expiresInMs: Long) {
        val now = System.currentTimeMillis()
        store.put(
            OfflineMapSession(
                sessionId = id, regionId = "r-$id", regionName = "r-$id", regionVersion = 1,
                totalSizeBytes = 100, acceptedChunkSizeBytes = 65536, expectedChunks = 1,
                createdAt = now - ageMs, expiresAt = now + expiresInMs, state = state
            )
        )
    }

    private fun tmpDir(name: String, ageMs: Long): File =
        File(context.filesDir, "offline_maps/tmp/$name").apply {
            mkdirs()
            setLastModified(System.currentTimeMillis() - ageMs)
        }

    @Test
    fun cleanupCycleDropsExpiredAndOldFinishedSessionsAndOrphanTempDirs() {
        session("done", SessionState.COMPLETED, ageMs = 40 * minute, expiresInMs = 20 * minute)
        session("recentDone", SessionState.ABORTED, ageMs = 10 * minute, expiresInMs = 50 * minute)
        session("busy", SessionState.TRANSFERRING, ageMs = 40 * minute, expiresInMs = 20 * minute)
        session("stale", SessionState.INIT, ageMs = 70 * minute, expiresInMs = -10 * minute)
        val busyTmp = tmpDir("busy", 20 * minute)
        val orphanTmp = tmpDir("gone", 20 * minute)
        val freshTmp = tmpDir("new", 0)

        val janitor = OfflineMapsJanitor(context, CoroutineScope(Dispatchers.Unconfined))
        janitor.start()
        janitor.stop()

        assertEquals(setOf("recentDone", "busy"), store.getAllSessions().map { it.sessionId }.toSet())
        assertTrue(busyTmp.exists())
        assertFalse(orphanTmp.exists())
        assertTrue(freshTmp.exists())
    }
}
