/*
 * Defines the news categories a filter selects, each with its Gson names.
 */
package com.dradabex.service.news;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NewsFilter {
    /**
     * Gson reads either the value name or the one-letter alternate, and writes the value name.
     */
    @SerializedName(alternate = {"a"}, value = "BRIEFING")
    BRIEFING,
    @SerializedName(alternate = {"b"}, value = "SPORTS")
    SPORTS,
    @SerializedName(alternate = {"c"}, value = "LOCAL")
    LOCAL,
    @SerializedName(alternate = {"d"}, value = "BUSINESS")
    BUSINESS,
    @SerializedName(alternate = {"e"}, value = "TECH")
    TECH;

    /**
     * Built once, so getEntries returns this same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
