/*
 * Holds one audio briefing read by Gson, where each field accepts its full key or a one-letter
 * alternate; sanitized() then decides whether the entry is kept and patches missing text.
 */
package com.dradabex.service.news

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

data class BriefingEntity(
    @SerializedName("id", alternate = ["a"])
    val id: String,

    @SerializedName("title", alternate = ["b"])
    val title: String,

    @SerializedName("source", alternate = ["c"])
    val source: String,

    @SerializedName("logoUrl", alternate = ["d"])
    val logoUrl: String?,

    @SerializedName("audioUrl", alternate = ["e"])
    val audioUrl: String,

    @SerializedName("publishedAt", alternate = ["f"])
    val publishedAt: String,

    @SerializedName("publishedAtMs", alternate = ["g"])
    val publishedAtMs: Long,

    @SerializedName("durationMs", alternate = ["h"])
    val durationMs: Long
) : GsonModel<BriefingEntity> {

    // Gson can leave non-null fields null; drop entries without id or audio, fill the rest with defaults.
    override fun sanitized(): BriefingEntity? {
        // A blank value, such as "  ", drops the entry just like null.
        if (id.isNullOrBlank() || audioUrl.isNullOrBlank()) return null
        // With all three text fields present, the same instance is returned and no copy is made.
        if (title != null && source != null && publishedAt != null) return this
        return copy(
            title = title ?: "",
            source = source ?: "",
            publishedAt = publishedAt ?: ""
        )
    }

}
