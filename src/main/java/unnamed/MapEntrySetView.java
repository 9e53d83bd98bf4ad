package unnamed;

import j$.util.Objects;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Entry-set view over a KeyedCollectionsMap; remove and retainAll write through to the owning multimap.
public final class MapEntrySetView extends BaseSetView {
    public final KeyedCollectionsMap backingMap;

    public MapEntrySetView(KeyedCollectionsMap hash2Map) {
        super(2);
        this.backingMap = hash2Map;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final java.util.Iterator iterator() {
        return new KeyedCollectionsIterator(this.backingMap, '\u0000');
    }

    @Override
    public final int size() {
        return this.backingMap.submap.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        Set entries = this.backingMap.submap.entrySet();

        try {
            return entries.contains(obj);
        } catch (ClassCastException castException) {
            return false;
        } catch (NullPointerException nullException) {
            return false;
        }
    }

    @Override
    public final boolean remove(Object obj) {
        if (!this.contains(obj)) {
            return false;
        } else {
            Map.Entry<?, ?> entry = (Map.Entry)obj;
            Objects.requireNonNull(entry);
            Object key = ((Map.Entry) entry).getKey();
            KeyedCollectionsMap backingMap = this.backingMap;
            CollectionMultimap table = ((CollectionMultimap) backingMap.owner);
            Map map = table.map;

            Object removed;
            try {
                removed = map.remove(key);
            } catch (ClassCastException castException) {
                removed = null;
            } catch (NullPointerException nullException) {
                removed = null;
            }

            java.util.Collection<?> collection = (Collection)removed;
            if (collection != null) {
                int count = collection.size();
                collection.clear();
                table.totalSize -= count;
            }

            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            return CollectionOps.removeAll(this, (Collection)collection);
        } catch (UnsupportedOperationException unsupported) {
            boolean changed = false;
            for(Object bulkElement : collection) {
                changed |= this.remove(bulkElement);
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            return super.retainAll((Collection)collection);
        } catch (UnsupportedOperationException unsupported) {
            int expectedSize = collection.size();
            HashSet ktHashSet;
            if (expectedSize < 3) {
                ArgChecks.checkNonNegative(expectedSize, "expectedSize");
                ktHashSet = new HashSet(expectedSize + 1);
            } else {
                if (expectedSize < 1073741824) {
                    expectedSize = (int)Math.ceil((double)expectedSize / 0.75);
                } else {
                    expectedSize = Integer.MAX_VALUE;
                }
                ktHashSet = new HashSet(expectedSize);
            }

            for(Object bulkElement : collection) {
                if (this.contains(bulkElement) && bulkElement instanceof Map.Entry) {
                    ktHashSet.add(((Map.Entry<?, ?>) bulkElement).getKey());
                }
            }

            return this.backingMap.keySet().retainAll(ktHashSet);
        }
    }
}
