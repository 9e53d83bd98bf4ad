/*
 * Holds one shared DefaultHolder instance, created when the class initializes.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder deviceHolder = new DefaultHolder();
        INSTANCE = deviceHolder;
    }

}
