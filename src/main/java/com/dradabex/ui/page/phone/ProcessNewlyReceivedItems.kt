/*
 * Handles a batch of incoming shared items. It keeps only the items that are pending or
 * transferring and not yet in autoAckedItemIds, records each one, and passes it to the media
 * download manager. When the manager returns false or throws, the item is acknowledged as
 * COMPLETED instead. Errors are logged and never propagate, so one bad item does not stop the rest
 * of the batch.
 */
package com.dradabex.ui.page.phone

import android.util.Log
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus

/**
 * Process newly received items to handle them appropriately.
 */
private suspend fun PhoneFilesFragment.processNewlyReceivedItems(newItems: List<SharedItem>) {
    try {
        // Example: A (PENDING), B (COMPLETED), and C (TRANSFERRING, already recorded) leave only
        // A.
        val actionableItems = newItems.filter { 
            !autoAckedItemIds.contains(it.id) && (it.status == TransferStatus.PENDING || it.status == TransferStatus.TRANSFERRING)
        }
        
        if (actionableItems.isEmpty()) {
            Log.d("PhoneFilesFragment", "No new items to process")
            return
        }
        
        Log.d("PhoneFilesFragment", "Processing ${actionableItems.size} newly received items")
        
        // Each id is recorded before processing, so an item that fails is not picked up again by
        // later batches or scans.
        actionableItems.forEach { item ->
            autoAckedItemIds.add(item.id)
            
            try {
                // Try to process with MediaDownloadManager first
                val managerResult = mediaDownloadManager.processSharedItem(item, ::handledItem)
                
                if (managerResult) {
                    Log.d("PhoneFilesFragment", "Successfully processed item: ${item.id} (${item.title})")
                } else {
                    Log.w("PhoneFilesFragment", "Failed to process item: ${item.id}, falling back to completion")
                    // Fall back to acknowledging the item as completed
                    acknowledgeProcessed(item, "COMPLETED", null)
                }
            } catch (e: Exception) {
                Log.e("PhoneFilesFragment", "Error processing item ${item.id}: ${e.message}")
                // Fall back to acknowledging the item as completed
                try {
                    // Catching a failed acknowledgement here lets the loop go on to the next item.
                    acknowledgeProcessed(item, "COMPLETED", null)
                } catch (ackException: Exception) {
                    Log.e("PhoneFilesFragment", "Failed to acknowledge item ${item.id} after processing error", ackException)
                }
            }
        }
        
        Log.d("PhoneFilesFragment", "Finished processing ${actionableItems.size} items")
    } catch (e: Exception) {
        Log.e("PhoneFilesFragment", "Critical error in processNewlyReceivedItems", e)
    }
}
