package com.dradabex.data.content

import com.dradabex.data.server.RemoteContentRepository

/**
 * Brings the items a connected device holds for this device into the local inbox; items already
 * there (same id) are not added twice.
 */
class ContentSyncUseCase(private val inbox: ContentInboxRepository) {

    suspend fun fetchPending(repository: RemoteContentRepository) {
        val items = repository.getItems().getOrNull() ?: return
        if (items.isNotEmpty()) {
            inbox.addAllIdempotent(items)
        }
    }
}
