/*
 * Lookup table indexed by RecentType ordinal. It maps CONTACT to 1, DIAL to 2 and any other
 * constant to 0, for use in switch statements over RecentType.
 */
package unnamed;

import com.dradabex.contact.RecentType;

public abstract class RecentTypeSwitchMap {
    public static final int[] $SwitchMap$com$dradabex$contact$RecentType;

    static {
        int[] map = new int[RecentType.values().length];
        try {
            map[RecentType.CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecentType.DIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$contact$RecentType = map;
    }
}
