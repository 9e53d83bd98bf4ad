package com.dradabex.ui.page.phone

import com.dradabex.dto.SharedItem

/**
 * Acknowledge an item that was handled while processing newly received items.
 */
private fun PhoneFilesFragment.acknowledgeHandledItem(item: SharedItem, status: String) {
    // Handled items are acknowledged with only a status, no error message.
    acknowledgeProcessed(item, status, null)
}
