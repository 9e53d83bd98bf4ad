/*
 * Exposes DEFAULT_MODE, which the static initializer fixes to 0.
 */
package unnamed;

public abstract class ModeConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ModeConstants.class.getClassLoader();
    }

}
