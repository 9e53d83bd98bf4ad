package com.dradabex.notification;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Holds different types of notify app calls.
 */
public enum NotifyAppType {
    /**
     * Alternate letters are accepted only when reading; output always uses the full name.
     */
    @SerializedName(alternate = "a", value = "WELCOME") WELCOME,
    @SerializedName(alternate = "b", value = "NOTIFICATION_OPTIONS") NOTIFICATION_OPTIONS,
    @SerializedName(alternate = "c", value = "MISSING_TTS") MISSING_TTS,
    @SerializedName(alternate = "d", value = "WHAT_IS_NEW") WHAT_IS_NEW,
    @SerializedName(alternate = "e", value = "NEW_VERSION") NEW_VERSION,
    @SerializedName(alternate = "f", value = "NEW_SUBSCRIBER") NEW_SUBSCRIBER,
    /**
     * Keep existing letters fixed, because senders may rely on them; g and h (the premium notices)
     * come last so that the ordinals of the others stay as they are.
     */
    @SerializedName(alternate = "i", value = "REWARD_TIER_READY") REWARD_TIER_READY,
    @SerializedName(alternate = "g", value = "NAVIGATION_NOT_PREMIUM") NAVIGATION_NOT_PREMIUM,
    @SerializedName(alternate = "h", value = "MEDIA_NOT_PREMIUM") MEDIA_NOT_PREMIUM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
