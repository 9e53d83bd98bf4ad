package com.dradabex.dto;

import com.google.gson.annotations.SerializedName;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

public enum SharedItemType {
    /**
     * Gson reads and writes these exact names; renaming a constant without its annotation would
     * break stored or exchanged JSON.
     */
    @SerializedName("URL")      URL,
    @SerializedName("LOCATION") LOCATION,
    @SerializedName("CONTACT")  CONTACT,
    @SerializedName("TEXT")     TEXT,
    @SerializedName("MEDIA_URL") MEDIA_URL,
    @SerializedName("FILE_PATH") FILE_PATH,
    @SerializedName("MEDIA")    MEDIA;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
