package com.dradabex.data.server

import com.dradabex.dto.SharedItem
import com.dradabex.network.DradaBexServerApi

/**
 * The shared items one connected device holds, through its server API. Each call answers a
 * Result: a failed request or an error response is a failure.
 */
class RemoteContentRepository(private val api: DradaBexServerApi) {

    suspend fun getItems(): Result<List<SharedItem>> = runCatching {
        val response = api.getItems()
        if (!response.isSuccessful) error("HTTP ${response.code()}")
        response.body().orEmpty()
    }

    /**
     * The item was opened here: the device marks it completed.
     */
    suspend fun markItemAsViewed(itemId: String): Result<Unit> = runCatching {
        val response = api.updateItemStatus(itemId, mapOf("status" to "COMPLETED"))
        if (!response.isSuccessful) error("HTTP ${response.code()}")
    }

    suspend fun deleteItem(itemId: String): Result<Unit> = runCatching {
        val response = api.deleteItem(itemId)
        if (!response.isSuccessful) error("HTTP ${response.code()}")
    }

    /**
     * Tells the device how the item ended here ([status] a TransferStatus name, [message] the
     * error if any); true when the device accepted it.
     */
    suspend fun updateItemStatus(itemId: String, status: String, message: String?): Result<Boolean> = runCatching {
        api.updateItemStatus(itemId, mapOf("status" to status, "message" to message)).isSuccessful
    }
}
