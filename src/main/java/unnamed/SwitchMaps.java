package unnamed;

import com.dradabex.contact.RecentType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$ItemKind;
    public static final int[] $SwitchMap$com$dradabex$contact$RecentType;

    static {
        int[] itemKinds = new int[ItemKind.values().length];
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
        int[] entryKinds = new int[EntryKind.values().length];
        try {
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
        $SwitchMap$unnamed$ItemKind = entryKinds;
        int[] recentTypes = new int[RecentType.values().length];
        try {
            recentTypes[RecentType.CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recentTypes[RecentType.DIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$contact$RecentType = recentTypes;
    }
}
