/*
 * Holds an int table sized by PreferenceWriter.enumValues(3), with slot 0 set to 1 and every other
 * slot left at 0.
 */
package unnamed;

public abstract class SwitchMappings {
    // Maps enum ordinals to switch branches
    public static final int[] mapping;

    static {
        int[] values = new int[PreferenceWriter.enumValues(3).length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        mapping = values;
    }
}
