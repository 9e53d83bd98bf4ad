/*
 * Top level of the tutorial data read by Gson: a version hash, an update-time string and the
 * categories.
 */
package com.dradabex.dto

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName
import unnamed.sanitizeList

/** Top-level DTO of the tutorial payload. */
data class TutorialPayload(
    @SerializedName("version_hash") val versionHash: String = "",
    @SerializedName("last_updated") val lastUpdated: String = "",
    @SerializedName("categories") val categories: List<TutorialCategory> = emptyList(),
) : GsonModel<TutorialPayload> {
    /**
     * Always copies, blanking null strings and handing categories to sanitizeList.
     */
    override fun sanitized() = copy(
        versionHash = versionHash ?: "",
        lastUpdated = lastUpdated ?: "",
        categories = categories.sanitizeList(),
    )
}
