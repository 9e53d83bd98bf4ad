/*
 * Immutable value holding a byte array, an offset, a length and an integer kind, with equality and
 * hashing over all four fields.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSlice {
    public final byte[] bytes;
    public final int offset;
    public final int length;
    public final int kind;

    public ByteSlice(int kind, byte[] bytes, int offset, int length) {
        this.kind = kind;
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && ByteSlice.class == other.getClass()) {
                ByteSlice byteSlice = (ByteSlice) other;
                // The whole array is compared with Arrays.equals, not just the offset..length
                // window, so two slices showing the same bytes over different surrounding bytes
                // are unequal.
                if (this.kind == byteSlice.kind && this.offset == byteSlice.offset && this.length == byteSlice.length && Arrays.equals(this.bytes, byteSlice.bytes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds kind, array hash, offset and length with multiplier 31, using the same fields as
        // equals so equal slices hash alike.
        return (((((this.kind * 31) + Arrays.hashCode(this.bytes)) * 31) + this.offset) * 31) + this.length;
    }
}
