/*
 * Acknowledges as COMPLETED each pending or transferring item in the inbox snapshot that is not
 * yet in autoAckedItemIds, recording it first. The label only tags the log lines. Items recorded
 * here are skipped by later scans and by the processing of newly received items.
 */
package com.dradabex.ui.page.phone

import android.util.Log
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.TransferStatus

private suspend fun PhoneFilesFragment.scanAndAckExisting(label: String) {
    // Skip the scan if the repository is not available
    val repo = try { ContentInboxRepository.get() } catch (e: Exception) { null } ?: return
    try {
        val snapshot = repo.current()
        if (snapshot.isEmpty()) { Log.d("PhoneFilesFragment", "AckScan[$label]: no items present"); return }
        val pending = snapshot.filter { it.status == TransferStatus.PENDING || it.status == TransferStatus.TRANSFERRING }
        Log.d("PhoneFilesFragment", "AckScan[$label]: total=${snapshot.size} candidates=${pending.size}")
        // If an acknowledgement throws, the remaining items are skipped, but the failing item
        // stays recorded.
        pending.forEach { item ->
            if (!autoAckedItemIds.contains(item.id)) {
                autoAckedItemIds.add(item.id)
                Log.d("PhoneFilesFragment", "AckScan[$label]: auto-acking item=${item.id} status=${item.status}")
                acknowledgeProcessed(item, "COMPLETED", null)
            } else {
                Log.d("PhoneFilesFragment", "AckScan[$label]: already auto-acked item=${item.id}")
            }
        }
    } catch (e: Exception) {
        Log.w("PhoneFilesFragment", "AckScan[$label]: error ${e.message}")
    }
}
