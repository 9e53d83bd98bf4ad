/*
 * LinkedHashMap that can be frozen: put, putAll, remove and clear first call ensureMutable, which
 * calls Assertions2.fail when the mutable flag is false. Maps from the no-argument constructor
 * start editable, maps copied from another map start frozen, and mutableCopy gives a new editable
 * map. put and putAll reject null keys and values, and equals and hashCode compare byte-array
 * values by content through hashOf.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    public static final ImmutableLinkedHashMap EMPTY;
    /**
     * Checked by ensureMutable before every change; the static block clears it on EMPTY.
     */
    public boolean mutable;

    static {
        ImmutableLinkedHashMap immutableLinkedHashMap = new ImmutableLinkedHashMap();
        EMPTY = immutableLinkedHashMap;
        immutableLinkedHashMap.mutable = false;
    }

    public ImmutableLinkedHashMap() {
        this.mutable = true;
    }

    /**
     * The field keeps its default false here, so a copy stays frozen unless the caller sets
     * mutable.
     */
    public ImmutableLinkedHashMap(Map map) {
        super(map);
    }

    /**
     * Byte arrays hash by content through ByteHashing.hash, with a result of 0 replaced by 1;
     * ProtoEnum values reach Assertions2.fail and give 0; anything else uses its own hashCode.
     */
    public static int hashOf(Object obj) {
        int hash;
        if (obj instanceof byte[]) {
            byte[] arr = (byte[]) obj;
            hash = ByteHashing.hash(arr.length, arr, 0, arr.length);
            if (hash == 0) {
                return 1;
            }
        } else {
            if (obj instanceof ProtoEnum) {
                Assertions2.fail();
                return 0;
            }
            hash = obj.hashCode();
        }
        return hash;
    }

    /**
     * An empty map yields a new empty editable map; otherwise the frozen result of the copy
     * constructor is switched to editable.
     */
    public final ImmutableLinkedHashMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedHashMap();
        }
        ImmutableLinkedHashMap immutableLinkedHashMap = new ImmutableLinkedHashMap(this);
        immutableLinkedHashMap.mutable = true;
        return immutableLinkedHashMap;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object other = map.get(entry.getKey());
                // Byte arrays are compared by content, so two maps holding equal arrays in
                // different instances are equal, which matches how hashOf hashes them.
                if (value instanceof byte[] && other instanceof byte[]) {
                    if (!Arrays.equals((byte[]) value, (byte[]) other)) {
                        return false;
                    }
                } else if (!value.equals(other)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            Assertions2.fail();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        // Sums hashOf(value) XOR hashOf(key) over the entries, so entry order does not change the
        // result.
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashOf(entry.getKey());
            hash += hashOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        ensureMutable();
        // getClass throws NullPointerException for a null key or value, so nulls never enter
        // through put.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        ensureMutable();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            // Every entry is checked before super.putAll copies any of them, so a source holding a
            // null leaves this map unchanged.
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }
}
