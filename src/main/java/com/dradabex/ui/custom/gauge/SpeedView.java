/*
 * Draws a circular speedometer: a 270-degree dial arc with evenly spaced ticks, a glowing progress
 * arc whose sweep matches speed relative to maxSpeed, and the speed text with a unit label in the
 * center. The constructors set the fixed angles and call initPaints, which reads the unit and
 * gauge range settings once, builds the paints, and fixes unitText and maxSpeed. animateSpeed sets
 * the text immediately and animates the stored speed; applyAnimatedSpeed passes animator values to
 * setSpeed. onSizeChanged recomputes arcBounds from the view's size and padding, and onDraw
 * computes them itself if they are still empty. setIsCompat switches between two sets of text
 * sizes.
 */
package com.dradabex.ui.custom.gauge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dradabex.R;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.AppSettings;
import unnamed.GaugeValueEvaluator;
import unnamed.LocationUtils;
import unnamed.ThemeAttributes;
import unnamed.LayoutProvider2;
import com.dradabex.extension.preference.ConfigPrefs;

public final class SpeedView extends View {
    public static final int $stable;
    /**
     * Canvas angles run clockwise from the positive x axis, so 135 starts the arc at the lower
     * left. The 270-degree sweep then ends at 45, the lower right, leaving the bottom quarter
     * open.
     */
    public final float startAngle;
    public final float sweepAngle;
    public Paint tickPaint;
    public Paint minorTickPaint;
    public Paint progressPaint;
    public Paint valuePaint;
    public Paint unitPaint;
    /**
     * Square bounds of the dial; they stay empty until updateArcBounds succeeds. onDraw uses them
     * for the arc, the ticks and the text center.
     */
    public final RectF arcBounds;
    public double speed;
    public boolean isMetric;
    public ConfigPrefs settings;
    public AppSettings speedRange;
    /**
     * Set in initPaints from the gauge range setting; setSpeed and animateSpeed both cap at it.
     */
    public double maxSpeed;
    public String speedText;
    public String unitText;
    private ValueAnimator speedAnimator;

    static {
        $stable = 0;
    }

    public SpeedView(Context context) {
        super(context);
        this.startAngle = 135.0f;
        this.sweepAngle = 270.0f;
        this.maxSpeed = 100.0;
        this.speedText = "0";
        this.unitText = "";
        this.arcBounds = new RectF();
        initPaints();
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.startAngle = 135.0f;
        this.sweepAngle = 270.0f;
        this.maxSpeed = 100.0;
        this.speedText = "0";
        this.unitText = "";
        this.arcBounds = new RectF();
        initPaints();
    }

