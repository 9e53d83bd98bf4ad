/*
 * Builds a static lookup table, sized to the number of MappedKind values, that maps indexes 0 to 6
 * to the values 1 to 7 in a fixed order, for example index 3 to 1 and index 0 to 6. Slots never
 * assigned stay 0. Each write sits in its own try.
 */
package unnamed;

public abstract class OrdinalMapHolder {

    public static final int[] ordinalMap;

    static {
        // MappedKind needs at least seven values, or the writes go out of bounds.
        ordinalMap = new int[MappedKind.all().length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }

}
