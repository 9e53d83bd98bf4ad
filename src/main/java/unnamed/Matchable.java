/*
 * Combines a predicate over any object with access to an item through getItem.
 */
package unnamed;

public interface Matchable {

    public boolean matches(Object obj);

    public Object getItem();
}
