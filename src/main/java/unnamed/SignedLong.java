/*
 * Typed field value that wraps a long, with a type code that depends on the sign. Values order
 * first by type code, then by magnitude.
 */
package unnamed;

import java.util.Arrays;

public final class SignedLong extends FieldTypeBase {
    public final long value;

    public SignedLong(long j) {
        this.value = j;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        FieldTypeBase fieldTypeBase = (FieldTypeBase) obj;
        if (getTypeCode() != fieldTypeBase.getTypeCode()) {
            // Negative and non-negative values carry different codes, so values of opposite signs
            // are ordered by code alone.
            return getTypeCode() - fieldTypeBase.getTypeCode();
        }
        SignedLong signedLong = (SignedLong) fieldTypeBase;
        // Within one sign, the magnitude decides: −2 against −7 compares 2 with 7 and returns −1.
        long abs = Math.abs(this.value);
        long otherAbs = Math.abs(signedLong.value);
        if (abs < otherAbs) {
            return -1;
        }
        return abs > otherAbs ? 1 : 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact class can be equal, so subclasses never match.
        if (obj == null || SignedLong.class != obj.getClass()) {
            return false;
        }
        return this.value == ((SignedLong) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The type code follows from the value, so equal values always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(getTypeCode()), Long.valueOf(this.value)});
    }

    @Override // java.lang.Object
    public final String toString() {
        return Long.toString(this.value);
    }

    @Override // unnamed.FieldTypeBase
    public final int getTypeCode() {
        // Byte 0 is used for zero and positive values, and 32 for negative ones.
        return FieldTypeBase.toTypeCode(this.value >= 0 ? (byte) 0 : (byte) 32);
    }
}
