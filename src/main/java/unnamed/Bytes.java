/*
 * Wraps a copy of a byte array, with equality, hashing and a formatted string form all based on
 * the array's contents.
 */
package unnamed;

import java.util.Arrays;

public final class Bytes {
    public final byte[] data;


    /**
     * Copies the first length bytes. A negative length throws NegativeArraySizeException, and a
     * length past bytes.length throws IndexOutOfBoundsException.
     */
    public Bytes(int length, byte[] bytes) {

        data = new byte[length];
        System.arraycopy(bytes, 0, data, 0, length);
    }

    public static Bytes of(byte[] data) {
        // A null array goes to ErrorReporter.fail, and null is returned if that call comes back.
        if (data != null) {
            return new Bytes(data.length, data);
        }

        ErrorReporter.fail("data must be non-null");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Bytes) {
            // Equal when both arrays hold the same bytes in the same order, which keeps equals
            // consistent with the Arrays.hashCode value.
            return Arrays.equals(((Bytes) obj).data, this.data);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + ByteFormatter.format(data) + ")";
    }
}
