/*
 * Fixed set of five audio filter choices, from album to single track.
 */
package com.dradabex.service.player

enum class MediaAudioFilter {
    ALBUM,
    ARTIST,
    GENRE,
    FOLDER,
    TRACK
}
