package com.dradabex.data.content

import com.dradabex.network.DradaBexServerApi

/**
 * Brings the items a connected device holds for this device into the local inbox; items already
 * there (same id) are not added twice.
 */
class ContentSyncUseCase(private val inbox: ContentInboxRepository) {

    suspend fun fetchPending(api: DradaBexServerApi) {
        val response = api.getItems()
        val items = response.body() ?: return
        if (response.isSuccessful && items.isNotEmpty()) {
            inbox.addAllIdempotent(items)
        }
    }
}
