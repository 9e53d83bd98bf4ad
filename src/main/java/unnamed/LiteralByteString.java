/*
 * Byte string that wraps the caller's array without copying it, so later writes to that array show
 * through. equals compares sizes first. For two literal strings it rejects on differing nonzero
 * hashes before comparing bytes one by one, and it hands any other ByteStringBase kind the
 * comparison.
 */
package unnamed;

/**
 * This class implements a {@link ByteStringBase} backed by an array of bytes.
 *
 */
public class LiteralByteString extends ByteStringBase {
    public final byte[] bytes;

    /**
     * Creates a {@code LiteralByteString} backed by the given array, without
     * copying.
     *
     * @param bytes array to wrap
     */
    public LiteralByteString(byte[] bytes) {
        // equals treats a zero hash as unknown, so only two nonzero, differing hashes prove
        // inequality.
        hash = 0;
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteStringBase)) {
            return false;
        }
        if (size() != ((ByteStringBase) other).size()) {
            return false;
        }

        // Two empty strings are equal whatever their kind, so no byte scan or delegation is
        // needed.
        if (size() == 0) {
            return true;
        }

        if (other instanceof LiteralByteString) {
            LiteralByteString otherAsLiteral = (LiteralByteString) other;
            int thisHash = hash;
            int thatHash = otherAsLiteral.hash;
            // Example: hashes 5 and 9 prove a mismatch, while 0 and 9 fall through to the byte
            // loop.
            if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
                return false;
            }
            int length = size();
            if (length > otherAsLiteral.size()) {
                LengthErrors.tooLarge(length, size());
                return false;
            }
            if (length > otherAsLiteral.size()) {
                Preconditions3.fail(MessageFormatter.format("Ran off end of other: 0, ", length, otherAsLiteral.size(), ", "));
                return false;
            }
            byte[] otherBytes = otherAsLiteral.bytes;
            for (int i = 0, j = 0; i < length; i++, j++) {
                if (bytes[i] != otherBytes[j]) {
                    return false;
                }
            }
            return true;
        } else {
            // Non-literal kinds compare themselves against this one, so their equals decides the
            // result.
            return other.equals(this);
        }
    }
}
