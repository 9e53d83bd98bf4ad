/*
 * Turns strings of printable ASCII into immutable byte sequences, one byte per char, and tests
 * whether one byte array is a prefix of another. The two converters run the same check and differ
 * only in the exception they throw on a bad character.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

public abstract class AsciiConverter {
    public static final int DEFAULT_VALUE;

    public static final ImmutableBytes fromAscii(String str) {
        byte[] bArr = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // Only '!' through '~' pass, so space and control characters fail as well: "a b" stops
            // at index 1.
            if (charAt < '!' || charAt > '~') {
                // 33 is the length of the message prefix, so the builder never has to grow.
                StringBuilder sb = new StringBuilder(String.valueOf(charAt).length() + 33);
                sb.append("Not a printable ASCII character: ");
                sb.append(charAt);
                throw new PositionException(sb.toString(), 20);
            }
            bArr[i] = (byte) charAt;
        }
        return ImmutableBytes.copyFrom(bArr);
    }

    /**
     * Same conversion, but a bad character is reported as a checked GeneralSecurityException
     * instead of PositionException.
     */
    public static final ImmutableBytes fromAsciiChecked(String str) throws GeneralSecurityException {
        byte[] bArr = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt < '!' || charAt > '~') {
                StringBuilder sb = new StringBuilder(String.valueOf(charAt).length() + 33);
                sb.append("Not a printable ASCII character: ");
                sb.append(charAt);
                throw new GeneralSecurityException(sb.toString());
            }
            bArr[i] = (byte) charAt;
        }
        return ImmutableBytes.copyFrom(bArr);
    }

    static {
        DEFAULT_VALUE = 0;
        Charset.forName("UTF-8");
    }

    /**
     * Returns true when bArr2 starts with bArr. An empty bArr always matches, and a bArr longer
     * than bArr2 never does.
     */
    public static boolean isPrefix(byte[] bArr, byte[] bArr2) {
        if (bArr2.length < bArr.length) {
            return false;
        }
        for (int i = 0; i < bArr.length; i++) {
            if (bArr2[i] != bArr[i]) {
                return false;
            }
        }
        return true;
    }
}
