/*
 * Enumerates the three playback conditions: playing, paused and stopped.
 */
package com.dradabex.service.player

enum class PlaybackStatus {
    PLAYING,
    PAUSED,
    STOPPED
}
