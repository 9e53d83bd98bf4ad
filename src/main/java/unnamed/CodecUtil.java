package unnamed;

import android.graphics.PorterDuff;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public abstract class CodecUtil {
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        if (mode == 0) {
            return null;
        }
        switch (PreferenceWriter.indexOf(mode)) {
            case 0:
                return PorterDuff.Mode.CLEAR;
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
                return PorterDuff.Mode.DST_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            case 7:
                return PorterDuff.Mode.SRC_OUT;
            case 8:
                return PorterDuff.Mode.DST_OUT;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 10:
                return PorterDuff.Mode.DST_ATOP;
            case 11:
                return PorterDuff.Mode.XOR;
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            case 15:
                return PorterDuff.Mode.OVERLAY;
            case 16:
                return PorterDuff.Mode.DARKEN;
            case 17:
                return PorterDuff.Mode.LIGHTEN;
            default:
                return null;
        }
    }

    public static final TransformedValue transform(TransformedValue transformedValue, UnaryFunction unaryFunction) {
        return transformedValue.apply(new FunctionWrapper(unaryFunction));
    }

    public static String readString(ByteSource byteSource, Charset charset, int options) {
        if ((options & 1) != 0) {
            charset = Charsets.UTF_8;
        }
        byteSource.getClass();
        charset.getClass();
        if (charset.equals(Charsets.UTF_8)) {
            return MathUtils2.readFully(byteSource);
        }
        return Decoding.decode(charset.newDecoder(), byteSource);
    }

    public static final byte[] toBytes(String string, Charset charset) {
        try {
            string.getClass();
            charset.getClass();
            Charset utf8 = Charsets.UTF_8;
            if (charset.equals(utf8)) {
                int length = string.length();
                ByteUtils2.checkPositionIndexes(0, length, string.length());
                CharsetEncoder encoder = utf8.newEncoder();
                CodingErrorAction action = CodingErrorAction.REPORT;
                ByteBuffer buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
                        .encode(CharBuffer.wrap(string, 0, length));

                if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                    int remaining = buffer.remaining();
                    byte[] array = buffer.array();
                    array.getClass();
                    if (remaining == array.length) {
                        byte[] array1 = buffer.array();
                        array1.getClass();
                        return array1;
                    }
                }

                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return bytes;
            } else {
                return StateFlowFactory.encode(charset.newEncoder(), string, 0, string.length());
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static void writeUtf8(Buffer2 buffer, CharSequence string) {
        int length = string.length();
        Charset charset = Charsets.UTF_8;

        string.getClass();
        charset.getClass();
        String str = string.toString();
        str.getClass();
        ThemeUtils.checkBounds(str.length(), 0L, length);

        int index = 0;
        while (index < length) {
            char c = str.charAt(index);
            Segment segment;

            if (c < 128) {
                segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                int offset = segment.limit - index;
                int end = Math.min(length, segment.capacity() + index);
                data[offset + index++] = (byte) c;
                while (index < end) {
                    char next = str.charAt(index);
                    if (next >= 128) break;
                    data[offset + index++] = (byte) next;
                }
                int written = index + offset - segment.limit;
                if (written == 1) {
                    segment.limit += written;
                    buffer.size += written;
                } else if (written < 0 || written > segment.capacity()) {
                    throw new IllegalStateException(StringFormatter.buildMessage(written, "Invalid number of bytes written: ", ". Should be in 0..").append(segment.capacity()).toString());
                } else if (written != 0) {
                    segment.limit += written;
                    buffer.size += written;
                } else if (segment.freeSpace() == 0) {
                    buffer.compact();
                }
            } else if (c < 2048) {
                segment = buffer.writableSegment(2);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) (((c >> 6) & 255) | 192);
                data[limit + 1] = (byte) ((c & 63) | 128);
                segment.limit = limit + 2;
                buffer.size += 2;
                index++;
            } else if (c < 55296 || c > 57343) {
                segment = buffer.writableSegment(3);
                byte[] data = segment.data;
                int limit = segment.limit;
                data[limit] = (byte) (((c >> 12) & 255) | 224);
                data[limit + 1] = (byte) (((c >> 6) & 63) | 128);
                data[limit + 2] = (byte) ((c & 63) | 128);
                segment.limit = limit + 3;
                buffer.size += 3;
                index++;
            } else {
                char next = index + 1 < length ? str.charAt(index + 1) : '\u0000';
                if (c > 56319 || next < '\udc00' || next > '\udfff') {
                    // Unpaired surrogate: write '?'
                    segment = buffer.writableSegment(1);
                    segment.data[segment.limit++] = 63;
                    buffer.size += 1;
                    index++;
                } else {
                    int codePoint = 65536 + ((next & 1023) | ((c & 1023) << 10));
                    segment = buffer.writableSegment(4);
                    byte[] data = segment.data;
                    int limit = segment.limit;
                    data[limit] = (byte) (((codePoint >> 18) & 255) | 240);
                    data[limit + 1] = (byte) (((codePoint >> 12) & 63) | 128);
                    data[limit + 2] = (byte) (((codePoint >> 6) & 63) | 128);
                    data[limit + 3] = (byte) ((codePoint & 63) | 128);
                    segment.limit = limit + 4;
                    buffer.size += 4;
                    index += 2;
                }
            }
        }
    }

    public static int mapFlag(int flag) {
        if (flag == 0) return 1;
        if (flag == 1) return 2;
        if (flag != 2) return 0;
        return 3;
    }
}
