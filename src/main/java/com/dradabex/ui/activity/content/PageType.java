/*
 * Lists every page the UI can show and fixes how each one is written to and read from JSON by
 * Gson. Gson always writes a constant under its @SerializedName value, which matches the constant
 * name. When reading, the first ten constants also accept a one-letter alternate. ENTRIES is built
 * once, when the class loads, from values() and gives Kotlin-style access to the constants in
 * declaration order.
 */
package com.dradabex.ui.activity.content;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageType {
    /**
     * Gson uses an alternate only when parsing, so JSON that holds "a" reads back as LOCK but is
     * written again as "LOCK"; each letter must stay tied to its constant, or stored data will
     * parse to a different page.
     */
    @SerializedName(alternate = {"a"}, value = "LOCK")
    LOCK,
    @SerializedName(alternate = {"b"}, value = "HOME_DASH")
    HOME_DASH,
    @SerializedName(alternate = {"c"}, value = "HOME_RECAP")
    HOME_RECAP,
    @SerializedName(alternate = {"d"}, value = "NAVIGATION_ROUTE")
    NAVIGATION_ROUTE,
    @SerializedName(alternate = {"e"}, value = "NAVIGATION_MAP")
    NAVIGATION_MAP,
    @SerializedName(alternate = {"f"}, value = "NAVIGATION_PLACES")
    NAVIGATION_PLACES,
    @SerializedName(alternate = {"i"}, value = "NAVIGATION_QUESTS")
    NAVIGATION_QUESTS,
    @SerializedName(alternate = {"x"}, value = "NAVIGATION_LEAGUE")
    NAVIGATION_LEAGUE,
    @SerializedName(alternate = {"y"}, value = "NAVIGATION_STATS")
    NAVIGATION_STATS,
    @SerializedName(alternate = {"D"}, value = "NAVIGATION_TRIPS")
    NAVIGATION_TRIPS,
    /**
     * From here on there is no alternate, so only the exact name parses for these pages.
     */
    @SerializedName("NAVIGATION_PREVIEW")
    NAVIGATION_PREVIEW,
    @SerializedName("MEDIA_PLAYER")
    MEDIA_PLAYER,
    @SerializedName("MEDIA_AUDIO")
    MEDIA_AUDIO,
    @SerializedName("MEDIA_VIDEO")
    MEDIA_VIDEO,
    @SerializedName("MEDIA_MIC")
    MEDIA_MIC,
    @SerializedName("MEDIA_SOURCES")
    MEDIA_SOURCES,
    @SerializedName("MEDIA_NEWS")
    MEDIA_NEWS,
    @SerializedName("MEDIA_RADIO")
    MEDIA_RADIO,
    @SerializedName("PHONE_CONTACTS")
    PHONE_CONTACTS,
    @SerializedName("PHONE_CALLS")
    PHONE_CALLS,
    @SerializedName("PHONE_KEYPAD")
    PHONE_KEYPAD,
    @SerializedName("PHONE_FILES")
    PHONE_FILES,
    @SerializedName("PHONE_STATUS")
    PHONE_STATUS,
    @SerializedName("CAR_DISPLAY")
    CAR_DISPLAY,
    @SerializedName("CAR_USER")
    CAR_USER,
    @SerializedName("CAR_ENGINE")
    CAR_ENGINE,
    @SerializedName("CAR_GAUGE")
    CAR_GAUGE,
    @SerializedName("CAR_UNIT")
    CAR_UNIT,
    @SerializedName("CAR_LOGS")
    CAR_LOGS,
    @SerializedName("SERVICE_UPDATE")
    SERVICE_UPDATE,
    @SerializedName("SERVICE_TEMP")
    SERVICE_TEMP,
    @SerializedName("SERVICE_BUBBLE")
    SERVICE_BUBBLE,
    @SerializedName("SERVICE_GUIDE")
    SERVICE_GUIDE,
    @SerializedName("APP_TOOLS")
    APP_TOOLS,
    @SerializedName("APP_RECENT")
    APP_RECENT,
    @SerializedName("APP_GRID")
    APP_GRID,
    @SerializedName("APP_AGENDA")
    APP_AGENDA,
    @SerializedName("APP_CLOCK")
    APP_CLOCK,
    @SerializedName("SETTING_GENERAL")
    SETTING_GENERAL,
    @SerializedName("SETTING_SYSTEM")
    SETTING_SYSTEM,
    @SerializedName("SETTING_LAYOUT")
    SETTING_LAYOUT,
    @SerializedName("SETTING_DATA")
    SETTING_DATA,
    @SerializedName("SETTING_PREMIUM")
    SETTING_PREMIUM,
    @SerializedName("SETTING_DEVELOPER")
    SETTING_DEVELOPER,
    @SerializedName("SETTING_ABOUT")
    SETTING_ABOUT,
    /**
     * New pages belong after this last constant, because inserting one earlier shifts the ordinals
     * and the order of ENTRIES.
     */
    @SerializedName("HOME_ALERTS")
    HOME_ALERTS;

    /**
     * Holds the constants in declaration order and is built only once, by the static block below.
     */
    private static final EnumEntries ENTRIES;

    /**
     * Returns the same shared list on every call, not a new copy.
     */
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        // values() returns a new array on each call, so it is wrapped once here and reused after
        // that.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
