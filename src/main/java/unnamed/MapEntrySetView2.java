/*
 * A view backed by a SetMap that acts as either its entry set or its key set. Membership and
 * removal look nodes up with find(key, false) and treat a ClassCastException from an incomparable
 * key as a miss. Removal goes through the map's removeInternal, so the view and the map stay in
 * step. Size and clear pass straight to the map.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// kind 0 is the map's entry set, any other kind its key set
public final class MapEntrySetView2 extends AbstractSet {
    public final int kind;
    public final SetMap map;

    public MapEntrySetView2(SetMap linkedTreeMap, int i) {
        super();
        this.kind = i;
        this.map = linkedTreeMap;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            // Both kinds clear the whole map, because either view covers every mapping.
            case 0 -> this.map.clear();
            default -> this.map.clear();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry matches only when its key is found and the stored value equals the
                // entry's value by Objects.equals. A present key with a different value therefore
                // does not match, and a null key never matches.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    SetMap linkedTreeMap = this.map;
                    Object key = entry.getKey();
                    SetNode node = null;
                    if (key != null) {
                        try {
                            node = linkedTreeMap.find(key, false);
                        } catch (ClassCastException unused) {
                            node = null;
                        }
                    }
                    return node != null && Objects.equals(node.value, entry.getValue());
                } else {
                    return false;
                }
            default:
                // Key-set membership defers to containsKey.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        return switch (this.kind) {
            case 0 -> new NodeIterator(this.map, 0);
            default -> new NodeIterator(this.map, 1);
        };
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    SetMap linkedTreeMap = this.map;
                    Object key = entry.getKey();
                    SetNode found = null;
                    if (key != null) {
                        try {
                            found = linkedTreeMap.find(key, false);
                        } catch (ClassCastException unused) {
                            found = null;
                        }
                    }
                    SetNode node = null;
                    // The node is removed only when its value also matches. For example, removing
                    // (k, 2) when k maps to 1 leaves the map unchanged and returns false.
                    if (found != null && Objects.equals(found.value, entry.getValue())) {
                        node = found;
                    }
                    if (node != null) {
                        linkedTreeMap.removeInternal(node, true);
                        return true;
                    }
                }
                return false;
            default:
                SetMap linkedTreeMap2 = this.map;
                SetNode node2 = null;
                // A null key, or one of an incomparable type, counts as absent: the call returns
                // false and leaves the map unchanged.
                if (obj != null) {
                    try {
                        node2 = linkedTreeMap2.find(obj, false);
                    } catch (ClassCastException unused) {
                    }
                }
                if (node2 != null) {
                    linkedTreeMap2.removeInternal(node2, true);
                }
                return node2 != null;
        }
    }

    @Override
    public final int size() {
        // Reads the map's size field directly, so both kinds report the number of mappings.
        return this.map.size;
    }
}
