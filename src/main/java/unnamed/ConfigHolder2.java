/*
 * Exposes one shared ContextKey constant, dispatcher, created once when the class loads.
 */
package unnamed;

public final class ConfigHolder2 {

    public static final ContextKey dispatcher = new ContextKey(9);

}
