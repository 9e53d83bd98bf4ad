/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded. The three adapter fields
 * get factories only if it can; otherwise they stay null, so callers should check sqlAvailable
 * first.
 */
package unnamed;

public abstract class TypeAdapters {

    public static final boolean sqlAvailable;
    public static bkb dateTypeAdapter;
    public static bkb timestampTypeAdapter;
    public static final bkb timeTypeAdapter;

    static {
        // Check whether the java.sql date types can be loaded
        boolean supported = false;
        // Where the class cannot be found, ClassNotFoundException leaves supported false.
        try {
            Class.forName("java.sql.Date");
            supported = true;
        } catch (final ClassNotFoundException ignored) {
        }
        sqlAvailable = supported;
        if (supported) {
            dateTypeAdapter = DateTypeAdapters.DEFAULT_STYLE_FACTORY;
            timestampTypeAdapter = DateTypeAdapters.TIMESTAMP_FACTORY;
            timeTypeAdapter = TimeTypeAdapters.FACTORY;
        } else {
            timeTypeAdapter = null;
            dateTypeAdapter = null;
            timestampTypeAdapter = null;
        }
    }
}
