/*
 * Immutable key-value pair implementing Map.Entry, with equality through ObjectsUtil.areEqual and
 * setValue rejected.
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyMapEntry implements Map.Entry, MapEntryBase {
    public final Object key;
    public final Object value;

    public ReadOnlyMapEntry(Object k, Object v) {
        this.key = k;
        this.value = v;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadOnlyMapEntry)) {
            return false;
        }
        ReadOnlyMapEntry other = (ReadOnlyMapEntry) obj;
        if (!ObjectsUtil.areEqual(this.key, other.key) || !ObjectsUtil.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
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
        Object obj = this.key;
        int result = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.value;
        return result + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
    }
}
