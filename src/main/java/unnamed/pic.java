/*
 * LinkedHashMap that can be frozen: clear, put, putAll and remove first call ensureMutable, which
 * calls Assertions2.fail once isMutable is false, and EMPTY is a shared frozen instance. put and
 * putAll reject null keys and values, and equals and hashCode compare and hash byte[] values by
 * content instead of identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class pic extends LinkedHashMap {
    public static final pic EMPTY;
    public boolean isMutable;

    public pic() {
        this.isMutable = true;
    }

    public pic(Map map) {
        super(map);
        this.isMutable = true;
    }

    // Byte arrays hash by content, with 0 mapped to 1
    public static int hashCodeOf(Object object) {
        if (object instanceof byte[]) {
            byte[] bytes = (byte[])object;
            int hashCode = ByteHashing.partialHash(bytes.length, bytes, 0, bytes.length);
            return hashCode == 0 ? 1 : hashCode;
        } else if (!(object instanceof NumberedEnum)) {
            return object.hashCode();
        } else {
            // The return 0 runs only if Assertions2.fail returns.
            Assertions2.fail();
            return 0;
        }
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            Assertions2.fail();
        }
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if (isEmpty()) {
            // An empty map returns Collections.EMPTY_SET, the shared immutable empty set.
            return Collections.EMPTY_SET;
        } else {
            return super.entrySet();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Map)) {
            return false;
        } else {
            Map map = (Map) object;
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                // Checking containsKey before get keeps a missing key apart from a key mapped to
                // null in the other map.
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // An array's own equals compares identity, so two byte[] values go through
                // Arrays.equals; a byte[] against a non-array falls through to equals and is
                // unequal.
                if ((value instanceof byte[]) && (otherValue instanceof byte[])) {
                    if (!Arrays.equals((byte[])value, (byte[])otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashCodeOf(entry.getKey());
            // Adding value hash XOR key hash for each entry makes the result independent of
            // iteration order.
            hash += hashCodeOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        // getClass throws NullPointerException for a null key or value before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // Every entry is checked before super.putAll runs, so one null key or value rejects the
        // whole map with nothing added.
        for (Object key : map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    static {
        EMPTY = new pic();
        EMPTY.isMutable = false;
    }
}
