package com.dradabex.dto;

import com.google.gson.annotations.SerializedName;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum TransferStatus {
    /**
     * The serialized names must stay equal to the strings peers send, or parsing yields null.
     */
    @SerializedName("PENDING") PENDING,
    @SerializedName("TRANSFERRING") TRANSFERRING,
    @SerializedName("COMPLETED") COMPLETED,
    @SerializedName("FAILED") FAILED,
    @SerializedName("CANCELLED") CANCELLED;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
