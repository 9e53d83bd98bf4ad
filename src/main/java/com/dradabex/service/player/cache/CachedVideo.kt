package com.dradabex.service.player.cache

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Compact video representation for scan-cache persistence.
 */
data class CachedVideo(
    @SerializedName(value = "uriString", alternate = ["a"])
    val uriString: String,
    @SerializedName(value = "name", alternate = ["b"])
    val name: String,
    @SerializedName(value = "size", alternate = ["c"])
    val size: Long,
    @SerializedName(value = "duration", alternate = ["d"])
    val duration: Long,
    @SerializedName(value = "lastModified", alternate = ["e"])
    val lastModified: Long
) : Serializable, GsonModel<CachedVideo> {

    /**
     * Returns null for an entry with no usable URI, so callers can drop it. Otherwise the result
     * always has a non-null name, with a missing name replaced by an empty string.
     */
    override fun sanitized(): CachedVideo? {
        // Gson may leave non-null fields null when they are absent from the JSON
        if (uriString == null || uriString.isBlank()) return null
        // Copies only when repair is needed, so an intact entry is returned as the same instance.
        return if (name == null) copy(name = "") else this
    }
}
