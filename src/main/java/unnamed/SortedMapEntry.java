/*
 * Mutable map entry that belongs to an owning sorted map and orders itself by key alone. equals
 * and hashCode follow the Map.Entry contract, comparing key and value with nulls allowed and
 * combining their hashes by XOR. It therefore matches any Map.Entry implementation holding the
 * same pair. setValue has the owner check mutability before writing and returns the previous
 * value.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final SortedMapBase owner;

    public SortedMapEntry(SortedMapBase sortedMap, Comparable key, Object value) {
        this.owner = sortedMap;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Casts its argument and uses the key's natural order, so comparing against a non-entry
        // throws ClassCastException and a null key throws NullPointerException.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        if (comparable == null ? entry.getKey() != null : !comparable.equals(entry.getKey())) {
            return false;
        }
        Object obj2 = this.value;
        return obj2 == null ? entry.getValue() == null : obj2.equals(entry.getValue());
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return (obj != null ? obj.hashCode() : 0) ^ hashCode;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // Capacity covers key, the equals sign and value exactly; for example, key a and value 1
        // need 3 characters for "a=1".
        return StringBuilders.appendAll(new StringBuilder(keyText.length() + 1 + valueText.length()), keyText, "=", valueText);
    }
}
