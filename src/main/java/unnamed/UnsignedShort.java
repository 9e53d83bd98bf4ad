/*
 * Wraps a short and treats it as unsigned for ordering and printing, but not for equality or
 * hashing.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    @Override
    public final int compareTo(Object obj) {
        short other = ((UnsignedShort) obj).value;
        // Masking with 65535 places negative shorts high: (short) -1 becomes 65535 and sorts after
        // 1.
        return ObjectsUtil.compare(this.value & 65535, other & 65535);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedShort)) {
            return false;
        }
        return this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        // Returns the raw signed short, so -1 hashes to -1. Equal values still hash alike.
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 65535);
    }
}
