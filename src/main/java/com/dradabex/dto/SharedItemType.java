/*
 * Kinds of shared item. Gson reads and writes each one under a name equal to the constant's name,
 * so a renamed constant keeps its old JSON text only if its annotation stays unchanged.
 */
package com.dradabex.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SharedItemType {
    @SerializedName("URL")      URL,
    @SerializedName("LOCATION") LOCATION,
    @SerializedName("CONTACT")  CONTACT,
    @SerializedName("TEXT")     TEXT,
    @SerializedName("MEDIA_URL") MEDIA_URL,
    @SerializedName("FILE_PATH") FILE_PATH,
    @SerializedName("MEDIA")    MEDIA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
