/*
 * Static helpers for Android resource and logging code. They cover a null check, level-gated
 * logging under a shared tag prefix, a theme attribute fallback, and reading tint colors, complex
 * colors and strings from a TypedArray only when the matching android: attribute is present in the
 * XML. The last helper normalizes holders into one of two wrapper types. No helper keeps state
 * between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;

public abstract class ThemeResourceUtils {
    public static final int UNSET_INT = 0;
    public static final long UNSET_LONG = Long.MIN_VALUE;

    public static void requireNonNull(final Object o) {
        if (o == null) {
            ErrorReporter.fail("Null is not allowed here.");
        }
    }

    public static void logDebug(final String s, final String format, final Object o) {
        final String logTag = getLogTag(s);
        // Level 3 is Log.DEBUG, so the message is only formatted when debug logging is enabled for
        // this tag.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(format, o));
        }
    }

    public static void logError(final Exception ex, final String s, final String msg) {
        final String logTag = getLogTag(s);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, msg, (Throwable)ex);
        }
    }

    /**
     * Returns the attribute id n itself, not its resolved value, when the theme resolves n to a
     * resource. If resourceId stays 0, the fallback id n2 is returned.
     */
    public static int resolveThemeAttr(final Context context, final int n, final int n2) {
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(n, typedValue, true);
        if (typedValue.resourceId != 0) {
            return n;
        }
        return n2;
    }

    public static ColorStateList createTintColorList(final TypedArray typedArray, final XmlPullParser xmlPullParser, final Resources.Theme theme) {
        // Without an android:tint attribute in the XML, no tint is produced, even if the
        // TypedArray holds a value at index 1.
        if (!hasAttribute(xmlPullParser, "tint")) {
            return null;
        }
        final TypedValue typedValue = new TypedValue();
        typedArray.getValue(1, typedValue);
        final int type = typedValue.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference that cannot become a
        // color here.
        if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + (Object)typedValue);
        }
        // types 28..31 are inline color values
        if (type < 28 || type > 31) {
            final Resources resources = typedArray.getResources();
            final int resourceId = typedArray.getResourceId(1, 0);
            final ThreadLocal a = ColorStateListInflater.tempTypedValue;
            try {
                // Any other value is treated as a color state list resource; an inflation failure
                // is logged and yields null instead of propagating.
                return ColorStateListInflater.inflate(resources, resources.getXml(resourceId), theme);
            }
            catch (Exception ex) {
                Log.e("CSLCompat", "Failed to inflate ColorStateList.", (Throwable)ex);
                return null;
            }
        }
        return ColorStateList.valueOf(typedValue.data);
    }

    /**
     * An inline color becomes a ComplexColor with that color. An absent attribute, a failed
     * inflation or a null result all fall through to a ComplexColor holding color 0. A
     * TYPE_ATTRIBUTE value is not rejected here and goes down the resource path.
     */
    public static ComplexColor createComplexColor(final TypedArray typedArray, final XmlPullParser xmlPullParser, final Resources.Theme theme, final String s, final int n) {
        if (hasAttribute(xmlPullParser, s)) {
            final TypedValue typedValue = new TypedValue();
            typedArray.getValue(n, typedValue);
            final int type = typedValue.type;
            if (type < 28 || type > 31) {
                final Resources resources = typedArray.getResources();
                final int resourceId = typedArray.getResourceId(n, 0);
                ComplexColor i = null;
                try {
                    i = ComplexColor.inflate(resourceId, theme, resources);
                }
                catch (Exception ex) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", (Throwable)ex);
                }
                if (i != null) {
                    return i;
                }
            }
            else {
                return new ComplexColor(null, null, typedValue.data, 3);
            }
        }
        return new ComplexColor(null, null, 0, 3);
    }

    /**
     * Null means the attribute is absent; when it is present, getString may still return null.
     */
    public static String getOptionalString(final TypedArray typedArray, final XmlPullParser xmlPullParser, final String s, final int n) {
        if (!hasAttribute(xmlPullParser, s)) {
            return null;
        }
        return typedArray.getString(n);
    }

    public static String getLogTag(final String s) {
        // log tags were limited to 23 characters before API 26
        if (Build.VERSION.SDK_INT < 26) {
            // With the 9-character prefix, a name of up to 14 characters fits: "ColorStateList"
            // gives exactly 23, and "ColorStateLists" loses its last letter.
            final String concat = "TRuntime.".concat(s);
            String substring = concat;
            if (concat.length() > 23) {
                substring = concat.substring(0, 23);
            }
            return substring;
        }
        return "TRuntime.".concat(s);
    }

    public static boolean hasAttribute(final XmlPullParser xmlPullParser, final String s) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", s) != null;
    }

    public static TypedArray obtainAttributes(final Resources resources, final Resources.Theme theme, final AttributeSet set, final int[] array) {
        // Without a theme, attributes are read unstyled, so theme references stay unresolved; with
        // one, no default style attribute or resource is applied.
        if (theme == null) {
            return resources.obtainAttributes(set, array);
        }
        return theme.obtainStyledAttributes(set, array, 0, 0);
    }

    /**
     * The result is always a PlainHolder or a SerializableHolder. Holders of either type return
     * unchanged, so wrappers never nest; a Serializable holder gets a SerializableHolder, and
     * anything else, null included, gets a PlainHolder.
     */
    public static Holder toSerializableCompat(final Holder holder) {
        if (holder instanceof PlainHolder) {
            return holder;
        }
        if (holder instanceof SerializableHolder) {
            return holder;
        }
        if (holder instanceof Serializable) {
            return new SerializableHolder(holder);
        }
        return new PlainHolder(holder);
    }
}
