/*
 * Applies font variation axes to a typeface by passing it through a per-thread Paint and returning
 * the typeface the Paint derives from the settings string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class TypefaceVariations {
    /**
     * One Paint per thread lets calls from several threads proceed without sharing or locking a
     * Paint.
     */
    public static final ThreadLocal paintHolder = new ThreadLocal();

    public static Typeface applyFontVariations(Typeface typeface, FontVariation fontVariation, Context context) {
        if (typeface == null) {
            return null;
        } else if (fontVariation.axes.isEmpty()) {
            return typeface;
        } else {
            ThreadLocal holder = paintHolder;
            Paint cached = (Paint) holder.get();
            Paint paint;
            if (cached == null) {
                Paint created = new Paint();
                paint = created;
                holder.set(created);
            } else {
                paint = cached;
            }

            // The Paint is reused across calls on a thread, so its old settings are cleared before
            // the new typeface is set.
            paint.setFontVariationSettings((String) null);
            paint.setTypeface(typeface);
            paint.setFontVariationSettings(FontVariationFormatter.toSettingsString(fontVariation, context));
            return paint.getTypeface();
        }
    }
}
