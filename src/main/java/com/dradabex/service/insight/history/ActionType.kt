/*
 * Enumerates the kinds of recorded user actions: login, navigation, media playback, calls and app
 * opening.
 */
package com.dradabex.service.insight.history

enum class ActionType {
    LOG_IN, NAVIGATE_SEARCH, NAVIGATE_POI, NAVIGATE_TO, NAVIGATE_ARRIVED,
    PLAY_SPOTIFY, PLAY_AUDIO, PLAY_VIDEO, PLAY_RECORD, CALL_CONTACT,
    CALL_DIAL, OPEN_APP, MEDIA_RECORD, PLAY_NEWS
}
