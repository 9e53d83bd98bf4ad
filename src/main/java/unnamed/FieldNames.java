/*
 * Exposes one shared ComponentFactory built from five fixed key strings.
 */
package unnamed;

public abstract class FieldNames {
    public final static ComponentFactory KEYS = ComponentFactory.of("nm", "p", "s", "hd", "d");
}
