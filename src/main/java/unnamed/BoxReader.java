/*
 * Reads big-endian integers and zero-padded strings from byte sources. The constructor picks the
 * sink's TsBuffer mode from kind. Both integer readers reuse the shared 8-byte scratch array, so
 * at most 8 bytes fit per call, which also matches the width of a long.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class BoxReader {
    public final byte[] scratch = new byte[8];
    public final ArrayDeque stack = new ArrayDeque();
    public final Object sink;
    public int count;
    public long timestamp;
    public Object holder;
    public int size;

    /**
     * Kind 1 gives TsBuffer(1), and any other value gives TsBuffer(0).
     */
    public BoxReader(int kind) {
        switch (kind) {
            case 1:
                this.sink = new TsBuffer(1);
                break;
            default:
                this.sink = new TsBuffer(0);
                break;
        }
    }

    public static String readString(ByteSource input, int length) {
        if (length == 0) {
            return "";
        }
        byte[] data = new byte[length];
        input.readFully(data, 0, length);
        // Trailing zero bytes are trimmed. For example, 'a','b',0,0 with length 4 gives "ab", and
        // an all-zero field gives an empty string.
        int i = length;
        while (i > 0 && data[i - 1] == 0) {
            i--;
        }
        return new String(data, 0, i);
    }

    public long readBigEndian(ByteSource input, int len) {
        byte[] buf = this.scratch;
        input.readFully(buf, 0, len);
        long value = 0;
        for (int i = 0; i < len; i++) {
            // Bytes are shifted in most significant first, so 0x01,0x02 with len 2 yields 0x0102 =
            // 258.
            value = (value << 8) | (buf[i] & 0xFF);
        }
        return value;
    }

    public long readBigEndianInput(ByteInput input, int len) throws IOException {
        byte[] buf = this.scratch;
        input.readFully(buf, 0, len);
        long value = 0;
        for (int i = 0; i < len; i++) {
            value = (value << 8) | (buf[i] & 0xFF);
        }
        return value;
    }
}
