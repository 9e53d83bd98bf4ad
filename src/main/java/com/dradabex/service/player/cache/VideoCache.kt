/*
 * Carries one folder's cached video scan, readable from full or one-letter JSON keys, and repaired
 * after Gson parsing by sanitized().
 */
package com.dradabex.service.player.cache

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.sanitizeList

/**
 * Cached scan result for a folder URI.
 */
data class VideoCache(
    @SerializedName(value = "folderUri", alternate = ["a"])
    val folderUri: String,
    @SerializedName(value = "lastScanTime", alternate = ["b"])
    val lastScanTime: Long,
    @SerializedName(value = "videos", alternate = ["c"])
    val videos: List<CachedVideo>
) : Serializable, GsonModel<VideoCache> {

    override fun sanitized(): VideoCache {
        // Gson can leave folderUri null despite its type, so it becomes an empty string.
        return copy(
            folderUri = folderUri ?: "",
            videos = videos.sanitizeList()
        )
    }
}
