/*
 * A 128-bit UUID held as two final longs, with unsigned ordering, value equality and the
 * 36-character hyphenated text form. Java serialization goes through a SerializedUuid proxy:
 * writeReplace substitutes the proxy, and readObject refuses this class's own serialized form.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {

    public static final UuidValue NIL = new UuidValue(0, 0);
    public final long mostSigBits;
    public final long leastSigBits;

    public UuidValue(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    private final void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        SerializedUuid proxy = new SerializedUuid();
        proxy.mostSigBits = mostSigBits;
        proxy.leastSigBits = leastSigBits;
        return proxy;
    }

    // Compares both halves as unsigned values
    @Override
    public final int compareTo(Object obj) {
        UuidValue uuidValue = (UuidValue) obj;
        // A null argument fails here with NullPointerException.
        uuidValue.getClass();
        long otherMost = uuidValue.mostSigBits;
        long thisMost = this.mostSigBits;
        if (thisMost != otherMost) {
            // Flipping the sign bit maps unsigned order onto signed order. For example, -1 becomes
            // 0x7FFF…F and 1 becomes 0x8000…1, so -1 ranks above 1. The high halves decide unless
            // they are equal.
            return Long.compare(thisMost ^ Long.MIN_VALUE, otherMost ^ Long.MIN_VALUE);
        }
        long otherLeast = uuidValue.leastSigBits;
        return Long.compare(this.leastSigBits ^ Long.MIN_VALUE, otherLeast ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UuidValue) {
                UuidValue uuidValue = (UuidValue) obj;
                if (this.mostSigBits == uuidValue.mostSigBits
                        && this.leastSigBits == uuidValue.leastSigBits) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all 128 bits into 32: first the two halves are XORed, then the upper and lower
        // words of that result.
        long bits = this.mostSigBits ^ this.leastSigBits;
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final String toString() {
        // The layout is 8-4-4-4-12 hex digits with hyphens at indices 8, 13, 18 and 23. The high
        // half supplies the first three groups and the low half the last two.
        byte[] buf = new byte[36];
        UuidFormat.writeHexBytes(this.mostSigBits, buf, 0, 0, 4);
        buf[8] = '-';
        UuidFormat.writeHexBytes(this.mostSigBits, buf, 9, 4, 6);
        buf[13] = '-';
        UuidFormat.writeHexBytes(this.mostSigBits, buf, 14, 6, 8);
        buf[18] = '-';
        UuidFormat.writeHexBytes(this.leastSigBits, buf, 19, 0, 2);
        buf[23] = '-';
        UuidFormat.writeHexBytes(this.leastSigBits, buf, 24, 2, 8);
        return new String(buf, TextCharsets.UTF_8);
    }
}
