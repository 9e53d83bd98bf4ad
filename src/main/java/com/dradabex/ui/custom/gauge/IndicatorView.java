/*
 * Draws a horizontal progress bar with a percentage label above it and a unit label below it, and
 * animates the bar between values. Each constructor calls initPaints, which builds the two line
 * paints and the two text paints from theme attributes and dimension resources. animatePercentage
 * runs a ValueAnimator from the current percentage to the target. applyAnimatedPercentage passes
 * an animator's Float value to setPercentage, which caps it at maxPercentage and requests a
 * redraw. onDraw sizes the bar from percentage relative to maxPercentage and draws unitText as
 * given.
 */
package com.dradabex.ui.custom.gauge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dradabex.R;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.LayoutProvider2;
import unnamed.ThemeAttributes;

public final class IndicatorView extends View {
    /**
     * Upper cap for percentage, set to 100 by each constructor; setPercentage clamps to it, and
     * onDraw divides it by percentage to size the bar.
     */
    public final float maxPercentage;
    public float percentage;
    public String unitText;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint valuePaint;
    public Paint unitPaint;
    public float valueTextSize;
    public float unitTextSize;
    private ValueAnimator percentageAnimator;

    public IndicatorView(Context context) {
        super(context);
        this.maxPercentage = 100.0f;
        this.unitText = "";
        initPaints();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxPercentage = 100.0f;
        this.unitText = "";
        initPaints();
    }

    /**
     * This constructor calls initPaints like the others, so every Paint is ready before onDraw.
     */
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxPercentage = 100.0f;
        this.unitText = "";
        initPaints();
    }

    /**
     * Colors and sizes are resolved once here. Both line paints share the gauge_main_stroke width,
     * and both text paints are center-aligned, so onDraw can pass the view's horizontal midpoint
     * as x.
     */
    public final void initPaints() {
        Resources.Theme theme = getContext().getTheme();
        float personalMainStroke = getContext().getResources().getDimension(R.dimen.gauge_main_stroke);
        int mainColor2 = ThemeAttributes.resolveAttribute(theme, R.attr.color_emphasis, true).data;
        int descriptionColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_low_emphasis, true).data;
        int mainColor3 = ThemeAttributes.resolveAttribute(theme, R.attr.color_hover, true).data;
        this.valueTextSize = getResources().getDimension(R.dimen.text_16sp);
        this.unitTextSize = getResources().getDimension(R.dimen.text_10sp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(personalMainStroke);
        paint.setColor(mainColor3);
        this.backgroundPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(personalMainStroke);
        paint2.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2));
        this.progressPaint = paint2;
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        LayoutProvider2.applyRegularFont(getContext(), paint3);
        paint3.setTextSize(this.valueTextSize);
        paint3.setColor(mainColor2);
        paint3.setTextAlign(Paint.Align.CENTER);
        this.valuePaint = paint3;
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        LayoutProvider2.applyRegularFont(getContext(), paint4);
        paint4.setTextSize(this.unitTextSize);
        paint4.setColor(descriptionColor);
        paint4.setTextAlign(Paint.Align.CENTER);
        this.unitPaint = paint4;
    }

    private final float getPercentage() {
        return this.percentage;
    }

    /**
     * Values above maxPercentage are stored as maxPercentage, so 120 becomes 100; lower values,
     * including negative ones, are stored unchanged. Both paths invalidate so onDraw repaints.
     */
    private final void setPercentage(float percentage) {
        if (percentage > this.maxPercentage) {
            this.percentage = this.maxPercentage;
            invalidate();
        } else {
            this.percentage = percentage;
            invalidate();
        }
    }

    /**
     * Cancelling first keeps two animators from writing percentage at once. Starting from the
     * current percentage rather than 0 means a new target set mid-animation continues from the
     * value already on screen.
     */
    public final void animatePercentage(float value, long duration) {
        if (this.percentageAnimator != null) {
            this.percentageAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getPercentage(), value);
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 6));
        this.percentageAnimator = animator;
        animator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Divisor for the bar's end point: percentage 25 gives 4, so the bar ends at width / 4.
        // Percentage 0 gives positive infinity in float math, so the bar ends at x 0.
        float offsetPercentage = this.maxPercentage / this.percentage;
        // Both lines run along the vertical center; the full-width background is drawn first so
        // the progress line covers its left part.
        canvas.drawLine(0.0f, getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, this.backgroundPaint);
        canvas.drawLine(0.0f, getHeight() / 2.0f, getWidth() / offsetPercentage, getHeight() / 2.0f, this.progressPaint);
        // The int cast truncates, so 37.9 shows as "37%".
        String percentageDisplay = ((int) this.percentage) + "%";
        float centerX = getWidth() / 2.0f;
        // Using the text size as the baseline puts the value label about one text line below the
        // top edge.
        float y = this.valuePaint.getTextSize();
        canvas.drawText(percentageDisplay, centerX, y, this.valuePaint);
        String str = this.unitText;
        float centerX2 = getWidth() / 2.0f;
        float height = getHeight();
        // Baseline half the unit text size above the bottom edge, which keeps the unit label at
        // the bottom of the view.
        float y2 = height - (this.unitPaint.getTextSize() / 2);
        canvas.drawText(str, centerX2, y2, this.unitPaint);
    }

    /**
     * Does not call invalidate, so the new text appears at the next redraw, for example one
     * triggered by setPercentage.
     */
    public final void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    /**
     * Reads the animator's value as a Float, which matches the ofFloat animator built in
     * animatePercentage, and routes it through setPercentage so the cap and invalidate apply.
     */
    public static void applyAnimatedPercentage(IndicatorView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setPercentage(((Float) animatedValue).floatValue());
    }
}
