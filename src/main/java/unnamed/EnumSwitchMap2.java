/*
 * Lookup table that turns EntryKind positions into dense case numbers 1 to 14 for a switch. It is
 * built once when the class initializes and read through the public static array.
 */
package unnamed;

public abstract class EnumSwitchMap2 {

    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        // The array is sized by EntryKind.values(), so writing index 15 needs at least 16
        // constants. Indices that get no assignment, here 0 and 14, keep the default 0, which lies
        // outside 1 to 14, so a switch sends them to its default branch.
        int[] switchMap = new int[EntryKind.values().length];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            switchMap[4] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            switchMap[15] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            switchMap[5] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            switchMap[6] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            switchMap[7] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            switchMap[8] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            switchMap[9] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            switchMap[10] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            switchMap[11] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            switchMap[12] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            switchMap[13] = 14;
        } catch (NoSuchFieldError e14) {
        }
        $SwitchMap$unnamed$EntryKind = switchMap;
    }
}
