/*
 * Holds one news article read by Gson, each field accepting its full key or a one-letter
 * alternate; sanitized() then checks the parsed result.
 */
package com.dradabex.service.news

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

data class NewsArticleEntity(
    @SerializedName("id", alternate = ["a"])
    val id: String,

    @SerializedName("title", alternate = ["b"])
    val title: String,

    @SerializedName("source", alternate = ["c"])
    val source: String,

    @SerializedName("logoUrl", alternate = ["d"])
    val logoUrl: String?,

    @SerializedName("articleText", alternate = ["e"])
    val articleText: String,

    @SerializedName("publishedAt", alternate = ["f"])
    val publishedAt: String,

    @SerializedName("publishedAtMs", alternate = ["g"])
    val publishedAtMs: Long,

    @SerializedName("filter", alternate = ["h"])
    val filter: NewsFilter
) : GsonModel<NewsArticleEntity> {

    // Gson can leave non-null fields null; drop entries without id, fill the rest with defaults.
    override fun sanitized(): NewsArticleEntity? {
        // Unlike the briefing, only the id is required, so an article with empty text is still
        // kept.
        if (id.isNullOrBlank()) return null
        // Returns this unchanged when none of the five checked fields is null.
        if (title != null && source != null && articleText != null && publishedAt != null && filter != null) return this
        // A missing filter becomes NewsFilter.SPORTS, so such an article carries the sports
        // filter; logoUrl and publishedAtMs pass through unchanged.
        return copy(
            title = title ?: "",
            source = source ?: "",
            articleText = articleText ?: "",
            publishedAt = publishedAt ?: "",
            filter = filter ?: NewsFilter.SPORTS
        )
    }

}
