/*
 * Holds a shared UTF-8 charset and an empty byte array, and offers a null check and a long-to-int
 * hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class CodecUtils {
    public static final byte[] EMPTY_BYTES;

    public static final Charset UTF8;

    static {
        Charset.forName("US-ASCII");
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(CodecUtils.EMPTY_BYTES);
        final ByteCursor byteCursor = new ByteCursor(CodecUtils.EMPTY_BYTES, 0, 0, false);
        try {
            // An InvalidInputException raised while setting a zero limit on the empty cursor is
            // rethrown unchecked, which fails class initialization.
            byteCursor.setLimit(0);
        } catch (InvalidInputException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static void requireNonNull(Object value, String message) {
        if (value != null) {
            return;
        }
        Failures.nullPointer(message);
    }

    public static int hashLong(long value) {
        // XORs the high and low 32 bits, the same scheme as Long.hashCode; e.g. (1L << 32) | 1
        // gives 0.
        return (int) (value ^ value >>> 32);
    }
}
