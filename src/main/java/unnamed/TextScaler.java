/*
 * Computes height constraints for text meant to span a given number of lines. On first use it
 * measures one-line and two-line sample text with the resolved font family. It caches the one-line
 * height in startValue and the extra height per added line in spanValue, then derives a minimum
 * height from them. NaN in either field means the cache is not yet filled.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class TextScaler {
    public static TextScaler sInstance;
    public final LayoutDirection density;
    public final FontFamilySpec fontFamily;
    public final Density4 resolver;
    public final LayoutDirectionSpec layoutDirection;
    /**
     * The font family as resolved by FontScaler.resolve with density. It is computed once in the
     * constructor and used for both sample measurements.
     */
    public final FontFamilySpec resolvedFamily;
    /**
     * Extra height for each line beyond the first; NaN until measureSpan first runs.
     */
    public float spanValue;
    /**
     * Height of a single sample line; NaN until measureSpan first runs.
     */
    public float startValue;

    public TextScaler(LayoutDirection density2, FontFamilySpec fontFamily2, Density4 resolver2, LayoutDirectionSpec layoutDirection2) {
        this.density = density2;
        this.fontFamily = fontFamily2;
        this.resolver = resolver2;
        this.layoutDirection = layoutDirection2;
        this.resolvedFamily = FontScaler.resolve(fontFamily2, density2);
        this.spanValue = Float.NaN;
        this.startValue = Float.NaN;
    }

    public final long measureSpan(int spanCount, long constraints) {
        float startFloat = this.startValue;
        float spanFloat = this.spanValue;
        int minHeight = 0;
        if (Float.isNaN(startFloat) || Float.isNaN(spanFloat)) {
            // Measure one and two lines of sample text once and cache the results.
            EmptyEntries empty = EmptyEntries.instance;
            ParagraphInput oneLineInput = new ParagraphInput(SampleText.oneLine, this.resolvedFamily, empty, empty, this.layoutDirection, this.resolver, false);
            MeasuredParagraph oneLineResult = new MeasuredParagraph(oneLineInput, 1, 1, ConstraintsFactory.createDefault(0, 0, 15));
            ParagraphInput twoLineInput = new ParagraphInput(SampleText.twoLines, this.resolvedFamily, empty, empty, this.layoutDirection, this.resolver, true);
            float twoLineHeight = new MeasuredParagraph(twoLineInput, 2, 1, ConstraintsFactory.createDefault(0, 0, 15)).height;
            startFloat = oneLineResult.height;
            // The increment is the two-line height minus the one-line height; for example, 38 and
            // 20 give a span of 18.
            spanFloat = twoLineHeight - startFloat;
            this.startValue = startFloat;
            this.spanValue = spanFloat;
        }
        // For more than one line, minHeight = round(span * (n - 1) + start), floored at 0 and
        // capped at maxHeight. With start 20, span 18 and n 3 this gives 56, cut to 50 if
        // maxHeight is 50. A negative result, such as n = 0 with span larger than start, stays 0.
        if (spanCount != 1) {
            int rounded = Math.round(spanFloat * (spanCount - 1) + startFloat);
            if (rounded >= 0) {
                minHeight = rounded;
            }
            int maxHeight = ConstraintsValues.maxHeight(constraints);
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
        } else {
            // With exactly one line the incoming minHeight is kept, though the samples are still
            // measured on the first call.
            minHeight = ConstraintsValues.minHeight(constraints);
        }
        int maxHeight = ConstraintsValues.maxHeight(constraints);
        // Widths and maxHeight pass through unchanged; only minHeight is replaced.
        return ConstraintsFactory.create(ConstraintsValues.minWidth(constraints), ConstraintsValues.maxWidth(constraints), minHeight, maxHeight);
    }
}
