package com.dradabex.service.radio

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

/**
 * Tek bir radyo istasyonu kaydı.
 *
 * Alanlar JSON'a uzun adlarıyla yazılır; okurken tek harfli adlar (a–h) da kabul edilir.
 */
data class RadioStationEntity(
    @SerializedName("id", alternate = ["a"]) val id: String,
    @SerializedName("name", alternate = ["b"]) val name: String,
    @SerializedName("streamUrl", alternate = ["c"]) val streamUrl: String,
    @SerializedName("logoUrl", alternate = ["d"]) val logoUrl: String? = null,
    @SerializedName("countryCode", alternate = ["e"]) val countryCode: String = "",
    @SerializedName("genre", alternate = ["f"]) val genre: String = "",
    @SerializedName("bitrateKbps", alternate = ["g"]) val bitrateKbps: Int = 0,
    @SerializedName("isFavorite", alternate = ["h"]) val isFavorite: Boolean = false
) : GsonModel<RadioStationEntity> {

    /** Ülke kodu ve bit hızından, ikisi de yoksa türden alt başlık oluşturur. */
    fun buildSubtitle(): String {
        // Gson alanları null bırakabildiği için null kontrolü yapılır.
        val parts = buildList {
            if (!countryCode.isNullOrBlank()) add(countryCode)
            // Zero or negative bitrate is omitted; 128 gives "128kbps".
            if (bitrateKbps > 0) add("${bitrateKbps}kbps")
            // Genre appears only when both country and bitrate are absent.
            if (isEmpty() && !genre.isNullOrBlank()) add(genre)
        }
        return parts.joinToString(" · ")
    }

    /**
     * Gson can skip the Kotlin constructor, so non-null declared fields may still hold null at
     * runtime. A blank or missing streamUrl drops the record (null result).
     */
    fun sanitizedOrNull(): RadioStationEntity? {
        if (streamUrl.isNullOrBlank()) return null
        // When every field checked is non-null, the same instance is returned with no copy.
        if (id != null && name != null && countryCode != null && genre != null) return this
        return copy(
            id = id?.takeIf { it.isNotBlank() } ?: streamUrl,
            name = name.orEmpty(),
            countryCode = countryCode.orEmpty(),
            genre = genre.orEmpty()
        )
    }

    override fun sanitized(): RadioStationEntity? = sanitizedOrNull()

    companion object
}
