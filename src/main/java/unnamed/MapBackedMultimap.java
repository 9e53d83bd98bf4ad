/*
 * Multimap base built on a map supplied by the caller, which must start empty.
 */
package unnamed;

import java.util.Map;

public abstract class MapBackedMultimap extends MultimapBase {
    private static final long serialVersionUID = 6588350623831699109L;

    public MapBackedMultimap(Map map) {
        Assertions.checkArgument(map.isEmpty());
        this.map = map;
    }
}
