/*
 * Draws a vertical fill bar in the left half of the view, with the speed text and a unit label to
 * its right; the fill height tracks an animated speed. The constructors call initPaints, which
 * reads the distance-unit preference and creates the gauge range settings object once, then builds
 * the paints. animateSpeed converts a raw speed, sets the displayed text immediately, and animates
 * the stored speed from its current value toward the capped target. applyAnimatedSpeed passes an
 * animator's Double value to setSpeed. On every draw, onDraw picks the unit label and maxSpeed
 * from the stored settings before it paints.
 */
package com.dradabex.ui.custom.gauge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dradabex.R;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.AppSettings;
import unnamed.GaugeValueEvaluator;
import unnamed.LayoutProvider2;
import unnamed.LocationUtils;
import unnamed.ThemeAttributes;
import com.dradabex.extension.preference.ConfigPrefs;

public final class SpeedTopView extends View {
    public static final int $stable;
    public ConfigPrefs settings;
    /**
     * Read only once, in initPaints; onDraw picks the km or mile label from it.
     */
    public boolean isMetric;
    public double speed;
    /**
     * Holds the gauge range setting, which onDraw reads on every draw to choose maxSpeed.
     */
    public AppSettings speedRange;
    public Paint valuePaint;
    public Paint unitPaint;
    public Paint backgroundPaint;
    public Paint progressPaint;
    /**
     * Starts at 100 and is replaced from the gauge range setting in each onDraw, so an
     * animateSpeed call made before the first draw caps against 100.
     */
    public double maxSpeed;
    /**
     * Set from String.valueOf on a double, so it includes a decimal part, such as "42.0".
     */
    public String speedText;
    public String unitText;
    private ValueAnimator speedAnimator;

    static {
        $stable = 0;
    }

    public SpeedTopView(Context context) {
        super(context);
        this.maxSpeed = 100.0;
        this.speedText = "0";
        this.unitText = "";
        initPaints();
    }

    public SpeedTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxSpeed = 100.0;
        this.speedText = "0";
        this.unitText = "";
        initPaints();
    }

    /**
     * Like the other constructors, this one runs initPaints to set up the settings, range and
     * paints.
     */
    public SpeedTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxSpeed = 100.0;
        this.speedText = "0";
        this.unitText = "";
        initPaints();
    }

    private final double getSpeed() {
        return this.speed;
    }

    private final double getMaxSpeed() {
        return this.maxSpeed;
    }

    /**
     * Caps at maxSpeed but sets no lower bound; invalidate schedules the redraw that moves the
     * fill.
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
        Resources.Theme theme = getContext().getTheme();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int mainColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_emphasis, true).data;
        paint.setTypeface(Typeface.create(getContext().getString(R.string.font_regular), Typeface.NORMAL));
        paint.setColor(mainColor);
        paint.setLinearText(true);
        paint.setTextSize(getResources().getDimension(R.dimen.text_16sp));
        this.valuePaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        int descriptionColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_low_emphasis, true).data;
        paint2.setTypeface(Typeface.create(getContext().getString(R.string.font_regular), Typeface.NORMAL));
        paint2.setColor(descriptionColor);
        paint2.setTextSize(getResources().getDimension(R.dimen.text_10sp));
        paint2.setLinearText(true);
        this.unitPaint = paint2;
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        int mainColor2 = ThemeAttributes.resolveAttribute(theme, R.attr.color_hover, true).data;
        paint3.setColor(mainColor2);
        paint3.setStyle(Paint.Style.FILL);
        this.backgroundPaint = paint3;
        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        int colorId = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2);
        paint4.setColor(colorId);
        paint4.setStyle(Paint.Style.FILL);
        this.progressPaint = paint4;
    }

    /**
     * The text uses the converted value without the cap, while the animation target is capped at
     * maxSpeed. For example, a converted 130 with a maximum of 100 shows "130.0" but fills the bar
     * completely.
     */
    public final void animateSpeed(float speedCMS, long duration) {
        double clampedSpeed = LocationUtils.convertSpeedToKmh(getContext(), speedCMS);
        double realSpeed = LocationUtils.convertSpeedToKmh(getContext(), speedCMS);
        this.speedText = String.valueOf(realSpeed);
        if (clampedSpeed > this.maxSpeed) {
            clampedSpeed = this.maxSpeed;
        }
        // Stops any running animation so that only one animator updates speed.
        if (this.speedAnimator != null) {
            this.speedAnimator.cancel();
        }
        // Starts from the current speed, so a new reading during an animation continues from the
        // bar's present height.
        ValueAnimator animator = ValueAnimator.ofObject(new GaugeValueEvaluator(0), Double.valueOf(getSpeed()), Double.valueOf(clampedSpeed));
        animator.setDuration(duration);
        // Each run waits 200 ms before the value begins to change.
        animator.setStartDelay(200L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 8));
        animator.start();
        this.speedAnimator = animator;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String string;
        super.onDraw(canvas);
        // The unit label is rebuilt from isMetric on every draw.
        if (this.isMetric) {
            string = getContext().getText(R.string.frame_speedometer_km).toString();
        } else {
            if (this.isMetric) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            string = getContext().getText(R.string.frame_speedometer_mile).toString();
        }
        this.unitText = string;
        AppSettings appSettings = this.speedRange;
        // A null speedRange or setting, or any value outside 0 to 4, falls through every branch to
        // a maximum of 100.
        Integer userGaugeSpeed = appSettings != null ? appSettings.getUserGaugeSpeed() : null;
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
        // Integer division happens before the float conversion, so an odd width such as 101 gives
        // a bar 50 pixels wide.
        float halfWidth = getWidth() / 2;
        canvas.drawRect(0.0f, 0.0f, halfWidth, getHeight(), this.backgroundPaint);
        // Fill height proportional to speed / maxSpeed
        float fillDivisor = (float) (100.0 / (getSpeed() / getMaxSpeed() * 100.0));
        float fillTop = getHeight() - getHeight() / fillDivisor;
        canvas.drawRect(0.0f, fillTop, getWidth() / 2, getHeight(), this.progressPaint);
        String str = this.speedText;
        // Text starts 20 px right of the bar's edge and is left-aligned, since these paints keep
        // the default alignment. The unit label is drawn one value-text height below the speed.
        float centerX = (getWidth() / 2) + 20.0f;
        float centerY = getHeight() / 2;
        canvas.drawText(str, centerX, centerY, this.valuePaint);
        String str2 = this.unitText;
        float centerX2 = (getWidth() / 2) + 20.0f;
        float centerY2 = getHeight() / 2;
        float y = centerY2 + this.valuePaint.getTextSize();
        canvas.drawText(str2, centerX2, y, this.unitPaint);
    }

    /**
     * Expects a Double, which is what the ofObject animator with Double endpoints in animateSpeed
     * produces, and applies it through setSpeed so the cap and redraw happen.
     */
    public static void applyAnimatedSpeed(SpeedTopView view, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        view.setSpeed(((Double) animatedValue).doubleValue());
    }
}
