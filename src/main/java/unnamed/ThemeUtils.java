/*
 * Theme helpers that resolve one color attribute against a context's theme, as a plain color, a
 * color state list or a disabled variant. They also log an error when a view lacks the expected
 * AppCompat theme attribute. resolveColor and resolveColorStateList share the one-slot TEMP_ARRAY
 * and always recycle their TypedArray, and getDisabledColor builds on both.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * Holds one reusable TypedValue per thread, created on first use in getDisabledColor.
     */
    public static final ThreadLocal tempValue = new ThreadLocal();
    public final static int[] DISABLED_STATE_SET;
    public final static int[] FOCUSED_STATE_SET;
    public final static int[] PRESSED_STATE_SET;
    public final static int[] CHECKED_STATE_SET;
    public final static int[] EMPTY_STATE_SET;
    public final static int[] TEMP_ARRAY;

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray array = context.obtainStyledAttributes(AppCompatStyleable.THEME_ATTRS);
        try {
            // Only logs when index 117 of THEME_ATTRS is unset; nothing is thrown.
            if (!array.hasValue(117)) {
                String valueOf = String.valueOf(view.getClass());
                StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 106);
                stringBuilder.append("View ");
                stringBuilder.append(valueOf);
                stringBuilder.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
                Log.e("ThemeUtils", stringBuilder.toString());
            }
        } finally {
            array.recycle();
        }
    }

    public static int getDisabledColor(Context context, int i) {
        ColorStateList colorStateList = resolveColorStateList(context, i);
        // A stateful list supplies its own disabled color and falls back to its default color when
        // no state matches.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(DISABLED_STATE_SET, colorStateList.getDefaultColor());
        } else {
            ThreadLocal threadLocal = tempValue;
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
            float f = typedValue.getFloat();
            int resolveColor = ThemeUtils.resolveColor(context, i);
            // Otherwise the theme's disabledAlpha scales the color's alpha: at 0.5 with an opaque
            // color, Math.round(0.5 * 255) = Math.round(127.5) = 128.
            return ColorUtils.setAlphaComponent(resolveColor, Math.round(f * ((float) Color.alpha(resolveColor))));
        }
    }

    public static int resolveColor(Context context, int i) {
        int[] iArr = TEMP_ARRAY;
        // The attribute is written into the shared array before each obtain call, so the array's
        // earlier contents never matter.
        iArr[0] = i;
        TypedArray a = context.obtainStyledAttributes(null, iArr);
        try {
            // An unset attribute yields 0.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int i) {
        int[] iArr = TEMP_ARRAY;
        iArr[0] = i;
        TypedArray a = context.obtainStyledAttributes(null, iArr);
        try {
            if (a.hasValue(0)) {
                // A resource reference is tried through CompatResources first; a zero id or a null
                // result falls through to the TypedArray's own list, which can be null.
                int resourceId = a.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList r = CompatResources.getColorStateList(context, resourceId);
                    if (r != null) {
                        return r;
                    }
                }
            }
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    static {
        int[] iArr = new int[1];
        iArr[0] = -16842910;
        DISABLED_STATE_SET = iArr;
        iArr = new int[1];
        iArr[0] = 16842908;
        FOCUSED_STATE_SET = iArr;
        iArr = new int[1];
        iArr[0] = 16842919;
        PRESSED_STATE_SET = iArr;
        iArr = new int[1];
        iArr[0] = 16842912;
        CHECKED_STATE_SET = iArr;
        EMPTY_STATE_SET = new int[0];
        TEMP_ARRAY = new int[1];
    }
}
