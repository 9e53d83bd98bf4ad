/*
 * Lists the four categories a SavedEntity can be filed under, with entries built once from
 * values() in declaration order.
 */
package com.dradabex.service.location.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SavedType {
    PERSONAL,
    FAVOURITE,
    LATER,
    VISITED;

    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return SavedType.entries;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
