package com.dradabex.ui.page.phone

import android.util.Log

import com.dradabex.dto.SharedItem

/**
 * Apply a new inbox list from the Flow collector: update [contentItems], notify adapter,
 * process newly received items, update empty state.
 */
private fun PhoneFilesFragment.applyInboxList(list: List<SharedItem>) {
    Log.d("PhoneFilesFragment", "InboxFlow: received list size=${list.size} statuses=${list.joinToString { it.status.name }}")
    contentItems.clear()
    // Replaces the shown items with a copy sorted newest first; processing below still receives
    // the unsorted list.
    contentItems.addAll(list.sortedByDescending { it.createdAt })
    try {
        contentAdapter.notifyDataSetChanged()
    } catch (e: Exception) {
        // ignore
    }
    processNewlyReceivedItems(list)
    updateEmptyStateIfNeeded()
}
