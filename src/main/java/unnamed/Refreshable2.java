/*
 * Callback interface with a single refresh operation that takes no arguments and returns nothing.
 */
package unnamed;

public interface Refreshable2 {
   void refresh();
}
