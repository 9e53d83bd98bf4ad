/*
 * Static helpers that turn small integer codes into label text, fold bits and hash codes, do one
 * scaled integer step and join strings and ints with StringBuilder. None of them keeps state.
 * Methods that take the caller's StringBuilder append to it in place, so any text already in the
 * builder stays in front of what they add.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class Hashing {
    /**
     * Codes 1 to 4 map to fixed labels; any other code returns the four-letter text "null", not a
     * null reference.
     */
    public static String visibilityName(int visibility) {
        switch (visibility) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    public static int combineFlags(int a, int b, int c, int d) {
        // Bit 128 is set in every result whatever the inputs; e.g. (1, 2, 4, 8) gives 15 | 128 =
        // 143.
        return a | b | c | 128 | d;
    }

    /**
     * Modes 4 and 5 give true and 1 to 3 give false; any other value throws a NullPointerException
     * through the throw null.
     */
    public static boolean isCustomMode(int mode) {
        switch (mode) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static boolean isStartAligned(int gravity, boolean isRtl) {
        // Only the low three bits count: gravity 0x13 masks to 3, which passes only when isRtl is
        // true, while a masked 4 passes in either direction.
        int i = gravity & 7;
        if (i == 4) {
            return true;
        }
        return isRtl && i == 3;
    }

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing, so the int product can overflow first, and the quotient
        // truncates toward zero; (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. A divisor of 0
        // throws ArithmeticException.
        return (value * multiplier) / divisor + offset;
    }

    public static int hashWithSeed(int baseHash, int multiplier, String str) {
        // One fold step for chained hashes, (hash + seed) * multiplier with int wraparound; a null
        // string throws NullPointerException.
        return (str.hashCode() + baseHash) * multiplier;
    }

    public static int hashWithSeedObject(Object fontFamily, int baseHash, int multiplier) {
        return (fontFamily.hashCode() + baseHash) * multiplier;
    }

    public static String buildStringWithIntsAndBuilder(int a, int b, String prefix, String separator, StringBuilder builder) {
        // Appends prefix, a, separator and b in that order, then returns the whole builder text,
        // including anything it held before.
        builder.append(prefix);
        builder.append(a);
        builder.append(separator);
        builder.append(b);
        return builder.toString();
    }

    public static String concatIntAndString(int i, String str) {
        // The string comes first: (5, "x") gives "x5".
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        return sb.toString();
    }

    public static String appendIntAndString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder newStringBuilderWithLong(long j, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder newStringBuilderWithStrings(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        return sb;
    }
    public static void appendMixedValues(int a, int b, String str, String str2, StringBuilder builder) {
        builder.append(a);
        builder.append(str);
        builder.append(b);
        builder.append(str2);
    }

    public static void logDebugMessage(String prefix, String message, String suffix, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(message);
        sb.append(suffix);
        Log.d(tag, sb.toString());
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String concatStrings(String context, String str2, String str3, String str4) {
        // String concatenation turns any null part into the text "null" instead of throwing.
        return context + str2 + str3 + str4;
    }

    public static String operationTypeName(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    return "null";
                }
                return "REMOVING";
            }
            return "ADDING";
        }
        return "NONE";
    }
}
