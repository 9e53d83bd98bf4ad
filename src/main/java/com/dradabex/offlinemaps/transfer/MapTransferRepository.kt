/*
 * Holds the shared, observable state for map transfers: a list of incoming candidate regions and a
 * list of transfer sessions, each exposed as a StateFlow. Calling initialize starts a loop on the
 * IO dispatcher that fetches sessions from the offline session service every two seconds and
 * merges them into the session list. setIncomingCandidates fills the candidates and
 * updateInventory classifies them against installed regions. startTransfer moves a candidate into
 * a "pending_" placeholder session, which a later poll replaces once the server reports a session
 * for that region.
 */
package com.dradabex.offlinemaps.transfer

import android.util.Log
import com.dradabex.offlinemaps.api.dto.RegionEntryDto
import com.dradabex.offlinemaps.api.dto.SessionStatusResponse
import com.dradabex.offlinemaps.inventory.OfflineMapInventoryService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shared state holder for map transfer UI and coordination.
 * 
 * Polls the session service every 2 seconds for session updates.
 */
object MapTransferRepository {

    /**
     * Chosen in updateInventory by comparing the installed region version with the candidate's
     * version.
     */
    enum class CandidateStatus {
        AVAILABLE,
        ALREADY_INSTALLED,
        UPDATE_AVAILABLE,
        NEWER_VERSION_INSTALLED
    }

    /**
     * Local mirror of the server's session states; mapServerState turns any server state it does
     * not list into ERROR.
     */
    enum class SessionState {
        INIT, TRANSFERRING, VERIFYING, COMPLETED, ABORTED, ERROR
    }
    
    enum class SessionSource {
        REAL  // Only REAL sessions from server
    }

    /**
     * status and message are declared var, but the code here changes them only through copy, so
     * every change yields a new list for observers.
     */
    data class IncomingCandidate(
        val regionId: String,
        val version: Int,
        val sizeBytes: Long,
        val lastModified: Long,
        var status: CandidateStatus,
        var message: String
    )

    /**
     * Placeholders keep the defaults (0 bytes, INIT, 0%); sessions built from server data fill
     * every field.
     */
    data class TransferSession(
        val sessionId: String,
        val regionId: String,
        val version: Int,
        val sizeBytes: Long,
        var bytesTransferred: Long = 0L,
        var state: SessionState = SessionState.INIT,
        var progressPercent: Int = 0,
        var source: SessionSource = SessionSource.REAL
    )

    private const val TAG = "MapTransferRepository"
    
    /**
     * Each change replaces the whole list, so collectors see a new value every time.
     */
    private val _candidates = MutableStateFlow<List<IncomingCandidate>>(emptyList())

    /**
     * Holds both server-reported sessions and local "pending_" placeholders, told apart only by
     * the sessionId prefix.
     */
    private val _sessions = MutableStateFlow<List<TransferSession>>(emptyList())
    
    // Coroutine scope for background operations
    private val scope = CoroutineScope(Dispatchers.IO)
    
    private val activeJobs = ConcurrentHashMap<String, Job>()
    
    // Real session polling interval
    private const val POLL_INTERVAL_MS = 2000L
    /**
     * Only one polling loop runs at a time; startPollingRealSessions cancels this job before
     * launching a new one.
     */
    private var pollingJob: Job? = null
    private var appContext: android.content.Context? = null
    
    // Offline maps session service used for polling
    private val offlineService by lazy {
        // Created on the first poll and reused by every later tick.
        com.dradabex.offlinemaps.api.OfflineMapsSessionService()
    }

    /**
     * Initialize with application context and start real session polling.
     */
    fun initialize(context: android.content.Context) {
        // Stores the application context, not the caller's context, so this singleton keeps no
        // Activity alive.
        appContext = context.applicationContext
        // Calling initialize again restarts polling instead of adding a second loop.
        startPollingRealSessions()
    }
    
