/*
 * Kinds of notify request. Gson writes each constant under its full name and also reads the single
 * letter given as alternate.
 */
package com.dradabex.notification;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Defines which type of notify app request it is.
 */
public enum NotifyType {
    @SerializedName(alternate = "a", value = "INFO") INFO,
    @SerializedName(alternate = "b", value = "WARNING") WARNING,
    @SerializedName(alternate = "c", value = "NEW") NEW,
    @SerializedName(alternate = "d", value = "ERROR") ERROR,
    @SerializedName(alternate = "e", value = "BUBBLE_SCIENCE") BUBBLE_SCIENCE,
    @SerializedName(alternate = "f", value = "BUBBLE_JOKE") BUBBLE_JOKE,
    /**
     * The letters skip g and h, and x and y follow i, so a payload carrying g or h matches no
     * constant here and Gson reads it as null.
     */
    @SerializedName(alternate = "i", value = "BUBBLE_QUOTE") BUBBLE_QUOTE,
    @SerializedName(alternate = "x", value = "BUBBLE_HISTORY") BUBBLE_HISTORY,
    @SerializedName(alternate = "y", value = "MESSAGE") MESSAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
