/*
 * Derives a typeface with font variation settings for a TextView, optionally shifting the weight
 * axis by the configuration's font weight adjustment, and hands each new typeface to a callback.
 * Results go into a shared cache keyed by base typeface, requested settings and weight adjustment.
 * Derivation runs on one shared scratch Paint. The applier remembers the typeface it produced, so
 * a later call can tell when other code replaced the paint's typeface and then derives from that
 * typeface instead.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import j$.util.Objects;

public final class FontVariationApplier {

    public final TextView textView;
    public android.graphics.Typeface baseTypeface;
    /**
     * Last settings string accepted, stored as passed in, before any weight adjustment.
     */
    public String fontVariationSettings;
    /**
     * Typeface most recently produced; compared with the view paint's typeface to detect outside
     * changes.
     */
    public android.graphics.Typeface appliedTypeface;
    /**
     * Receives each typeface produced; the applier itself never sets the typeface on the view.
     */
    public final Consumer2 resultCallback;

    public FontVariationApplier(TextView tv, Consumer2 resultCallback) {
        this.textView = tv;
        this.resultCallback = resultCallback;
    }

    public final boolean applySettings(String newVariationSettings) {
        String adjustedSettings = newVariationSettings;

        android.graphics.Typeface currentBaseTypeface = baseTypeface;
        TextView tv = textView;
        Paint paint = tv.getPaint();
        // A different typeface on the paint means something else changed it since the last apply,
        // so that typeface becomes the base.
        if (appliedTypeface != paint.getTypeface()) {
            Log.w(
                    "FontVarSettings",
                    "getPaint().getTypeface() changed unexpectedly. App code"
                            + " should not modify the result of getPaint()."
            );
            currentBaseTypeface = paint.getTypeface();
        }
        // Weight adjustment from the configuration (API 31+); 0 when unavailable or unset.
        int baseFontWeight;
        // A result of Integer.MAX_VALUE counts as no adjustment, as does any API level below 31.
        if (Build.VERSION.SDK_INT < 31
                || (baseFontWeight = Assertions.getFontWeight(tv.getContext().getResources().getConfiguration())) == Integer.MAX_VALUE) {
            baseFontWeight = 0;
        }
        if (baseFontWeight == Integer.MAX_VALUE) {
            baseFontWeight = 0;
        }
        // The key holds the unadjusted settings, so adjusted strings never become part of a cache
        // key.
        CacheKey key = new CacheKey(currentBaseTypeface, newVariationSettings, baseFontWeight);
        FontCache cache = FontVariationCache.cache;
        android.graphics.Typeface typeface = (android.graphics.Typeface) cache.get(key);
        if (typeface == null) {
            // One static scratch Paint, created on first use, serves every applier.
            Paint sharedPaint = FontVariationCache.sharedPaint;
            if (sharedPaint == null) {
                sharedPaint = new Paint();
                FontVariationCache.sharedPaint = sharedPaint;
            }
            Paint p = sharedPaint;
            adjustWeight:
            if (baseFontWeight != 0) {
                FontVariationAxis[] variationAxes;
                if (TextUtils.isEmpty(newVariationSettings)) {
                    variationAxes = new FontVariationAxis[0];
                } else {
                    variationAxes = FontVariationAxis.fromFontVariationSettings(newVariationSettings);
                    // A null parse result skips the weight shift, and the settings are used as
                    // given.
                    if (variationAxes == null) {
                        break adjustWeight;
                    }
                }
                int fvsAxisCount = variationAxes.length;
                boolean weightFound = false;
                for (int i = 0; i < fvsAxisCount; i++) {
                    FontVariationAxis axis = variationAxes[i];
                    if ("wght".equals(axis.getTag())) {
                        // Example: an adjustment of 300 turns wght 500 into 800, and wght 900 into
                        // 1200, which is clamped to 1000; an adjustment of -500 on wght 300 gives
                        // -200, which is raised to 1.
                        float adjustedWeight = baseFontWeight + axis.getStyleValue();
                        variationAxes[i] = new FontVariationAxis("wght", adjustedWeight < 1.0F ? 1.0F : Math.min(adjustedWeight, 1000.0F));
                        weightFound = true;
                    }
                }
                if (!weightFound) {
                    // No weight axis in the settings: append one at weight 400 plus the adjustment.
                    FontVariationAxis[] newVariationAxes = new FontVariationAxis[variationAxes.length + 1];
                    System.arraycopy(variationAxes, 0, newVariationAxes, 0, variationAxes.length);
                    // With an adjustment of 300 this appends wght 700, under the same 1 to 1000
                    // clamp.
                    float defaultWeight = 400 + baseFontWeight;
                    newVariationAxes[variationAxes.length] = new FontVariationAxis("wght", defaultWeight < 1.0F ? 1.0F : Math.min(defaultWeight, 1000.0F));
                    variationAxes = newVariationAxes;
                }
                adjustedSettings = FontVariationAxis.toFontVariationSettings(variationAxes);
            }
            // Paint returns early without rederiving its typeface when given the settings it
            // already holds, so clearing them first makes the call below derive from the base
            // typeface just set.
            if (Objects.equals(p.getFontVariationSettings(), adjustedSettings)) {
                p.setFontVariationSettings((String) null);
            }

            p.setTypeface(currentBaseTypeface);
            // A false result means Paint rejected the settings: nothing is cached, and the method
            // returns false with no state changed.
            if (p.setFontVariationSettings(adjustedSettings)) {
                typeface = p.getTypeface();
                cache.put(key, typeface);
            } else {
                typeface = null;
            }
        }
        if (typeface != null) {
            // Only a successful derivation updates the remembered typeface and settings and
            // notifies the callback.
            appliedTypeface = typeface;
            resultCallback.accept(typeface);
            fontVariationSettings = newVariationSettings;
            return true;
        } else {
            return false;
        }
    }

}