    /**
     * Start polling server for real session updates.
     */
    private fun startPollingRealSessions() {
        pollingJob?.cancel()
        pollingJob = scope.launch {
            Log.d(TAG, "Starting real session polling (interval=${POLL_INTERVAL_MS}ms)")
            // The loop stops once pollingJob is cancelled, either at this check or during delay,
            // which is also cancellable.
            while (isActive) {
                try {
                    val realSessions = offlineService.listSessions()
                    Log.v(TAG, "Poll tick - fetched ${realSessions.size} sessions from service")
                    mergeRealSessions(realSessions)
                } catch (e: Exception) {
                    // A failed fetch leaves the session list unchanged and is retried on the next
                    // tick.
                    Log.e(TAG, "Error polling sessions", e)
                }
                // Placed after the try, so a failing call still waits the full interval rather
                // than retrying at once.
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * Read-only views; collectors get the current list at once and then each replacement.
     */
    fun observeCandidates(): StateFlow<List<IncomingCandidate>> = _candidates

    fun observeSessions(): StateFlow<List<TransferSession>> = _sessions

    /**
     * Update candidates from the available maps, keeping existing status and message.
     */
    fun setIncomingCandidates(maps: List<OfflineMapInventoryService.AvailableMapInfo>) {
        // If the existing list holds duplicate region IDs, the last one wins.
        val existing = _candidates.value.associateBy { it.regionId }
        // The result follows the order of maps, and regions missing from maps are dropped. A known
        // region keeps its status and message but takes the new version, size and time; a new one
        // starts as AVAILABLE.
        _candidates.value = maps.map { info ->
            existing[info.regionId]?.copy(
                version = info.version,
                sizeBytes = info.sizeBytes,
                lastModified = info.lastModified
            ) ?: IncomingCandidate(
                info.regionId,
                info.version,
                info.sizeBytes,
                info.lastModified,
                CandidateStatus.AVAILABLE,
                "Ready to transfer"
            )
        }
    }

    /**
     * Update candidate status based on installed inventory.
     */
    fun updateInventory(installed: List<RegionEntryDto>) {
        // With duplicate region IDs among installed entries, the last entry is used.
        val installedById = installed.associateBy { it.regionId }
        _candidates.value = _candidates.value.map { c ->
            val entry = installedById[c.regionId]
            // Branches are checked in order. For a candidate of version 5: installed 5 gives
            // ALREADY_INSTALLED, installed 3 gives UPDATE_AVAILABLE, and installed 6 falls through
            // to NEWER_VERSION_INSTALLED.
            when {
                // A region absent from the installed list is reset to AVAILABLE, even if it had
                // another status before.
                entry == null -> c.copy(
                    status = CandidateStatus.AVAILABLE,
                    message = "Ready to transfer"
                )
                entry.regionVersion == c.version -> c.copy(
                    status = CandidateStatus.ALREADY_INSTALLED,
                    message = "Already installed"
                )
                entry.regionVersion < c.version -> c.copy(
                    status = CandidateStatus.UPDATE_AVAILABLE,
                    message = "Update available"
                )
                else -> c.copy(
                    status = CandidateStatus.NEWER_VERSION_INSTALLED,
                    message = "Newer version installed"
                )
            }
        }
    }

    /**
     * Add a placeholder transfer session for the given region.
     */
    fun startTransfer(regionId: String) {
        // An unknown region ID does nothing.
        val candidate = _candidates.value.firstOrNull { it.regionId == regionId } ?: return
        val activeSessions = _sessions.value
        // Any session for the region that is not COMPLETED blocks a new one, including ABORTED and
        // ERROR sessions, so an aborted region can't be restarted while that session is still
        // listed.
        if (activeSessions.any { it.regionId == regionId && it.state != SessionState.COMPLETED }) return

        // Remove from candidates to show as progress
        _candidates.value = _candidates.value.filterNot { it.regionId == regionId }
        
        // Create temporary session placeholder with REAL source
        val placeholderSession = TransferSession(
            sessionId = "pending_${System.currentTimeMillis()}_$regionId",
            regionId = candidate.regionId,
            version = candidate.version,
            sizeBytes = candidate.sizeBytes,
            source = SessionSource.REAL
        )
        // update appends atomically, so a concurrent merge from the polling loop can't overwrite
        // the placeholder.
        _sessions.update { it + placeholderSession }

    }

    /**
     * Abort a session by ID.
     * Placeholders are removed; real sessions are aborted on the server and marked ABORTED.
     */
    fun abortSession(sessionId: String) {
        // An unknown session ID does nothing.
        val session = _sessions.value.firstOrNull { it.sessionId == sessionId } ?: return
        
        // Handle placeholder session (just remove from UI)
        if (sessionId.startsWith("pending_")) {
            // Placeholders exist only locally, so removing them from the list is enough.
            _sessions.value = _sessions.value.filterNot { it.sessionId == sessionId }
            return
        }
        
        // Real session - notify server
        try {
            // A fresh service instance is made here instead of the lazy offlineService.
            val service = com.dradabex.offlinemaps.api.OfflineMapsSessionService()
            // A failing server call is logged, and the session is not marked ABORTED locally.
            service.abortSession(sessionId)
        } catch (e: Exception) {
            Log.e(TAG, "Error aborting session $sessionId", e)
            return
        }
        
        // Update UI state
        _sessions.value = _sessions.value.map {
            // This local ABORTED lasts only until the next poll, since the merge rebuilds every
            // non-placeholder session from the server's list.
            if (it.sessionId == sessionId) it.copy(state = SessionState.ABORTED)
            else it
        }
    }
    
    // ==================== Real Session Integration ====================
    
    /**
     * No-op; real session sync runs via the polling started in initialize().
     */
    fun enableRealSessionSync() {
    }
    
    /**
     * Merge real sessions from the service into the repository state.
     * Called by the polling loop after each fetch.
     */
    private fun mergeRealSessions(realSessions: List<SessionStatusResponse>) {
        // Server sessions replace all local non-placeholder sessions. Placeholders survive only
        // while the server has no session for their region.
        Log.d(TAG, "=== MERGE REAL SESSIONS START ===")
        Log.d(TAG, "Received ${realSessions.size} real sessions from server")
        
        // MutableStateFlow.update may run this lambda more than once under contention, so its log
        // lines can repeat for one merge.
        _sessions.update { currentSessions ->
        Log.d(TAG, "Current sessions in UI: ${currentSessions.size} total")
        
        // Keyed by region ID, so if two placeholders share a region, only the last one is kept.
        val placeholderSessions = currentSessions.filter { it.sessionId.startsWith("pending_") }
            .associateBy { it.regionId }
        
        Log.d(TAG, "Found ${placeholderSessions.size} placeholder sessions")
        placeholderSessions.forEach { (regionId, placeholder) ->
            Log.d(TAG, "  Placeholder: regionId=$regionId, sessionId=${placeholder.sessionId}")
        }
        
        // Each server response becomes a new TransferSession. A local real session that the server
        // no longer lists disappears from the result.
        val mergedRealSessions = realSessions.map { real ->
            Log.d(TAG, "Processing real session:")
            Log.d(TAG, "  sessionId=${real.sessionId}")
            Log.d(TAG, "  regionId=${real.regionId}, version=${real.regionVersion}")
            Log.d(TAG, "  state=${real.state}")
            Log.d(TAG, "  receivedBytesTotal=${real.receivedBytesTotal}")
            Log.d(TAG, "  totalSizeBytes=${real.totalSizeBytes}")
            Log.d(TAG, "  receivedChunks=${real.receivedChunksCount}/${real.expectedChunks}")
            
            // Calculate progress
            val progress = if (real.totalSizeBytes > 0) {
                // For example, 512 of 2048 bytes gives 25%, and 2100 of 2048 gives 102, which is
                // capped to 100.
                val calculated = ((real.receivedBytesTotal.toDouble() / real.totalSizeBytes) * 100).toInt()
                    .coerceIn(0, 100)
                Log.d(TAG, "  Progress calculated: ${calculated}%")
                calculated
            } else {
                // A total of zero or less yields 0% and avoids dividing by zero.
                Log.w(TAG, "  Progress: 0% (totalSizeBytes is 0!)")
                0
            }
            
            TransferSession(
                sessionId = real.sessionId,
                regionId = real.regionId,
                version = real.regionVersion,
                sizeBytes = real.totalSizeBytes,
                bytesTransferred = real.receivedBytesTotal,
                state = mapServerState(real.state),
                progressPercent = progress,
                source = SessionSource.REAL
            )
        }
        
        // Replace placeholders with real sessions (matching by regionId)
        val placeholderRegionIds = mergedRealSessions.map { it.regionId }.toSet()
        Log.d(TAG, "Real sessions will replace placeholders for regions: $placeholderRegionIds")
        
        // A placeholder is dropped as soon as any server session has the same region, whatever its
        // version or state.
        val remainingPlaceholders = placeholderSessions.values.filter { 
            it.regionId !in placeholderRegionIds 
        }
        Log.d(TAG, "Surviving placeholders: ${remainingPlaceholders.size}")
        
        // Sorting by sessionId is plain string order, so "pending_" placeholders fall among server
        // IDs alphabetically, not by start time.
        val finalSessions = (mergedRealSessions + remainingPlaceholders)
            .sortedBy { it.sessionId }
        
        Log.d(TAG, "Final session list: ${finalSessions.size} sessions " +
              "(${mergedRealSessions.size} real + ${remainingPlaceholders.size} placeholders)")
        
        finalSessions.forEach { session ->
            Log.d(TAG, "  Final: id=${session.sessionId}, progress=${session.progressPercent}%, " +
                  "bytes=${session.bytesTransferred}/${session.sizeBytes}")
        }
        
        // The lambda's value becomes the new state in one atomic step.
        finalSessions
        }
        
        // Logged only after the update has been applied.
        Log.d(TAG, "=== MERGE REAL SESSIONS COMPLETE ===")
        Log.d(TAG, "Sessions state updated - observers will be notified")
    }
    
    /**
     * Map server session state to local SessionState.
     */
    private fun mapServerState(serverState: com.dradabex.offlinemaps.domain.SessionState): SessionState {
        // Any server state not listed here becomes ERROR.
        return when (serverState) {
            // Each listed server state maps to the local state of the same name.
            com.dradabex.offlinemaps.domain.SessionState.INIT -> SessionState.INIT
            com.dradabex.offlinemaps.domain.SessionState.TRANSFERRING -> SessionState.TRANSFERRING
            com.dradabex.offlinemaps.domain.SessionState.VERIFYING -> SessionState.VERIFYING
            com.dradabex.offlinemaps.domain.SessionState.COMPLETED -> SessionState.COMPLETED
            com.dradabex.offlinemaps.domain.SessionState.ABORTED -> SessionState.ABORTED
            // All other states map to ERROR
            else -> SessionState.ERROR
        }
    }
}