    /**
     * Calls initPaints like the other constructors, so the paints, unit text and maxSpeed
     * setting are set before drawing.
     */
    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.startAngle = 135.0f;
        this.sweepAngle = 270.0f;
        this.maxSpeed = 100.0;
        this.speedText = "0";
        this.unitText = "";
        this.arcBounds = new RectF();
        initPaints();
    }

    private final double getSpeed() {
        return this.speed;
    }

    private final double getMaxSpeed() {
        return this.maxSpeed;
    }

    /**
     * Caps at maxSpeed only; onDraw separately clamps the ratio to 0..1 before drawing.
     */
    private final void setSpeed(double speed) {
        this.speed = speed > this.maxSpeed ? this.maxSpeed : speed;
        invalidate();
    }

    private final void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public final void initPaints() {
        this.settings = new ConfigPrefs(getContext());
        this.speedRange = new AppSettings(getContext(), false);
        this.isMetric = this.settings.loadConfigDistanceUnit();
        // Software rendering lets the shadow layer set on progressPaint draw around the arc;
        // hardware-accelerated canvases on older Android versions apply setShadowLayer only to
        // text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Resources.Theme theme = getContext().getTheme();
        int mainColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_emphasis, true).data;
        int accentColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_hover, true).data;
        int descriptionColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_low_emphasis, true).data;
        int accentColor2 = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2);
        Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(getResources().getDimension(R.dimen.gauge_tick_stroke));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(accentColor);
        this.tickPaint = tickPaint;
        Paint minorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickPaint.setStyle(Paint.Style.STROKE);
        minorTickPaint.setStrokeWidth(getResources().getDimension(R.dimen.gauge_tick_stroke) / 2.0f);
        minorTickPaint.setColor(accentColor);
        this.minorTickPaint = minorTickPaint;
        Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(getResources().getDimension(R.dimen.gauge_main_stroke));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(accentColor2);
        // A glow of radius 25 with no offset, in the progress color at alpha 140 out of 255.
        progressPaint.setShadowLayer(25.0f, 0.0f, 0.0f, androidx.core.graphics.ColorUtils.setAlphaComponent(accentColor2, 140));
        this.progressPaint = progressPaint;
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTypeface(Typeface.create(getContext().getString(R.string.font_regular), Typeface.NORMAL));
        valuePaint.setColor(mainColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setLinearText(true);
        valuePaint.setTextSize(getResources().getDimension(R.dimen.standard_width_height));
        this.valuePaint = valuePaint;
        Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTypeface(Typeface.create(getContext().getString(R.string.font_regular), Typeface.NORMAL));
        unitPaint.setColor(descriptionColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setLinearText(true);
        unitPaint.setTextSize(getResources().getDimension(R.dimen.text_14sp));
        this.unitPaint = unitPaint;
        // Within this class, only initPaints sets unitText, so the label reflects the unit
        // preference as it was when the view was built.
        if (this.isMetric) {
            String string = getContext().getText(R.string.frame_speedometer_km).toString();
            this.unitText = string;
        } else if (!this.isMetric) {
            String string2 = getContext().getText(R.string.frame_speedometer_mile).toString();
            this.unitText = string2;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // A null speedRange or setting, or any value outside 0 to 4, falls through every branch to
        // a maximum of 100.
        Integer userGaugeSpeed = this.speedRange != null ? this.speedRange.getUserGaugeSpeed() : null;
        // Gauge range setting 0..4 selects a maximum of 100..300
        if (userGaugeSpeed == null || userGaugeSpeed.intValue() != 0) {
            if (userGaugeSpeed == null || userGaugeSpeed.intValue() != 1) {
                if (userGaugeSpeed == null || userGaugeSpeed.intValue() != 2) {
                    if (userGaugeSpeed == null || userGaugeSpeed.intValue() != 3) {
                        if (userGaugeSpeed == null || userGaugeSpeed.intValue() != 4) {
                            setMaxSpeed(100.0);
                        } else {
                            setMaxSpeed(300.0);
                        }
                    } else {
                        setMaxSpeed(250.0);
                    }
                } else {
                    setMaxSpeed(200.0);
                }
            } else {
                setMaxSpeed(150.0);
            }
        } else {
            setMaxSpeed(100.0);
        }
    }

    /**
     * Same flow as the bar gauge: the text shows the converted value without the cap, and the
     * animation target is capped against the maxSpeed already set in initPaints.
     */
    public final void animateSpeed(float speedCMS, long duration) {
        double clampedSpeed = LocationUtils.convertSpeedToKmh(getContext(), speedCMS);
        double realSpeed = LocationUtils.convertSpeedToKmh(getContext(), speedCMS);
        this.speedText = String.valueOf(realSpeed);
        if (clampedSpeed > this.maxSpeed) {
            clampedSpeed = this.maxSpeed;
        }
        if (this.speedAnimator != null) {
            this.speedAnimator.cancel();
        }
        // Starts from the current speed so a new reading continues from the arc's present sweep,
        // after any running animator has been cancelled.
        ValueAnimator animator = ValueAnimator.ofObject(new GaugeValueEvaluator(1), Double.valueOf(getSpeed()), Double.valueOf(clampedSpeed));
        animator.setDuration(duration);
        animator.setStartDelay(200L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 9));
        animator.start();
        this.speedAnimator = animator;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Handles a draw that happens before onSizeChanged has produced bounds; if the view is
        // still too small, the bounds stay empty.
        if (this.arcBounds.isEmpty()) {
            updateArcBounds();
        }
        canvas.drawArc(this.arcBounds, this.startAngle, this.sweepAngle, false, this.tickPaint);
        float centerX = this.arcBounds.centerX();
        float centerY = this.arcBounds.centerY();
        float radius = this.arcBounds.width() / 2.0f;
        // Ticks extend inward from the arc by 8% of the radius, so a radius of 100 gives 8 px
        // ticks.
        float tickLength = radius * 0.08f;
        int checkpoint = canvas.save();
        // Each tick is drawn at the top of the circle, which is -90 degrees in canvas angles.
        // Rotating by startAngle + 90 (225 here) moves that top point to the start of the sweep.
        canvas.rotate(this.startAngle + 90.0f, centerX, centerY);
        // Draws 25 ticks spread evenly over the sweep
        try {
            int i = 0;
            while (true) {
                // Step of 270 / 24 = 11.25 degrees. With 24 gaps, the first tick lands at the
                // start of the sweep and the last at its end.
                float degree = this.sweepAngle / 24.0f;
                canvas.drawLine(centerX, centerY - radius, centerX, (centerY - radius) + tickLength, this.minorTickPaint);
                canvas.rotate(degree, centerX, centerY);
                if (i != 24) {
                    i++;
                } else {
                    break;
                }
            }
        } finally {
            // Restoring in finally undoes the rotation even if drawing throws, so the progress arc
            // and text are drawn unrotated.
            canvas.restoreToCount(checkpoint);
        }
        // Clamping keeps the progress arc within the dial: 75 of 150 gives 0.5 and a 135-degree
        // sweep, while negative speeds give 0.
        double progressRatio = kotlin.ranges.RangesKt.coerceIn(getSpeed() / getMaxSpeed(), 0.0, 1.0);
        float currentSweep = (float) (this.sweepAngle * progressRatio);
        // At zero speed, nothing is drawn for the progress arc.
        if (!(currentSweep <= 0.0f)) {
            canvas.drawArc(this.arcBounds, this.startAngle, currentSweep, false, this.progressPaint);
        }
        float valueCenterX = this.arcBounds.centerX();
        float valueCenterY = this.arcBounds.centerY();
        Paint paint4 = this.valuePaint;
        Paint paint5 = this.unitPaint;
        // Ascent is negative and descent positive, so their mean is the offset from the baseline
        // to the glyphs' vertical middle; subtracting it centers the speed text on the dial
        // center.
        float textVerticalOffset = (paint4.descent() + paint4.ascent()) / 2.0f;
        float baseScaledY = valueCenterY - textVerticalOffset;
        canvas.drawText(this.speedText, valueCenterX, baseScaledY, paint4);
        // The unit baseline sits 0.7 value-text heights plus one unit-text height below the speed
        // baseline; sizes 48 and 14 put it 47.6 px lower.
        float scaledBase = baseScaledY + (paint4.getTextSize() * 0.7f);
        canvas.drawText(this.unitText, valueCenterX, scaledBase + paint5.getTextSize(), paint5);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds depend on the view's size, so they are rebuilt whenever the size changes.
        updateArcBounds();
    }

    /**
     * Leaves a margin of 1.5 progress stroke widths on each side so the thick arc and its glow
     * fit. With width 300, height 200, stroke 10 and no padding, the diameter is 200 - 30 = 170,
     * left is 65 and top is 15. A null progressPaint counts as zero stroke, and a non-positive
     * diameter returns early, keeping the previous bounds.
     */
    public final void updateArcBounds() {
        float stroke;
        float backgroundStrokeMultiplier = 1.5f;
        Paint paint = this.progressPaint;
        if (paint != null) {
            stroke = paint.getStrokeWidth();
        } else {
            stroke = 0.0f;
        }
        float stroke2 = stroke * backgroundStrokeMultiplier;
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        float diameter = Math.min(width, height) - (stroke2 * 2.0f);
        if (diameter <= 0.0f) {
            return;
        }
        float left = ((width - diameter) / 2.0f) + getPaddingLeft();
        float top = ((height - diameter) / 2.0f) + getPaddingTop();
        this.arcBounds.set(left, top, left + diameter, top + diameter);
    }

    /**
     * True selects the smaller value and unit sizes, and false restores the sizes set in
     * initPaints. Null paints are skipped, and invalidate repaints with the new sizes without
     * changing arcBounds.
     */
    public final void setIsCompat(boolean isCompat) {
        if (isCompat) {
            Paint paint = this.unitPaint;
            if (paint != null) {
                paint.setTextSize(getResources().getDimension(R.dimen.text_10sp));
            }
            Paint paint2 = this.valuePaint;
            if (paint2 != null) {
                paint2.setTextSize(getResources().getDimension(R.dimen.standard_width_height_medium));
            }
            invalidate();
        } else if (!isCompat) {
            Paint paint3 = this.unitPaint;
            if (paint3 != null) {
                paint3.setTextSize(getResources().getDimension(R.dimen.text_14sp));
            }
            Paint paint4 = this.valuePaint;
            if (paint4 != null) {
                paint4.setTextSize(getResources().getDimension(R.dimen.standard_width_height));
            }
            invalidate();
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final void setLabelConverter(LabelConverter converter) {
    }

    /** The label of a gauge value; CarGaugeFragment gives the rounded speed. */
    public interface LabelConverter {
        String getLabelFor(double progress, double maxProgress);
    }

    /**
     * Expects the Double produced by the ofObject animator in animateSpeed and applies it through
     * setSpeed, so the cap and redraw happen.
     */
    public static void applyAnimatedSpeed(SpeedView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setSpeed(((Double) animatedValue).doubleValue());
    }
}
