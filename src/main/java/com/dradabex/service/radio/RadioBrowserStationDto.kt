/*
 * Maps one station record from radio JSON, read by full or one-letter keys, into a
 * RadioStationEntity, dropping records that lack a usable stream, id or name or that failed their
 * last check.
 */
package com.dradabex.service.radio

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName

internal data class RadioBrowserStationDto(
    @SerializedName("stationuuid", alternate = ["a"])
    val stationUuid: String? = null,
    @SerializedName("name", alternate = ["b"])
    val name: String? = null,
    @SerializedName("url", alternate = ["c"])
    val url: String? = null,
    @SerializedName("url_resolved", alternate = ["d"])
    val urlResolved: String? = null,
    @SerializedName("favicon", alternate = ["e"])
    val favicon: String? = null,
    @SerializedName("countrycode", alternate = ["f"])
    val countryCode: String? = null,
    @SerializedName("tags", alternate = ["g"])
    val tags: String? = null,
    @SerializedName("bitrate", alternate = ["h"])
    val bitrate: Int? = null,
    @SerializedName("lastcheckok", alternate = ["i"])
    val lastCheckOk: Int? = null
) : GsonModel<RadioBrowserStationDto> {

    fun toEntityOrNull(): RadioStationEntity? {
        // Prefers url_resolved over url; if both are null or blank, the result is null.
        val resolvedUrl = urlResolved?.takeIf { it.isNotBlank() }
            ?: url?.takeIf { it.isNotBlank() }
            ?: return null
        val safeUuid = stationUuid?.takeIf { it.isNotBlank() } ?: return null
        val safeName = name?.takeIf { it.isNotBlank() } ?: return null

        // Only an explicit 0 rejects the station; a missing lastcheckok (null) or any other number
        // passes.
        if (lastCheckOk == 0) return null

        // Country code is uppercased, so "de" becomes "DE"; missing tags give an empty genre and a
        // missing bitrate gives 0.
        return RadioStationEntity(
            id = safeUuid,
            name = safeName,
            streamUrl = resolvedUrl,
            logoUrl = favicon?.takeIf { it.isNotBlank() },
            countryCode = countryCode?.uppercase().orEmpty(),
            genre = tags.orEmpty(),
            bitrateKbps = bitrate ?: 0
        )
    }

    override fun sanitized(): RadioBrowserStationDto = this
}
