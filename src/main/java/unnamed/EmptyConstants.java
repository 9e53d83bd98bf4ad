/*
 * Holds one shared ComponentFactory constant, EMPTY, for reuse.
 */
package unnamed;

public abstract class EmptyConstants {
    public static final ComponentFactory EMPTY = ComponentFactory.of("", "", "");
}
