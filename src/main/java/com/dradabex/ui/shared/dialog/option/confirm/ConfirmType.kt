/*
 * Constants naming each action a confirmation can cover; the type holds no state or logic.
 */
package com.dradabex.ui.shared.dialog.option.confirm

/**
 * Enumeration for confirmed process types
 */
enum class ConfirmType {
    /**
     * Declaration order sets each constant's ordinal, so NONE is 0; reordering shifts every
     * ordinal that gets stored or compared.
     */
    NONE,
    REMOVE_ALL_RECORDS,
    REMOVE_ALL_NAV_LIST,
    REMOVE_ALL_LOGS,
    REMOVE_ALL_MEDIA_APPS,
    RESET_STATS,
    ENABLE_GPS,
    REMOVE_ALL_ACCOUNTS,
    REMOVE_ALL_SHORTCUTS,
    REMOVE_HISTORY,
    REMOVE_RECENT_CALLS,
    REMOVE_LATEST_APPS,
    REMOVE_PHONE_CONTENTS,
    CLEAR_APP_CACHE,
    DELETE_OFFLINE_MAP_REGION,
    AUTO_DETECT_MEDIA_APPS
}
