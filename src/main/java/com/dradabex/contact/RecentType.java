/*
 * The two sources of a recent entry. Gson writes them as CONTACT or DIAL and also reads them from
 * a or b; getEntries returns a list built once from values().
 */
package com.dradabex.contact;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecentType {
    @SerializedName(alternate = {"a"}, value = "CONTACT")
    CONTACT,
    @SerializedName(alternate = {"b"}, value = "DIAL")
    DIAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
