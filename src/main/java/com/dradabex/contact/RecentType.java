package com.dradabex.contact;

import com.google.gson.annotations.SerializedName;

import unnamed.EnumEntryList;
import unnamed.EnumHelper;

/**
 * Each constant also parses from its single-letter alternate, "a" or "b".
 */
public enum RecentType {
    @SerializedName(alternate = {"a"}, value = "CONTACT")
    CONTACT,
    @SerializedName(alternate = {"b"}, value = "DIAL")
    DIAL;

    private static final EnumEntryList $ENTRIES = EnumHelper.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
