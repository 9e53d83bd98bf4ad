/*
 * Wraps a single mutable list that starts empty for each holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder2 {
    public final ArrayList items;
    
    public ItemHolder2() {
        this.items = new ArrayList();
    }
}
