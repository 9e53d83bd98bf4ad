/*
 * Plain set of 23 action or status kinds that carry no data. ordinal() follows declaration order,
 * so inserting a constant renumbers the ones after it.
 */
package unnamed;

public enum StatusActionType {
    ADD,
    CALENDAR,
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
    CLEAR,
    INDICATOR_1,
    INDICATOR_2,
    PLAY_ALL,
    REWARD,
    AUDIO_ALL_ON,
    AUDIO_NAV_ONLY,
    AUDIO_GUIDE_ONLY,
    AUDIO_MUTED;

    StatusActionType() {
    }
}
