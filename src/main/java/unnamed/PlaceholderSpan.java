/*
 * Reserves space in text for a placeholder without drawing anything. `getSize` marks the span as
 * laid out, stores the paint's font metrics, sets width and height to zero and copies the metrics
 * into the caller's `fm`, stretching ascent, top and bottom to fit. `getWidth` and `getHeight`
 * throw until `getSize` has run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public int width;
    public int height;
    public boolean laidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        ObjectsUtil.throwUninitialized("fontMetrics");
        throw null;
    }

    /**
     * Draws nothing; the span only takes up layout space.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Set first, so the getHeight and getWidth calls below do not throw.
        this.laidOut = true;
        paint.getTextSize();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        this.fontMetrics = fontMetricsInt;
        // A descent at or above the ascent is accepted, as with ascent -20 and descent 5; a
        // descent at or below the ascent is rejected.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            ComposeErrors.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        // The ceiling of 0.0 is 0, so width and height are both 0 here.
        this.width = (int) Math.ceil(0.0f);
        this.height = (int) Math.ceil(0.0f);
        if (fm != null) {
            fm.ascent = getFontMetrics().ascent;
            fm.descent = getFontMetrics().descent;
            fm.leading = getFontMetrics().leading;
            // Keeps at least the span height above the baseline; with height 0, an ascent of -20
            // stays as it is and only a positive ascent is lowered to 0.
            if (fm.ascent > (-getHeight())) {
                fm.ascent = -getHeight();
            }
            // Top and bottom are widened so they cover the adjusted ascent and descent.
            fm.top = Math.min(getFontMetrics().top, fm.ascent);
            fm.bottom = Math.max(getFontMetrics().bottom, fm.descent);
        }
        return getWidth();
    }

    public final int getHeight() {
        if (!this.laidOut) {
            ComposeErrors.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return this.height;
    }

    public final int getWidth() {
        if (!this.laidOut) {
            ComposeErrors.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }
}
