/*
 * Empty abstract base for Keyed implementations; it adds no members.
 */
package unnamed;

public abstract class AbstractKeyed implements Keyed {
}
