/*
 * Supplies layout bounds, an item list and an enabled flag.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
   LayoutBounds getLayoutBounds();

   List getItems();

   boolean isEnabled();
}
