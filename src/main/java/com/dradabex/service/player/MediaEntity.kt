package com.dradabex.service.player

import com.google.gson.annotations.SerializedName

/**
 * One playable item: an audio track or video from the media store or a shared uri, or a voice
 * recording. Playlists are kept as JSON in MediaPrefs, and the player finds the current item in
 * its list by equality, which is over the constructor fields (contentUri and mediaKind are not in
 * it). data is the file path, if any; contentUri, when set, is played before it.
 */
data class MediaEntity(
    @SerializedName("id") var id: Int?,
    @SerializedName("data") val data: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("album") val album: String?,
    @SerializedName("artist") val artist: String?,
    @SerializedName("genre") var genre: String?,
    @SerializedName("albumId") val albumId: Long?,
    @SerializedName("duration") val duration: Long?,
    @get:JvmName("getIsRecording")
    @SerializedName("isRecording") val isRecording: Boolean = false,
    @get:JvmName("getIsVideo")
    @SerializedName("isVideo") val isVideo: Boolean = false,
    @SerializedName("size") val size: Long = 0L
) {
    @SerializedName("contentUri")
    var contentUri: String? = null

    /**
     * "AUDIO" or "VIDEO".
     */
    @SerializedName("mediaKind")
    var mediaKind: String? = null
}
