/*
 * Read-only map that keeps keys and values alternately in one array. A single entry is found by
 * direct comparison, and larger maps go through an open-addressing table of indices into that
 * array. The table is a byte[], short[] or int[], and its all-ones value marks an empty slot. get
 * returns null for a null key, a missing key or an absent table.
 */
package unnamed;

import j$.util.Objects;

public final class HashedArrayMap extends ReadOnlyMap {
    public final transient int entryCount;
    public final transient Object hashTable;
    /**
     * The key sits at even index 2k and its value at 2k + 1.
     */
    public final transient Object[] keysAndValues;

    public HashedArrayMap(int i, Object table, Object[] entries) {
        super(0);
        this.hashTable = table;
        this.keysAndValues = entries;
        this.entryCount = i;
    }

    @Override
    public final Object get(Object key) {
        Object value = null;
        if (key != null) {
            int i = this.entryCount;
            Object[] entries = this.keysAndValues;
            // With one entry the table is not consulted: entries[0] is the key and entries[1] the
            // value, and both must be non-null.
            if (i == 1) {
                Object firstKey = entries[0];
                Objects.requireNonNull(firstKey);
                if (firstKey.equals(key)) {
                    value = entries[1];
                    Objects.requireNonNull(value);
                    return value;
                }
            } else {
                Object table = this.hashTable;
                if (table != null) {
                    // Linear probing from the mixed hash; a slot holds the key's index in the entries array.
                    if (table instanceof byte[]) {
                        byte[] byteTable = (byte[]) table;
                        for (int p = HashMixer.mix(key.hashCode()); true; p++) {
                            int length = byteTable.length - 1;
                            int slot = p & length;
                            // Masking with 255 reads the byte as unsigned, so indices up to 254
                            // are usable and 255 marks an empty slot that ends the search.
                            int index = byteTable[slot] & 255;
                            if (index == 255) {
                                break;
                            } else if (key.equals(entries[index])) {
                                // XOR with 1 flips the low bit, turning a key index such as 4 into
                                // its value index 5.
                                value = entries[index ^ 1];
                                break;
                            } else {
                                // Setting p to the masked slot before p++ steps to the next slot
                                // with wraparound. With 8 slots, a hash mixing to 13 probes slot
                                // 5, then 6, 7, 0. This relies on the table length being a power
                                // of two.
                                p = slot;
                            }
                        }
                    } else if (table instanceof short[]) {
                        short[] shortTable = (short[]) table;
                        for (int p2 = HashMixer.mix(key.hashCode()); true; p2++) {
                            int length2 = shortTable.length - 1;
                            int slot2 = p2 & length2;
                            // The char cast reads the short as unsigned, and 0xFFFF marks an empty
                            // slot.
                            char c = (char) shortTable[slot2];
                            if (c == '\uffff') {
                                break;
                            } else if (key.equals(entries[c])) {
                                value = entries[c ^ 1];
                                break;
                            } else {
                                p2 = slot2;
                            }
                        }
                    } else {
                        // Any other table is treated as int[], where -1 marks an empty slot.
                        int[] intTable = (int[]) table;
                        for (int p3 = HashMixer.mix(key.hashCode()); true; p3++) {
                            int length3 = intTable.length - 1;
                            int slot3 = p3 & length3;
                            int index3 = intTable[slot3];
                            if (index3 == -1) {
                                break;
                            } else if (key.equals(entries[index3])) {
                                value = entries[index3 ^ 1];
                                break;
                            } else {
                                p3 = slot3;
                            }
                        }
                    }
                }
            }
        }
        return value;
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
