package com.dradabex.ui.page.phone

import com.dradabex.dto.SharedItem

/** Acknowledge an item handled by the play action. */
private fun PhoneFilesFragment.acknowledgePlayedItem(item: SharedItem, status: String) {
    // Play acknowledgements never carry an error message, only a status.
    acknowledgeProcessed(item, status, null)
}
