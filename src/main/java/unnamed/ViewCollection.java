/*
 * A Set view over one backing structure, where kind decides how source is cast and which iterator
 * is used. Kinds 1, 2, 4 and 5 view a sorted map as its entries: reads and writes go straight to
 * the map and match an entry on both key and value. For kind 0, kind 3 and any other value, only
 * iterator and size are specialized; contains, remove and clear use AbstractSet's iterator-based
 * defaults, and add throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class ViewCollection extends AbstractSet {
    /**
     * Its runtime type must match kind; a mismatch shows up as a ClassCastException on first use.
     */
    public final Object source;
    public final int kind;

    public ViewCollection(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean add(Object obj) {
        int kind = this.kind;
        boolean changed = false;
        Object source = this.source;
        switch (kind) {
            case 1: {
                // obj must be a Map.Entry whose key is Comparable, or the casts throw
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value is skipped and add returns
                // false; otherwise putEntry is called and add returns true.
                if (!contains(entry)) {
                    ((SortedArrayMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
                    changed = true;
                }
                return changed;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    ((SortedEntryMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
                    changed = true;
                }
                return changed;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    ((SortedFieldMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
                    changed = true;
                }
                return changed;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    ((SortedValueMap) source).putEntry((Comparable) entry.getKey(), entry.getValue());
                    changed = true;
                }
                return changed;
            }
            default: {
                // AbstractCollection.add throws UnsupportedOperationException, so kinds outside 1,
                // 2, 4 and 5 cannot add.
                return super.add(obj);
            }
        }
    }

    @Override
    public void clear() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 1: {
                ((SortedArrayMap) source).clear();
                break;
            }
            case 2: {
                ((SortedEntryMap) source).clear();
                break;
            }
            case 4: {
                ((SortedFieldMap) source).clear();
                break;
            }
            case 5: {
                ((SortedValueMap) source).clear();
                break;
            }
            default: {
                // Removes the elements one at a time through the iterator.
                super.clear();
            }
        }
    }

    @Override
    public boolean contains(Object obj) {
        int kind = this.kind;
        boolean found = true;
        Object source = this.source;
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Object stored = ((SortedArrayMap) source).get(entry.getKey());
                Object value = entry.getValue();
                // True when the stored value is the same reference, which includes both being
                // null, or is non-null and equals the entry's value; a stored "a" checked against
                // a distinct but equal "a" gives true, and a stored null checked against "x" gives
                // false.
                return stored == value ? found : (stored != null ? stored.equals(value) : false) ? found : false;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                Object stored = ((SortedEntryMap) source).get(entry.getKey());
                Object value = entry.getValue();
                return stored == value ? found : (stored != null ? stored.equals(value) : false) ? found : false;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                Object stored = ((SortedFieldMap) source).get(entry.getKey());
                Object value = entry.getValue();
                return stored == value ? found : (stored != null ? stored.equals(value) : false) ? found : false;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                Object stored = ((SortedValueMap) source).get(entry.getKey());
                Object value = entry.getValue();
                return stored == value ? found : (stored != null ? stored.equals(value) : false) ? found : false;
            }
            default: {
                // Walks the iterator and compares each element with equals.
                return super.contains(obj);
            }
        }
    }

    @Override
    public Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 1: {
                // All four sorted-map kinds share SortedMapEntryIterator.
                return new SortedMapEntryIterator((SortedArrayMap) source);
            }
            case 2: {
                return new SortedMapEntryIterator((SortedEntryMap) source);
            }
            case 4: {
                return new SortedMapEntryIterator((SortedFieldMap) source);
            }
            case 5: {
                return new SortedMapEntryIterator((SortedValueMap) source);
            }
            case 0: {
                return new CompactArrayMapIterator((CompactArrayMap) source);
            }
            // Kind 3 and any kind beyond the listed ones both use PathIterator, passing this view
            // along with 3 or 6.
            case 3: {
                return new PathIterator(this, 3);
            }
            default: {
                return new PathIterator(this, 6);
            }
        }
    }

    @Override
    public boolean remove(Object obj) {
        int kind = this.kind;
        boolean changed = false;
        Object source = this.source;
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                // The key is removed only when the whole entry matches, so removing (k, v2) while
                // (k, v1) is stored returns false and leaves the map unchanged.
                if (contains(entry)) {
                    ((SortedArrayMap) source).remove(entry.getKey());
                    changed = true;
                }
                return changed;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((SortedEntryMap) source).remove(entry.getKey());
                    changed = true;
                }
                return changed;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((SortedFieldMap) source).remove(entry.getKey());
                    changed = true;
                }
                return changed;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((SortedValueMap) source).remove(entry.getKey());
                    changed = true;
                }
                return changed;
            }
            default: {
                // Finds the element through the iterator and removes it through that same
                // iterator.
                return super.remove(obj);
            }
        }
    }

    @Override
    public final int size() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            // Kinds 0 and 3, and the default, read a stored field; the sorted maps report their
            // own size().
            case 0: {
                return ((CompactArrayMap) source).size;
            }
            case 1: {
                return ((SortedArrayMap) source).size();
            }
            case 2: {
                return ((SortedEntryMap) source).size();
            }
            case 3: {
                return ((EntryTable) source).count;
            }
            case 4: {
                return ((SortedFieldMap) source).size();
            }
            case 5: {
                return ((SortedValueMap) source).size();
            }
            default: {
                // Every kind not listed above, including negative values, reads ElementTable's
                // count.
                return ((ElementTable) source).count;
            }
        }
    }
}
