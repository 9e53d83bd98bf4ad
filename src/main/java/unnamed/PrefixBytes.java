/*
 * Builds byte sequences made of a one-byte marker followed by a four-byte integer, plus a shared
 * empty sequence.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class PrefixBytes {
    public static final ByteSequence EMPTY;
    
    static {
        EMPTY = ByteSequence.of(new byte[0]);
    }
    
    /**
     * ByteBuffer writes big-endian by default, so n = 258 gives the five bytes 00 00 00 01 02.
     */
    public static final ByteSequence prefixWithZero(final int n) {
        final ByteSequence of = ByteSequence.of(ByteBuffer.allocate(5).put((byte)0).putInt(n).array());
        return of;
    }
    
    /**
     * Same layout with marker byte 1, so n = 258 gives 01 00 00 01 02.
     */
    public static final ByteSequence prefixWithOne(final int n) {
        final ByteSequence of = ByteSequence.of(ByteBuffer.allocate(5).put((byte)1).putInt(n).array());
        return of;
    }
}
