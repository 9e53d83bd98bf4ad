/*
 * Snackbar kinds for notify calls. Gson writes each kind by its full name and also reads its
 * letter.
 */
package com.dradabex.notification;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Holds which Snackbar type can be displayed with notify.
 */
public enum SnackbarType {
    /**
     * SnackbarEntity.sanitized falls back to INFO when the type is missing.
     */
    @SerializedName(alternate = "a", value = "INFO") INFO,
    @SerializedName(alternate = "b", value = "ERROR") ERROR,
    @SerializedName(alternate = "c", value = "WARNING") WARNING,
    @SerializedName(alternate = "d", value = "CONFIRM") CONFIRM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
