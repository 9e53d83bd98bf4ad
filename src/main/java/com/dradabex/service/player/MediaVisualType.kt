package com.dradabex.service.player

/**
 * Selects which visual is shown for media: none, audio, or timeline.
 */
enum class MediaVisualType {
    NONE,
    AUDIO,
    TIMELINE
}
