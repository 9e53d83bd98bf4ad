package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Collects StaticLayout settings with defaults of full text, normal alignment, unlimited lines,
 * padding included and normal hyphenation. build turns them into a StaticLayout.
 */
public final class TextLayoutBuilder {
    public final TextPaint paint;
    public final int width;
    public CharSequence text;
    public int end;
    public Layout.Alignment alignment;
    public boolean isRtl;
    public int maxLines;
    public boolean includePad;
    public int hyphenationFrequency;
    public float spacingMult;
    public float spacingAdd;
    public TextUtils.TruncateAt ellipsize;
    public MultiListener textInputHolder;

    public TextLayoutBuilder(
            CharSequence text,
            TextPaint textPaint,
            int width) {
        this.text = text;
        this.paint = textPaint;
        this.width = width;

        end = text.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        maxLines = Integer.MAX_VALUE;
        spacingAdd = 0f;
        spacingMult = 1f;
        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL;
        includePad = true;
        ellipsize = null;
    }

    public final StaticLayout build() {
        if (text == null) {
            text = "";
        }

        // A negative width is clamped to 0.
        int textWidth = Math.max(0, width);
        CharSequence text = this.text;
        // Single-line text is pre-ellipsized to the width, which can shorten it.
        if (maxLines == 1) {
            text = TextUtils.ellipsize(
                    this.text,
                    paint,
                    textWidth,
                    ellipsize);
        }
        // Clamps end to the possibly shortened text, so the layout never reads past it.
        end = Math.min(text.length(), end);

        if (isRtl) {
            // Single-line RTL text is aligned ALIGN_OPPOSITE, and this change stays in the field
            // for later builds.
            if (maxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        }

        final StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                text, 0, end, paint, textWidth);
        builder
                .setAlignment(alignment)
                .setIncludePad(includePad)
                .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize);
        }
        builder.setMaxLines(maxLines);
        // Line spacing is set only when it differs from the default of 0 added and 1x multiplier.
        if (spacingAdd != 0f || spacingMult != 1f) {
            builder.setLineSpacing(spacingAdd, spacingMult);
        }
        // Hyphenation applies only to multi-line layouts.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }
        if (textInputHolder != null) {
            // use the break strategy of the text input layout's own text view
            builder.setBreakStrategy(((TextInputLayout) textInputHolder.target).b0.getBreakStrategy());
        }

        return builder.build();
    }
}
