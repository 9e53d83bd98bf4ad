/*
 * Base64 encoder and decoder over a 64-character alphabet, with '=' as the default padding
 * character. Encoding packs every three bytes into four characters and hands any leftover one or
 * two bytes to encodeTail. Decoding first strips the trailing padding, then checks the remaining
 * length against the alphabet's valid-padding table.
 */
package unnamed;

import java.io.IOException;

public final class Base64Codec extends BaseEncoding {
    public Base64Codec(String alphabetChars, String paddingChars) {
        // The string form builds the alphabet from the given characters and pads with '='.
        this(new Alphabet(alphabetChars, paddingChars.toCharArray()), '=');
    }

    @Override
    public final void encodeBlock(StringBuilder builder, byte[] bytes, int length) throws IOException {
        StreamCloser.checkPositionIndexes(0, length, bytes.length);
        int remaining = length;
        int i = 0;
        // Packs three bytes into 24 bits and emits four 6-bit indices. For example, bytes 0x4D
        // 0x61 0x6E give 0x4D616E and the indices 19, 22, 5, 46.
        while (remaining >= 3) {
            int chunk = ((bytes[i] & 255) << 16) | (((bytes[i + 1] & 255) << 8) | (bytes[i + 2] & 255));
            char[] chars = this.alphabet.chars;
            builder.append(chars[chunk >>> 18]);
            builder.append(chars[(chunk >>> 12) & 63]);
            builder.append(chars[(chunk >>> 6) & 63]);
            builder.append(chars[chunk & 63]);
            remaining -= 3;
            i += 3;
        }
        if (i < length) {
            encodeTail(builder, bytes, i, length - i);
        }
    }

    @Override
    public final int decodeBlock(byte[] target, CharSequence chars) throws DecodingException {
        int o = 0;
        chars = trimTrailingPadding(chars);
        // The leftover length modulo charsPerChunk must be a valid padding size, otherwise
        // DecodingException reports the length.
        if (this.alphabet.validPadding[chars.length() % this.alphabet.charsPerChunk]) {
            int i = 0;
            // Each group of 2, 3 or 4 characters yields 1, 2 or 3 bytes. The returned count is the
            // number of bytes written into target.
            while (i < chars.length()) {
                int chunk = (this.alphabet.decode(chars.charAt(i)) << 18) | (this.alphabet.decode(chars.charAt(i + 1)) << 12);
                int o2 = o + 1;
                target[o] = (byte) (chunk >>> 16);
                if (i + 2 < chars.length()) {
                    chunk |= this.alphabet.decode(chars.charAt(i + 2)) << 6;
                    int o3 = o2 + 1;
                    target[o2] = (byte) ((chunk >>> 8) & 255);
                    if (i + 3 < chars.length()) {
                        o = o3 + 1;
                        target[o3] = (byte) ((chunk | this.alphabet.decode(chars.charAt(i + 3))) & 255);
                        i += 4;
                    } else {
                        o = o3;
                        i += 3;
                    }
                } else {
                    o = o2;
                    i += 2;
                }
            }
            return o;
        }
        StringBuilder stringBuilder = new StringBuilder(21);
        stringBuilder.append("Invalid input length ");
        stringBuilder.append(chars.length());
        throw new DecodingException(stringBuilder.toString());
    }

    public Base64Codec(Alphabet alphabet, Character c) {
        super(alphabet, c);
        // Rejects any alphabet that does not have exactly 64 characters.
        StreamCloser.checkArgument(alphabet.chars.length == 64);
    }

    @Override
    public final BaseEncoding newInstance(Alphabet alphabet, Character c) {
        return new Base64Codec(alphabet, c);
    }
}
