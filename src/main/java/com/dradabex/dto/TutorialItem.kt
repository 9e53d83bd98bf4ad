package com.dradabex.dto

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

/** A single tutorial entry backed by a YouTube video. */
data class TutorialItem(
    @SerializedName("tutorial_id") val tutorialId: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    /** YouTube video ID. */
    @SerializedName("youtube_id") val youtubeId: String = "",
    @SerializedName("duration_seconds") val durationSeconds: Int = 0,
    /** Human-readable duration string. */
    @SerializedName("duration_display") val durationDisplay: String = "",
) : GsonModel<TutorialItem> {
    /**
     * Never returns null, so an item with empty fields is kept rather than dropped.
     * durationSeconds is an Int primitive and cannot be null, so it is left as parsed, 0 when
     * absent.
     */
    override fun sanitized(): TutorialItem {
        // Gson may leave non-null fields unset; only copy when something is missing.
        if (tutorialId != null && title != null && description != null && youtubeId != null &&
            durationDisplay != null
        ) return this
        // Only reached when at least one string field is null; each null becomes "".
        return copy(
            tutorialId = tutorialId ?: "",
            title = title ?: "",
            description = description ?: "",
            youtubeId = youtubeId ?: "",
            durationDisplay = durationDisplay ?: "",
        )
    }
}
