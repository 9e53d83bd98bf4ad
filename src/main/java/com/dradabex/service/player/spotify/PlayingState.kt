/*
 * Enumerates the three playback states tracked for the Spotify player.
 */
package com.dradabex.service.player.spotify

enum class PlayingState {
    PAUSED, PLAYING, STOPPED
}
