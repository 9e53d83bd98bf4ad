/*
 * A Map.Entry for a sortable key, tied to an owner that must allow changes before setValue writes.
 * Equality and hashing follow the Map.Entry contract, so the entry equals any entry with an equal
 * key and value.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {

    public final Owner owner;
    public final Comparable key;
    public Object value;

    public MapEntry(Owner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by key alone, so two entries with the same key compare as 0 even when their
        // values differ and equals returns false. obj must be a MapEntry and the key non-null.
        return this.key.compareTo(((MapEntry)obj).key);
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            else {
                Map.Entry entry = (Map.Entry)object;
                Object tmp2 = this.key;
                Object k = entry.getKey();

                // Keys match when both are null or when key.equals holds; only then are the values
                // checked the same way.
                if ((tmp2 != null ? !tmp2.equals(k) : (k != null))) {
                   return false;
                }
                else {
                    Object tmp = this.value;
                    Object v = entry.getValue();

                    if (tmp != null ? tmp.equals(v) : v == null) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int  hashCode() {
        int tmp2 = 0;
        Object tmp;
        Object tmp1;

        tmp = this.key;
        // A null key or value contributes 0; for example, key hash 6 and value hash 3 give 6 ^ 3 =
        // 5, and an entry with both null hashes to 0.
        int i = (tmp == null) ? tmp2 : tmp.hashCode();

        tmp1 = this.value;

        if (tmp1 != null) {
            tmp2 = tmp1.hashCode();
        }

        return i ^ tmp2;
    }

    @Override
    public final Object setValue(Object object) {
        // checkMutable runs before the write, so if it throws, the old value stays in place.
        this.owner.checkMutable();
        Object tmp = this.value;
        this.value = object;
        return tmp;
    }

    @Override
    public final String toString() {
        String tmp;
        String tmp1;
        int i;

        tmp = String.valueOf(this.key);
        tmp1 = String.valueOf(this.value);
        i = tmp.length();
        // The capacity fits "key=value" exactly; a key "ab" and a value "7" need 2 + 1 + 1 = 4
        // chars.
        StringBuilder stringbuilder = new StringBuilder(i + 1 + tmp1.length());
        return Hashing.appendThreeStrings(stringbuilder, tmp, "=", tmp1);
    }
}
