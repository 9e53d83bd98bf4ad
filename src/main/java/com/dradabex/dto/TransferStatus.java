/*
 * Transfer states as Gson reads and writes them. Each JSON name equals its constant name, and
 * getEntries lists the constants in declaration order, from PENDING to CANCELLED.
 */
package com.dradabex.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TransferStatus {
    @SerializedName("PENDING") PENDING,
    @SerializedName("TRANSFERRING") TRANSFERRING,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("FAILED") FAILED,
    @SerializedName("CANCELLED") CANCELLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
