/*
 * Pairs a byte array with a string key. Equality and hashing use the contents of the array rather
 * than its identity, together with the inherited id.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey extends KeyedEntry  {
    public final byte[] data;

    public ByteArrayKey(byte[] data, String key) {
        super(key);
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ByteArrayKey related = (ByteArrayKey) other;
        return this.id.equals(related.id) && Arrays.equals(data, related.data);
    }

    @Override
    public final int hashCode() {
        // The hash starts from a seed built from id and then adds Arrays.hashCode of data. Two
        // objects that are equal by equals therefore get the same hash.
        int result = CodeHelpers.hashStep(527, 31, id);
        return Arrays.hashCode(data) + result;
    }
}
