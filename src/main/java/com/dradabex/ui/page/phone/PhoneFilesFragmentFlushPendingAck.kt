package com.dradabex.ui.page.phone

import android.util.Log

import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.data.server.ConnectionManager
import com.dradabex.dto.TransferStatus

/**
 * Flush pending acknowledgements to connected servers.
 * For each entry: send the status to every active connection; if any accepted it,
 * remove the entry from the pending map and update the local item status.
 */
private suspend fun PhoneFilesFragment.flushPendingAck(
    snapshot: Map<String, Pair<String, String?>>,
    activeConnections: List<ConnectionManager.ApiClient>
) {
    for ((itemId, ackData) in snapshot) {
        val (status, errorMessage) = ackData
        var success = false
        // Every active connection is tried, even after one accepts, so each server gets the
        // status.
        for (conn in activeConnections) {
            try {
                val result = conn.repository.updateItemStatus(itemId, status, errorMessage)
                if (result.getOrDefault(false)) {
                    Log.d("PhoneFilesFragment", "flushPendingAck: delivered item=$itemId status=$status to ${conn.device.baseUrl}")
                    success = true
                } else {
                    val cause = result.exceptionOrNull()?.message
                    Log.w("PhoneFilesFragment", "flushPendingAck: failed (result=false) item=$itemId status=$status on ${conn.device.baseUrl}: $cause")
                }
            } catch (e: Exception) {
                Log.w("PhoneFilesFragment", "flushPendingAck: exception item=$itemId status=$status on ${conn.device.baseUrl}", e)
            }
        }
        if (success) {
            // One acceptance is enough to drop the entry; entries no connection accepted stay
            // pending.
            pendingAcknowledge.remove(itemId)
            try {
                val local = ContentInboxRepository.get()
                // valueOf throws on an unknown name; only the local update is skipped then.
                val tstatus = TransferStatus.valueOf(status)
                local.updateStatus(itemId, tstatus)
            } catch (e: Exception) {
                // ignore local update failures
            }
        }
    }
}
