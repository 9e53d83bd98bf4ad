/*
 * Callback that receives a Map and returns nothing.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void accept(Map map);
}
