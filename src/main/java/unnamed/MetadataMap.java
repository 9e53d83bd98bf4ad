/*
 * Metadata store kept as one flat array of alternating keys and values. Entry i has its key at 2i
 * and its value at 2i + 1, and size counts pairs. Lookup is a linear scan using equals; put
 * appends for a repeatable or new key and overwrites the first match otherwise.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataMap extends MetadataBase {
    public Object[] entries;
    public int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MetadataKey getKey(int index) {
        // Only the upper bound is checked; a negative index reaches the array, which throws
        // ArrayIndexOutOfBoundsException.
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return (MetadataKey) this.entries[index + index];
    }

    @Override
    public final Object getValue(int index) {
        if (index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return this.entries[index + index + 1];
    }

    @Override
    public final Object get(MetadataKey key) {
        int idx = indexOf(key);
        if (idx != -1) {
            // For a repeatable key this returns the first stored value; the cast uses the key's
            // valueType, so a mismatched value throws ClassCastException.
            return key.valueType.cast(this.entries[idx + idx + 1]);
        }
        return null;
    }

    public final void put(MetadataKey key, Object value) {
        int index;
        if (key.repeatable || (index = indexOf(key)) == -1) {
            int newSize = this.size + 1;
            // Doubles the array when the next pair would not fit. Example: size 2 with length 4
            // needs 6 slots, so the array grows to 8 and the new pair lands at indexes 4 and 5.
            if (newSize + newSize > this.entries.length) {
                this.entries = Arrays.copyOf(this.entries, this.entries.length + this.entries.length);
            }
            int index2 = this.size;
            this.entries[index2 + index2] = key;
            // The key is already written, but size only grows after the null check passes. A null
            // value therefore leaves the count unchanged, and the next put overwrites that key
            // slot.
            NullChecks.checkNotNull(value, "metadata value");
            this.entries[(this.size * 2) + 1] = value;
            this.size++;
            return;
        }
        Object[] objArr = this.entries;
        NullChecks.checkNotNull(value, "metadata value");
        // For an existing non-repeatable key, only the value slot is replaced and size stays the
        // same.
        objArr[index + index + 1] = value;
    }

    public final int indexOf(MetadataKey key) {
        for (int i = 0; i < this.size; i++) {
            if (this.entries[i + i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final String toString() {
        // Example: a single pair prints as "Metadata{ 'k': v }".
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < this.size; i++) {
            sb.append(" '");
            sb.append(getKey(i));
            sb.append("': ");
            sb.append(getValue(i));
        }
        return sb.append(" }").toString();
    }
}
