/*
 * Fills ORDINAL_MAP so a switch on StateKind can turn ordinals 0 to 6 into case numbers 1 to 7;
 * entries never set stay 0.
 */
package unnamed;

/**
 * Switch lookup table from {@link StateKind} positions to case numbers.
 */
public abstract class EnumOrdinalMap2 {
    public static final int[] ORDINAL_MAP = new int[StateKind.allValues().length];

    static {
        try {
            // Fixed indexes are used, so the array needs at least seven entries. Example: ordinal
            // 3 gives case 1, and ordinal 0 gives case 6.
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
