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
     * The alternate skips g and h; keep existing letters fixed, because senders may rely on them.
     */
    @SerializedName(alternate = "i", value = "REWARD_TIER_READY") REWARD_TIER_READY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
