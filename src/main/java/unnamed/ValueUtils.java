/*
 * Static helpers for matching an expression wrapped in parentheses, reading typed Parcelables from
 * a Bundle, and parsing decimals within length and scale bounds.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.math.BigDecimal;

public abstract class ValueUtils {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public abstract void accept(Object first, Object second);

    public static boolean matchesPattern(String expression, String target) {
        // Forces a NullPointerException for a null expression before any comparison.
        expression.getClass();
        if (expression.equals(target)) {
            return true;
        }
        int length = expression.length();
        if (length == 0) {
            return false;
        }
        int depth = 0;
        int position = 0;
        for (int index = 0; index < expression.length(); index++) {
            char charAt = expression.charAt(index);
            // The whole expression must be wrapped in one outer pair of parentheses.
            if (position == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                depth++;
            } else if (charAt == ')' && (depth = depth + -1) == 0 && position != length - 1) {
                return false;
            }
            position++;
        }
        // The text between the outer parentheses is trimmed and compared with matches.
        return depth == 0 && ObjectsUtil.matches(StringUtils2.trim(expression.substring(1, expression.length() - 1)).toString(), target);
    }

    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return CompatUtils.getParcelableCompat(bundle, str, cls);
        }
        // Below API 34 the value is read untyped, and null comes back for a missing key or any
        // value of another class.
        Parcelable parcelable = bundle.getParcelable(str);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static BigDecimal parseBigDecimal(String str) {
        // The length check runs before parsing, so the constructor never sees over 10000
        // characters. The scale bound then rejects input such as "1E-20000", whose scale is 20000.
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        if (Math.abs((long) bigDecimal.scale()) < 10000) {
            return bigDecimal;
        }
        throw new NumberFormatException("Number has unsupported scale: ".concat(str));
    }

    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            // Any string that reaches this point exceeds 10000 characters, so taking its first 30
            // is always in range.
            throw new NumberFormatException(StringFormatter.format("Number string too large: ", str.substring(0, 30), "..."));
        }
    }
}
