/*
 * Static helpers: API-level checks against Build.VERSION.SDK_INT, a test for whether an EditText
 * accepts input, conversion of a byte array into backslash-escaped printable text, and index
 * checks that throw IndexOutOfBoundsException with messages built by FieldHandlerBase.format.
 * checkFromToIndex and checkPositionIndex share badPositionMessage for positions outside 0..size.
 * When the index itself is not negative, a negative size goes to Preconditions3.fail instead of
 * into a message.
 */
package unnamed;

import android.os.Build;
import android.text.InputType;
import android.widget.EditText;

public abstract class AndroidUtils {
    public static final NoopPersistenceManager helper = new NoopPersistenceManager(12);

    /**
     * Returns {@code true} if the Android Framework is Version Oreo, or later.
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns {@code true} if the Android Framework is Version R, or later.
     */
    public static boolean isApi30OrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * TYPE_NULL means the view has no input type set, so any other value counts as accepting
     * input.
     */
    public static boolean hasInputType(EditText candidateView) {
        return candidateView.getInputType() != InputType.TYPE_NULL;
    }

    /**
     * Produces a C-style escaped string. The control bytes 7 to 13, double quote, single quote and
     * backslash get two-character escapes, bytes 32 to 126 are copied as characters, and every
     * other byte becomes a backslash and three octal digits. The builder starts at the input
     * length and grows as escapes add characters.
     */
    public static final String escapeBytes(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);
        int i = 0;

        for (int count = bytes.length; i < count; ++i) {
            byte c = bytes[i];
            char ch;
            switch (c) {
                // Each case appends its escape and continues the loop, so only unmatched bytes
                // reach the printable test below.
                case 7 -> {
                    builder.append("\\a");
                    continue;
                }
                case 8 -> {
                    builder.append("\\b");
                    continue;
                }
                case 9 -> {
                    builder.append("\\t");
                    continue;
                }
                case 10 -> {
                    builder.append("\\n");
                    continue;
                }
                case 11 -> {
                    builder.append("\\v");
                    continue;
                }
                case 12 -> {
                    builder.append("\\f");
                    continue;
                }
                case 13 -> {
                    builder.append("\\r");
                    continue;
                }
                case 34 -> {
                    builder.append("\\\"");
                    continue;
                }
                case 39 -> {
                    builder.append("\\'");
                    continue;
                }
                case 92 -> {
                    builder.append("\\\\");
                    continue;
                }
            }

            // Java bytes are signed, so values 128 to 255 arrive as negative numbers. They fall
            // into the octal branch together with 127 and the unmatched bytes below 32.
            if (c >= 32 && c <= 126) {
                ch = (char) c;
                builder.append(ch);
            } else {
                // Octal escape for non-printable bytes
                builder.append('\\');
                // The three digits take bits 7-6, 5-3 and 2-0, and the top digit is masked to two
                // bits because a byte has only eight. For byte -1 the digits are 3, 7 and 7,
                // giving \377; byte 0 gives \000.
                ch = (char) ((c >>> 6 & 3) + 48);
                builder.append(ch);
                ch = (char) ((c >>> 3 & 7) + 48);
                builder.append(ch);
                ch = (char) ((c & 7) + 48);
                builder.append(ch);
            }
        }

        String escaped = builder.toString();
        return escaped;
    }

    /**
     * Accepts 0 <= index < size. For index 5 with size 5 the second test fails, and the message
     * reads index (5) must be less than size (5).
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = FieldHandlerBase.format("%s (%s) must not be negative", "index", index);
            } else {
                // Reached only with index >= 0 and index >= size, so any negative size lands here
                // whatever the index.
                if (size < 0) {
                    Preconditions3.fail(Hashing.appendInt(size, "negative size: "));
                    return;
                }

                message = FieldHandlerBase.format("%s (%s) must be less than size (%s)", "index", index, size);
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. The start is blamed first if it lies outside 0..size,
     * then the end, and the order is reported only when both are in range. Start 3, end 2, size 5
     * gives end index (2) must not be less than start index (3).
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    message = FieldHandlerBase.format("end index (%s) must not be less than start index (%s)", end, start);
                } else {
                    message = badPositionMessage(end, size, "end index");
                }
            } else {
                message = badPositionMessage(start, size, "start index");
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * In the negative-size branch this returns null after Preconditions3.fail.
     */
    public static String badPositionMessage(int index, int size, String desc) {

            String message;
            if (index < 0) {
                message = FieldHandlerBase.format("%s (%s) must not be negative", desc, index);
            } else if (size < 0) {
                Preconditions3.fail(Hashing.appendInt(size, "negative size: "));
                message = null;
            } else {
                message = FieldHandlerBase.format("%s (%s) must not be greater than size (%s)", desc, index, size);
            }

            return message;
    }

    /**
     * Unlike checkElementIndex, index == size passes, so index 5 with size 5 is a valid position.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Preconditions3.failIndex(badPositionMessage(index, size, "index"));
        }

    }
}
