/*
 * Keeps FontWeight's primary, secondary and fallback values as static constants, read once when
 * the class loads.
 */
package unnamed;

public abstract class TypeDefaults {

    public static final FontWeight primaryType = FontWeight.primary;

    public static final FontWeight secondaryType = FontWeight.secondary;

    public static final FontWeight fallbackType = FontWeight.fallback;
}
