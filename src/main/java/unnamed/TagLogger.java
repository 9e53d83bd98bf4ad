/*
 * Holds a logger shared by all instances, tagged with this class's simple name, and a settings
 * store.
 */
package unnamed;

public final class TagLogger {

    public static final Logger2 logger = new Logger2(TagLogger.class.getSimpleName(), 4);
    public Settings2 configStore;

}
