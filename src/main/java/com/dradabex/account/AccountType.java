/*
 * Lists the two account roles, each read from JSON by its name or a one-letter alternate.
 */
package com.dradabex.account;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountType {

    @SerializedName(alternate = "a", value = "OWNER")
    OWNER,

    @SerializedName(alternate = "b", value = "USER")
    USER;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
