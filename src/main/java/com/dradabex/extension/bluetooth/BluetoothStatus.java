package com.dradabex.extension.bluetooth;

import com.google.gson.annotations.SerializedName;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * The Bluetooth status enumeration is used to point out the current state of the Bluetooth connection.
 */
public enum BluetoothStatus {
    /**
     * Alternates a, b and c are read only; output always uses the full name.
     */
    @SerializedName(alternate = "a", value = "ENABLED") ENABLED,
    @SerializedName(alternate = "b", value = "DISABLED") DISABLED,
    @SerializedName(alternate = "c", value = "CONNECTED") CONNECTED;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
