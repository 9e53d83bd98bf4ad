/*
 * Presents a ForwardMap as a live Set of either its entries or its keys, chosen by viewType.
 * Lookups go through the map's findNode and removals through removeNode, while size and clear act
 * on the map itself. A change made through the view therefore changes the map, and a change to the
 * map shows in the view.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// viewType 0 is the entry view of the map, any other value its key view.
public final class MapView2 extends AbstractSet {
    /**
     * Fixed at construction; iterator passes 0 or 1 to ProjectedIterator so the iteration matches
     * the view.
     */
    public final int viewType;
    public final ForwardMap map;

    public MapView2(ForwardMap treeMapX, int i) {
        super();
        viewType = i;
        map = treeMapX;
    }

    @Override
    public final Iterator iterator() {
        switch (viewType) {
            case 0:
                ForwardMap treeMapX = map;
                return new ProjectedIterator(treeMapX, 0);
            default:
                ForwardMap treeMapX2 = map;
                return new ProjectedIterator(treeMapX2, 1);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z;
        int viewType = this.viewType;
        ForwardMap map = this.map;
        switch (viewType) {
            case 0:
                // In the entry view, anything that is not a Map.Entry is reported as absent.
                boolean z2 = obj instanceof Map.Entry;
                z = false;
                if (z2) {
                    Map.Entry entry = (Map.Entry) obj;
                    map.getClass();
                    Object key = entry.getKey();
                    MapNode b = null;
                    MapNode a;
                    // A null key, or one whose comparison throws ClassCastException, is treated as
                    // absent rather than raising an error.
                    if (key != null) {
                        try {
                            a = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            a = null;
                        }
                    } else {
                        a = null;
                    }
                    // An entry matches only if its key is present and the stored value equals its
                    // value. Objects.equals lets null match null, so ("a", null) is contained when
                    // "a" maps to null.
                    if (a != null && Objects.equals(a.value, entry.getValue())) {
                        b = a;
                    }
                    if (b != null) {
                        z = true;
                    }
                }
                break;
            default:
                return map.containsKey(obj);
        }
        return z;
    }

    @Override
    public final boolean remove(Object obj) {
        MapNode b = null;
        switch (viewType) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    ForwardMap map = this.map;
                    map.getClass();
                    Object key = entry.getKey();
                    MapNode a;
                    if (key != null) {
                        try {
                            a = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            a = null;
                        }
                    } else {
                        a = null;
                    }
                    if (a != null && Objects.equals(a.value, entry.getValue())) {
                        b = a;
                    }
                    if (b != null) {
                        // Only a full key-and-value match is removed; an entry with the right key
                        // but a different value leaves the map alone and returns false.
                        map.removeNode(b, true);
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                ForwardMap map2 = map;
                map2.getClass();
                MapNode a2 = null;
                // In the key view, a null or incomparable key removes nothing and returns false;
                // otherwise the node is unlinked and true is returned.
                if (obj != null) {
                    try {
                        a2 = map2.findNode(obj, false);
                    } catch (ClassCastException e) {
                    }
                }
                if (a2 != null) {
                    map2.removeNode(a2, true);
                }
                return a2 != null;
        }
    }

    @Override
    public final int size() {
        switch (viewType) {
            case 0:
                // Both views have one element per map node, so each returns nodeCount.
                return map.nodeCount;
            default:
                return map.nodeCount;
        }
    }

    @Override
    public final void clear() {
        switch (viewType) {
            case 0:
                // Clearing either view empties the whole backing map.
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }
}
