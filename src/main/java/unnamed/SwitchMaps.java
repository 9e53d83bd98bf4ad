/*
 * Builds, once at class load, int tables indexed by enum position that translate a position into a
 * case number. The table stored as $SwitchMap$unnamed$TagType is sized from ActionType, and its
 * slots 0 through 14 get the numbers 1 to 15 in a fixed permutation. The RecentType table gives
 * CONTACT 1 and DIAL 2. Any slot not written stays 0, which matches none of the assigned numbers.
 */
package unnamed;

import com.dradabex.contact.RecentType;
import com.dradabex.service.insight.TagType;
import com.dradabex.service.insight.history.ActionType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$TagType;
    public static final int[] $SwitchMap$com$dradabex$contact$RecentType;

    static {
        int[] itemKinds = new int[TagType.values().length];
        try {
            itemKinds[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemKinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemKinds[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemKinds[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            itemKinds[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            itemKinds[6] = 6;
        } catch (NoSuchFieldError e) {}
        // Index 14 is the radio action, which ActionType does not list: one slot more.
        int[] entryKinds = new int[ActionType.values().length + 1];
        try {
            // Each write sits in its own try, so a NoSuchFieldError cannot stop the rest of the
            // table from being filled; for example, slot 3 maps to 1 and slot 0 to 11.
            entryKinds[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[11] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Slot 14 is the highest written, so the array needs at least 15 entries; only
            // NoSuchFieldError is caught here, not an index error.
            entryKinds[14] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[13] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[0] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[1] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[4] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[10] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            entryKinds[12] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TagType = entryKinds;
        int[] recentTypes = new int[RecentType.values().length];
        try {
            // Indexed by real ordinals, so this table follows RecentType's declared order; every
            // other constant keeps 0.
            recentTypes[RecentType.CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recentTypes[RecentType.DIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$contact$RecentType = recentTypes;
    }
}
