/*
 * Maps int keys to objects with open addressing. Control bytes are packed eight to a long in keys,
 * the int keys live in values and the mapped objects in slots, all sharing one slot index. A
 * lookup scans groups of eight control bytes for the key's tag and confirms each hit by comparing
 * the key. equals, hashCode and toString treat each slot whose control byte is below 128 as an
 * entry.
 */
package unnamed;

public abstract class RegistryTable {
    public long[] keys;
    public int[] values;
    public Object[] slots;
    public int capacityMask;
    public int size;

    public final boolean containsKey(int key) {
        return findIndex(key) >= 0;
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; containsKey tells the two
     * apart.
     */
    public final Object get(int key) {
        int index = findIndex(key);
        if (index >= 0) {
            return slots[index];
        }
        return null;
    }

    // Probes the control bytes eight slots at a time; returns the slot holding the key, or -1.
    private int findIndex(int key) {
        // The low seven bits of the mixed hash are the tag kept in a control byte; the remaining
        // bits, masked by capacityMask, pick the first slot.
        int hash = key * -862048943;
        int hashMix = hash ^ (hash << 16);
        int tag = hashMix & 127;
        int mask = capacityMask;
        int probeStart = (hashMix >>> 7) & mask;

        probe:
        for (int offset = 0; ; offset += 8) {
            int group = probeStart >> 3;
            int shift = (probeStart & 7) << 3;
            long word = keys[group];
            // Reads eight control bytes from probeStart, joining two words when the start is
            // unaligned. The mask zeroes the second word when shift is 0, since in Java a long
            // shifted by 64 is left unchanged. keys therefore needs one word past the last group.
            long bytes = (word >>> shift) | ((keys[group + 1] << (64 - shift)) & (-(long)shift >> 63));
            long compare = bytes ^ (0x0101010101010101L * tag);
            // Sets the high bit of each byte equal to the tag. A borrow can also flag a
            // neighbouring byte, so the key is compared before returning.
            long matchMask = ~compare & (compare - 0x0101010101010101L) & 0x8080808080808080L;

            while (true) {
                if (matchMask != 0) {
                    int bit = (Long.numberOfTrailingZeros(matchMask) >> 3);
                    int index = (probeStart + bit) & mask;
                    if (values[index] == key) {
                        return index;
                    }
                    matchMask &= (matchMask - 1);
                    continue;
                }
                // A byte with its high bit set and bit 1 clear ends the search with -1. Otherwise
                // the window advances by 8, then 16, then 24 slots; with mask 63 and a start of 5,
                // it visits 13, 29, then 53.
                if ((bytes & ~(bytes << 6) & 0x8080808080808080L) != 0L) {
                    return -1;
                }
                probeStart = (probeStart + offset + 8) & mask;
                continue probe;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RegistryTable e)) return false;
        if (e.size != size) return false;
        int[] k = values;
        Object[] o = slots;
        long[] ctrl = keys;
        // last is the final word index scanned, and a keys array shorter than two words holds no
        // entries.
        int last = ctrl.length - 2;
        if (last < 0) return true;
        for (int i = 0; ; i++) {
            long word = ctrl[i];
            // Skips a word whose eight bytes all have the high bit set and bit 0 clear, since none
            // of them marks an entry.
            if ((~word << 7 & (word & 0x8080808080808080L)) != 0x8080808080808080L) {
                // live is 8 while i < last and 7 when i equals last, so only seven bytes of the
                // final word are read.
                int live = 8 - (~(i - last) >>> 31);
                for (int b = 0; b < live; b++) {
                    if ((word & 255) < 128) {
                        int s = (i << 3) + b;
                        int key = k[s];
                        Object v = o[s];
                        if (v == null) {
                            // A null value matches only if the other table also holds the key,
                            // mapped to null.
                            if (!(e.get(key) == null && e.containsKey(key))) return false;
                        } else if (!v.equals(e.get(key))) {
                            return false;
                        }
                    }
                    word >>= 8;
                }
                if (live != 8) return true;
            }
            if (i == last) return true;
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;
        int[] k = values;
        Object[] o = slots;
        long[] ctrl = keys;
        int last = ctrl.length - 2;
        if (last < 0) return 0;
        for (int i = 0; ; i++) {
            long word = ctrl[i];
            if ((~word << 7 & (word & 0x8080808080808080L)) != 0x8080808080808080L) {
                int live = 8 - (~(i - last) >>> 31);
                for (int b = 0; b < live; b++) {
                    if ((word & 255) < 128) {
                        int s = (i << 3) + b;
                        int key = k[s];
                        Object v = o[s];
                        // Summing key XOR value hash gives the same total whatever the slot order,
                        // so equal tables hash alike.
                        h += key ^ (v == null ? 0 : v.hashCode());
                    }
                    word >>= 8;
                }
                if (live != 8) return h;
            }
            if (i == last) return h;
        }
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] k = values;
        Object[] o = slots;
        long[] ctrl = keys;
        int last = ctrl.length - 2;
        if (last < 0) return sb.append('}').toString();
        int count = 0;
        for (int i = 0; ; i++) {
            long word = ctrl[i];
            if ((~word << 7 & (word & 0x8080808080808080L)) != 0x8080808080808080L) {
                int live = 8 - (~(i - last) >>> 31);
                for (int b = 0; b < live; b++) {
                    if ((word & 255) < 128) {
                        int s = (i << 3) + b;
                        int key = k[s];
                        Object v = o[s];
                        // A table that holds itself prints (this) instead of recursing; comparing
                        // count with size places the commas, as in {1=a, 2=b}.
                        sb.append(key)
                          .append("=")
                          .append(v == this ? "(this)" : v);
                        count++;
                        if (count < size) {
                            sb.append(", ");
                        }
                    }
                    word >>= 8;
                }
                if (live != 8) break;
            }
            if (i == last) break;
        }
        return sb.append('}').toString();
    }
}
