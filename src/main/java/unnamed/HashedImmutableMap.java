/*
 * Immutable map kept as one flat array of alternating keys and values, plus an open-addressing
 * index whose slots store the array offset of a key. create fills that index by linear probing,
 * merges duplicate keys in place and then compacts the array. It also either throws on a duplicate
 * or hands the error to the builder. get probes the same index the same way to locate a value.
 * Inputs of zero or one entry skip the index entirely.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;

public final class HashedImmutableMap extends BaseImmutableMap {
    /**
     * create returns this for zero entries. With entryCount 0 and no index, get on it always
     * returns null.
     */
    public static final HashedImmutableMap EMPTY = new HashedImmutableMap(0, null, new Object[0]);
    /**
     * Null when create returns early for zero or one input entries. Otherwise it is a byte[],
     * short[] or int[] whose slots hold the even offset of a key, with -1 marking an empty slot.
     * The value sits at that offset ^ 1.
     */
    public final transient Object keyTable;
    /**
     * Key i sits at offset 2i and its value at 2i + 1. get reaches entries only through offsets
     * stored in keyTable, or through offsets 0 and 1 when entryCount is 1.
     */
    public final transient Object[] alternatingKeysAndValues;
    /**
     * Number of distinct keys after duplicates are merged. get uses the value 1 to bypass the
     * index.
     */
    public final transient int entryCount;

    /**
     * Stores its arguments as given; all checking and index building happen in create.
     */
    public HashedImmutableMap(int entryCount, Object keyTable, Object[] alternatingKeysAndValues) {
        this.keyTable = keyTable;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.entryCount = entryCount;
    }

    // Builds an open-addressing index over the alternating key/value array; the index element
    // width (byte, short or int) depends on the table size. Duplicate keys keep the last value.
    public static HashedImmutableMap create(int entriesLength, Object[] entries, ImmutableMapBuilder contents) {
        int count = entriesLength;
        Object[] keysAndValues = entries;
        // Every empty input shares EMPTY, and nothing from the input array is kept.
        if (count == 0) {
            return EMPTY;
        }
        DuplicateKeyEntry duplicate = null;
        Object hashTable = null;
        // One pair needs no index because get compares the single key directly. A null key or
        // value throws NullPointerException here, and the caller's array is kept as given.
        if (count == 1) {
            Objects.requireNonNull(keysAndValues[0]);
            Objects.requireNonNull(keysAndValues[1]);
            return new HashedImmutableMap(1, null, entries);
        }
        Preconditions4.checkIndex(count, entries.length >> 1);
        // Probing wraps with & (tableSize - 1), which acts as a modulo only when tableSize is a
        // power of two.
        int tableSize = TableSizes.chooseTableSize(entriesLength);
        if (count == 1) {
            Objects.requireNonNull(keysAndValues[0]);
            Objects.requireNonNull(keysAndValues[1]);
            count = 1;
        } else {
            int mask = tableSize - 1;
            // All three branches run the same linear-probe fill and differ only in slot type. Byte
            // slots are used up to 128 slots, int slots above 32768, and short slots in between.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                Arrays.fill(byteTable, (byte) -1);
                int uniqueCount = 0;
                for (int entryIndex = 0; entryIndex < count; entryIndex++) {
                    // targetIndex is where this pair lands once earlier duplicates are dropped.
                    // Example: for (a,1),(b,2),(a,3),(c,4), a goes to offset 0 and b to offset 2.
                    // The second a overwrites the value at offset 1 with 3. c has entryIndex 3 and
                    // uniqueCount 2, so it moves to offsets 4 and 5, and uniqueCount ends at 3.
                    int targetIndex = uniqueCount + uniqueCount;
                    int sourceIndex = entryIndex + entryIndex;
                    Object key = keysAndValues[sourceIndex];
                    Objects.requireNonNull(key);
                    // sourceIndex is even, so ^ 1 selects the next element, which is the value.
                    Object value = keysAndValues[sourceIndex ^ 1];
                    Objects.requireNonNull(value);
                    // The smeared hash is masked on every pass, so hash++ wraps to slot 0 after
                    // the last slot.
                    int hash = SuspendHelpers.smear(key.hashCode());
                    while (true) {
                        hash &= mask;
                        // & 255 reads the byte as unsigned, so the -1 sentinel becomes 255 and can
                        // never equal a real offset below 255.
                        int slot = byteTable[hash] & 255;
                        if (slot != 255) {
                            if (key.equals(keysAndValues[slot])) {
                                int valueIndex = slot ^ 1;
                                Object previous = keysAndValues[valueIndex];
                                Objects.requireNonNull(previous);
                                // Only the most recent duplicate is kept for the error report. The
                                // value is overwritten in place, so the last value given for a key
                                // wins.
                                duplicate = new DuplicateKeyEntry(key, value, previous);
                                keysAndValues[valueIndex] = value;
                                break;
                            }
                            hash++;
                        } else {
                            byteTable[hash] = (byte) targetIndex;
                            // The pair is moved down only after a duplicate has opened a gap;
                            // otherwise it already sits at targetIndex.
                            if (uniqueCount < entryIndex) {
                                keysAndValues[targetIndex] = key;
                                keysAndValues[targetIndex ^ 1] = value;
                            }
                            uniqueCount++;
                            break;
                        }
                    }
                }
                // When duplicates occurred, the index is bundled with the unique count and the
                // last duplicate so the code after the branches can compact the array.
                if (uniqueCount != count) {
                    hashTable = new Object[]{byteTable, uniqueCount, duplicate};
                } else {
                    hashTable = byteTable;
                }
            } else if (tableSize > 32768) {
                int[] intTable = new int[tableSize];
                Arrays.fill(intTable, -1);
                int uniqueCount = 0;
                for (int entryIndex = 0; entryIndex < count; entryIndex++) {
                    int targetIndex = uniqueCount + uniqueCount;
                    int sourceIndex = entryIndex + entryIndex;
                    Object key = keysAndValues[sourceIndex];
                    Objects.requireNonNull(key);
                    Object value = keysAndValues[sourceIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = SuspendHelpers.smear(key.hashCode());
                    while (true) {
                        hash &= mask;
                        int slot = intTable[hash];
                        if (slot != -1) {
                            if (key.equals(keysAndValues[slot])) {
                                int valueIndex = slot ^ 1;
                                Object previous = keysAndValues[valueIndex];
                                Objects.requireNonNull(previous);
                                duplicate = new DuplicateKeyEntry(key, value, previous);
                                keysAndValues[valueIndex] = value;
                                break;
                            }
                            hash++;
                        } else {
                            intTable[hash] = targetIndex;
                            if (uniqueCount < entryIndex) {
                                keysAndValues[targetIndex] = key;
                                keysAndValues[targetIndex ^ 1] = value;
                            }
                            uniqueCount++;
                            break;
                        }
                    }
                }
                if (uniqueCount != count) {
                    hashTable = new Object[]{intTable, uniqueCount, duplicate};
                } else {
                    hashTable = intTable;
                }
            } else {
                short[] shortTable = new short[tableSize];
                Arrays.fill(shortTable, (short) -1);
                int uniqueCount = 0;
                for (int entryIndex = 0; entryIndex < count; entryIndex++) {
                    int targetIndex = uniqueCount + uniqueCount;
                    int sourceIndex = entryIndex + entryIndex;
                    Object key = keysAndValues[sourceIndex];
                    Objects.requireNonNull(key);
                    Object value = keysAndValues[sourceIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = SuspendHelpers.smear(key.hashCode());
                    while (true) {
                        hash &= mask;
                        // The char cast reads the short as unsigned, so -1 becomes 0xFFFF and
                        // offsets up to 65534 fit.
                        char slot = (char) shortTable[hash];
                        if (slot != '\uffff') {
                            if (key.equals(keysAndValues[slot])) {
                                int valueIndex = slot ^ 1;
                                Object previous = keysAndValues[valueIndex];
                                Objects.requireNonNull(previous);
                                duplicate = new DuplicateKeyEntry(key, value, previous);
                                keysAndValues[valueIndex] = value;
                                break;
                            }
                            hash++;
                        } else {
                            shortTable[hash] = (short) targetIndex;
                            if (uniqueCount < entryIndex) {
                                keysAndValues[targetIndex] = key;
                                keysAndValues[targetIndex ^ 1] = value;
                            }
                            uniqueCount++;
                            break;
                        }
                    }
                }
                if (uniqueCount != count) {
                    hashTable = new Object[]{shortTable, uniqueCount, duplicate};
                } else {
                    hashTable = shortTable;
                }
            }
        }
        // A packed array means duplicate keys were found: {table, unique count, duplicate entry}.
        if (hashTable instanceof Object[]) {
            Object[] packed = (Object[]) hashTable;
            DuplicateKeyEntry duplicateEntry = (DuplicateKeyEntry) packed[2];
            // Without a builder, a duplicate key is fatal and the exception for the last duplicate
            // is thrown. With a builder, that entry is stored in deferredException and the map is
            // still built.
            if (contents == null) {
                throw duplicateEntry.toException();
            }
            contents.deferredException = duplicateEntry;
            hashTable = packed[0];
            count = (Integer) packed[1];
            // copyOf keeps only the first 2 × unique-count elements, dropping pairs left behind by
            // entries that moved. In the example above the new array holds a,3,b,2,c,4.
            keysAndValues = Arrays.copyOf(entries, count + count);
        }
        return new HashedImmutableMap(count, hashTable, keysAndValues);
    }

    @Override
    public final Object get(Object obj) {
        // A null key returns null. Otherwise probing starts at the smeared, masked hash of the key
        // and steps one slot at a time. It stops at the empty sentinel, which is a miss returning
        // null, or at an equal key, whose value is returned.
        Object result = null;
        if (obj != null) {
            int count = this.entryCount;
            Object[] keysAndValues = this.alternatingKeysAndValues;
            // A map reduced to one entry by duplicates, such as (a,1),(a,2), still has an index.
            // This branch ignores it and reads offsets 0 and 1, which hold a and 2.
            if (count == 1) {
                Object onlyKey = keysAndValues[0];
                Objects.requireNonNull(onlyKey);
                if (onlyKey.equals(obj)) {
                    result = keysAndValues[1];
                    Objects.requireNonNull(result);
                }
            } else {
                Object table = this.keyTable;
                if (table != null) {
                    if (table instanceof byte[]) {
                        byte[] byteTable = (byte[]) table;
                        int mask = byteTable.length - 1;
                        int hash = SuspendHelpers.smear(obj.hashCode());
                        while (true) {
                            hash &= mask;
                            int slot = byteTable[hash] & 255;
                            if (slot == 255) {
                                break;
                            } else if (obj.equals(keysAndValues[slot])) {
                                result = keysAndValues[slot ^ 1];
                                break;
                            } else {
                                hash++;
                            }
                        }
                    } else if (table instanceof short[]) {
                        short[] shortTable = (short[]) table;
                        int mask = shortTable.length - 1;
                        int hash = SuspendHelpers.smear(obj.hashCode());
                        while (true) {
                            hash &= mask;
                            char slot = (char) shortTable[hash];
                            if (slot != '\uffff') {
                                if (obj.equals(keysAndValues[slot])) {
                                    result = keysAndValues[slot ^ 1];
                                    break;
                                }
                                hash++;
                            } else {
                                break;
                            }
                        }
                    } else {
                        int[] intTable = (int[]) table;
                        int mask = intTable.length - 1;
                        int hash = SuspendHelpers.smear(obj.hashCode());
                        while (true) {
                            hash &= mask;
                            int slot = intTable[hash];
                            if (slot == -1) {
                                break;
                            } else if (obj.equals(keysAndValues[slot])) {
                                result = keysAndValues[slot ^ 1];
                                break;
                            } else {
                                hash++;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
