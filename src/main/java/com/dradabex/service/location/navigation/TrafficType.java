/*
 * Four traffic conditions used as TrafficEntity's condition, with FASTER as its fallback; entries
 * is built once from values() in declaration order.
 */
package com.dradabex.service.location.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrafficType {
    FASTER,
    SLOWER,
    FASTEST_FASTER,
    FASTEST_SLOWER;

    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return TrafficType.entries;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
