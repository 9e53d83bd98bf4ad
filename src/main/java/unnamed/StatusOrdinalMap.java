/*
 * On class load, builds a table indexed by StatusKind position that gives positions 3, 4, 2, 5, 6,
 * 0 and 1 the values 1 to 7 in that order; slots not assigned stay 0. Each store has its own
 * catch, so a NoSuchFieldError skips only that slot.
 */
package unnamed;

public abstract class StatusOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // The table has one slot per StatusKind value, so index 6 fits only when there are at
        // least seven values.
        int[] iArr = new int[StatusKind.allValues().length];
        ordinalMap = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
