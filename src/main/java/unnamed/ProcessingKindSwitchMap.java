/*
 * A table sized to ProcessingKind's value count that maps ordinals 3, 4, 2, 5, 6, 0 and 1 to case
 * numbers 1 through 7, in that order. Any other ordinal stays 0, and each entry is set in its own
 * try.
 */
package unnamed;

public abstract class ProcessingKindSwitchMap {
    public static final int[] ordinalMap;
    static {
        ordinalMap = new int[ProcessingKind.allValues().length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
