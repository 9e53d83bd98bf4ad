package com.dradabex.extension.bluetooth;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
