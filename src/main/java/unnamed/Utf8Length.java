package unnamed;

/**
 * Computes the UTF-8 encoded length of the provided {@link String}.
 */
public abstract class Utf8Length {
    /**
     * Mode 1 is chosen only when both array and buffer access are supported and the platform is
     * not Android; otherwise mode 0.
     */
    public static final Utf8Processor memoryMode = MemoryAccess.arrayAccessSupported && MemoryAccess.bufferAccessSupported && !PlatformCheck.isAndroid() ? new Utf8Processor(1) : new Utf8Processor(0);

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     *
     * @throws UnpairedSurrogateException if {@code sequence} contains ill-formed UTF-16 (unpaired
     *                                    surrogates)
     */
    public static int utf8Length(String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 exactly when c > 0x7f, which adds the second byte.
                // Example: c = 0xE9 gives 1, c = 0x41 gives 0.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                // General case for the rest of the string, including surrogate pairs
                int rest = 0;
                for (; i < utf16Length; i++) {
                    char ch = sequence.charAt(i);
                    if (ch < 0x800) {
                        rest += ((0x7f - ch) >>> 31);
                    } else {
                        rest += 2;
                        // A surrogate must be part of a valid pair
                        if (Character.MIN_SURROGATE <= ch && ch <= Character.MAX_SURROGATE) {
                            // An unpaired surrogate comes back as itself, below 0x10000, so this
                            // throws. A valid pair counts 1 + 1 + 2 = 4 bytes, and i++ skips the
                            // low half.
                            if (Character.codePointAt(sequence, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                throw new UnpairedSurrogateException(i, utf16Length);
                            }
                            i++;
                        }
                    }
                }
                utf8Length += rest;
                break;
            }
        }

        // Each char adds at most 3 bytes, so a wrapped int always ends up below utf16Length.
        // Adding 2^32 restores the true count.
        if (utf8Length < utf16Length) {
            // The length overflowed the int range
            LengthErrors.overflow(utf8Length + (1L << 32));
            return 0;
        }
        return utf8Length;
    }
}
