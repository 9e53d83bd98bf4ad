package unnamed;

/**
 * Decodes text written in a 64-character alphabet, using '=' as the padding character.
 */
public final class Base64Decoder extends BaseCodec {
    /**
     * @param name   The name of the alphabet.
     * @param toChar A String containing all 64 characters of the alphabet.
     */
    public Base64Decoder(String name, String toChar) {
        // The alphabet is built before the length check below, so an alphabet of the wrong size is
        // only rejected after construction.
        super(new Base64Alphabet(name, toChar.toCharArray()), '=');
        char[] chars = toChar.toCharArray();

        Preconditions4.check(chars.length == 64);
    }

    /**
     * Decodes the given characters into buf, starting at position 0.
     *
     * @param buf   byte[] array receiving the decoded bytes
     * @param chars the encoded characters
     * @return The number of bytes written into buf.
     */
    @Override
    public final int decode(byte[] buf, CharSequence chars) throws DecodingException {
        // Padding is stripped first, so the length check and the decode loop see only data
        // characters.
        chars = trimPadding(chars);
        int avail = chars.length();
        Base64Alphabet alpha = alphabet;
        int remainder = avail % alpha.charsPerChunk;
        // Only the leftover character count after whole chunks is checked against the allowed
        // table; the loop below relies on it to rule out a single trailing character.
        boolean valid = alpha.validPaddingLengths[remainder];
        if (!valid) {
            throw new DecodingException(TextJoiner.concatIntAndString(chars.length(), "Invalid input length "));
        }

        int i = 0;
        int out = 0;
        while (i < chars.length()) {
            // Each character carries 6 bits. Two characters give 1 byte, three give 2 and four
            // give 3, so 6 data characters decode to 4 bytes.
            int r = alpha.decode(chars.charAt(i++)) << 18 | alpha.decode(chars.charAt(i++)) << 12;
            buf[out++] = (byte) (r >>> 16);

            if (i < chars.length()) {
                r |= alpha.decode(chars.charAt(i++)) << 6;
                buf[out++] = (byte) ((r >>> 8) & 0xFF);

                if (i < chars.length()) {
                    r |= alpha.decode(chars.charAt(i++));
                    buf[out++] = (byte) (r & 0xFF);
                }
            }
        }
        // Nothing here checks that buf is large enough; it needs 3 bytes for every 4 characters.
        return out;
    }
}
