/*
 * Static helpers: index-range checks that raise index or argument errors, a Handler factory that
 * prefers async delivery, a guard for a Room database builder, and converters to Android log tags
 * and priorities.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;

public abstract class ByteUtils2 {
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Passes only when 0 <= start <= end <= size; bounds outside 0..size take the
     * index-out-of-bounds path with size, while start > end inside that range, e.g. start 3, end
     * 2, size 5, takes the illegal-argument path.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start >= 0 && end <= size) {
            if (start <= end) {
                return;
            }
            Preconditions3.throwIllegalArgument(ThemeAttributes.buildPairMessage("startIndex: ", start, end, " > endIndex: "));
        } else {
            Utilities.throwIndexOutOfBounds(size, StringFormatter.formatIndexPair(start, end, "startIndex: ", ", endIndex: ", ", size: "));
        }
    }

    /**
     * Same checks and error split as checkPositionIndexes, only with fromIndex/toIndex wording in
     * the messages.
     */
    public static void checkFromToIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            Preconditions3.throwIllegalArgument(ThemeAttributes.buildPairMessage("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        } else {
            Utilities.throwIndexOutOfBounds(size, StringFormatter.formatIndexPair(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "));
        }
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        } else {
            // Before API 28 the three-argument constructor with async true is reached by
            // reflection to get the same async behaviour.
            try {
                return (Handler) Handler.class
                        .getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, boolean.class})
                        .newInstance(new Object[]{looper, null, true});
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                // Falls back to an ordinary synchronous Handler when the constructor cannot be
                // looked up or invoked.
                return new Handler(looper);
            } catch (InvocationTargetException e2) {
                // Unchecked causes are rethrown as they are; any checked cause goes to
                // Logger3.handleError and null is returned.
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                Logger3.handleError(cause);
                return null;
            }
        }
    }

    public static final DatabaseBuilder databaseBuilder(Context context, Class klass, String str) {
        if (!StringUtils2.isNullOrBlank(str)) {
            return new DatabaseBuilder(context, klass, str);
        }
        Preconditions3.throwIllegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        return null;
    }

    public static String truncateTag(String tag) {
        // Over 23 characters, only the part after the last '.' or '$' is kept:
        // "pkg.sub.SomeVeryLongClassName1" (30 chars) becomes "SomeVeryLongClassName1"; with no
        // separator the index stays -1 and the whole tag is kept.
        if (tag.length() > 23) {
            int length = tag.length();
            int lastSeparatorIndex = -1;
            for (int i = length - 1; i >= 0; i--) {
                char c = tag.charAt(i);
                if (c == '.' || c == '$') {
                    lastSeparatorIndex = i;
                    break;
                }
            }
            tag = tag.substring(lastSeparatorIndex + 1);
        }
        String concat = "".concat(String.valueOf(tag));
        // The final cut caps the result at 23 characters even when the kept suffix is still
        // longer.
        return concat.substring(0, Math.min(concat.length(), 23));
    }

    /**
     * Maps to Android Log constants ERROR 6, WARN 5, INFO 4, DEBUG 3, VERBOSE 2 by threshold, so
     * in-between levels round down, e.g. CONFIG (700) lies below INFO (800) and above FINE (500),
     * giving 3.
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (intValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (intValue >= Level.INFO.intValue()) {
            return 4;
        }
        return intValue >= Level.FINE.intValue() ? 3 : 2;
    }
}
