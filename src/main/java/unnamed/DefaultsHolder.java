/*
 * Exposes one shared MarginBinder instance, created at class load, as DEFAULT.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final MarginBinder DEFAULT = new MarginBinder();
}
