/*
 * Seventeen constants with no fields; paired names such as SPEECH_ON and SPEECH_OFF are separate
 * entries with no link between them here.
 */
package com.dradabex.ui.activity.content

enum class OptionType {
    ADD,
    CALENDAR,
    PLAY,
    UP,
    RESET,
    ROW,
    TABLE,
    MAP,
    SPEECH_ON,
    SPEECH_OFF,
    VISIBLE,
    INVISIBLE,
    INFO,
    LIST,
    TURN_OFF,
    ALERTS,
    CLEAR
}
