/*
 * Describes a shared item parsed by Gson, with mutable content and transfer status. sanitized
 * returns null for an item without a usable id and otherwise fills fields Gson left null with
 * fallbacks.
 */
package com.dradabex.dto

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A shared item together with its transfer status.
 */
data class SharedItem(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: SharedItemType,
    @SerializedName("content") var content: String,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("sourceApp") val sourceApp: String? = null,
    @SerializedName("createdAt") val createdAt: Date = Date(),
    @SerializedName("status") var status: TransferStatus = TransferStatus.PENDING,
) : GsonModel<SharedItem> {
    override fun sanitized(): SharedItem? {
        // Both a null id and a whitespace-only id such as "  " reject the item.
        if (id.isNullOrBlank()) return null
        // Gson may leave non-null fields unset; only copy when something is missing.
        if (type != null && content != null && title != null && description != null &&
            createdAt != null && status != null
        ) return this
        // A missing createdAt becomes Date(0), the epoch, not the constructor's current-time
        // default.
        return copy(
            type = type ?: SharedItemType.TEXT,
            content = content ?: "",
            title = title ?: "",
            description = description ?: "",
            createdAt = createdAt ?: Date(0),
            status = status ?: TransferStatus.PENDING,
        )
    }
}
