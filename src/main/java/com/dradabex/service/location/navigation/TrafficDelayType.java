/*
 * Three delay levels used as TrafficEntity's delay, where GREEN is the fallback; entries holds
 * them in declaration order.
 */
package com.dradabex.service.location.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrafficDelayType {
    GREEN,
    ORANGE,
    RED;

    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return TrafficDelayType.entries;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
