/*
 * Exposes a drawable value as an animatable float. With kind 0 the value is an IndicatorDrawable's
 * fraction scaled to units of 10000. Setting it also decides whether the indicator's amplitude
 * should animate toward 1 or 0. For any other kind, get and set pass straight to MaterialButton.c
 * and MaterialButton.d. The only constructor sets kind to 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonFractionProperty
extends DrawableFloatProperty {
    // 0 drives an IndicatorDrawable, any other value a MaterialButton.
    public final int kind;

    public ButtonFractionProperty() {
        this.kind = 0;
    }

    @Override
    public final float getFraction(Drawable drawable) {
        switch (this.kind) {
            case 0:
                // The state keeps the fraction unscaled, so the property reads it times 10000; for
                // example, 0.25 is reported as 2500.
                return ((IndicatorDrawable)drawable).state.fraction * 10000.0f;
            default:
                return MaterialButton.c((MaterialButton)((Object)drawable));
        }
    }

    @Override
    public final void setFraction(Drawable drawable, float f) {
        switch (this.kind) {
            case 0: {
                IndicatorDrawable indicatorDrawable = (IndicatorDrawable)drawable;
                // This reverses the scaling in getFraction, so 2500 is stored as 0.25;
                // invalidateSelf then redraws with the new fraction.
                indicatorDrawable.state.fraction = f / 10000.0f;
                indicatorDrawable.invalidateSelf();
                // The level is truncated before the range test, so 8000.9 is compared as 8000.
                int level = (int)f;
                IndicatorSpec spec = indicatorDrawable.spec;
                // All the amplitude handling below is skipped unless the spec reports it is
                // enabled.
                if (spec.isEnabled(true)) {
                    Context context = indicatorDrawable.context;
                    // The first enabled call resolves both interpolators from theme attributes,
                    // with LINEAR as fallback, and builds one 500 ms animator from 0 to 1; later
                    // calls reuse them.
                    if (indicatorDrawable.amplitudeAnimator == null) {
                        LinearInterpolator linear = Interpolators.LINEAR;
                        indicatorDrawable.standardInterpolator = MotionResolver.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                        indicatorDrawable.accelerateInterpolator = MotionResolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
                        (indicatorDrawable.amplitudeAnimator = new ValueAnimator()).setDuration(500L);
                        indicatorDrawable.amplitudeAnimator.setFloatValues(0.0f, 1.0f);
                        indicatorDrawable.amplitudeAnimator.setInterpolator(null);
                        indicatorDrawable.amplitudeAnimator.addUpdateListener(new UpdateListener(indicatorDrawable, 2));
                    }
                    float position = level;
                    float target;
                    // The bounds are inclusive. With startFraction 0.2 and endFraction 0.8 the
                    // window is 2000 to 8000, so level 5000 targets 1 and level 9000 targets 0.
                    if (position >= spec.startFraction * 10000.0f && position <= spec.endFraction * 10000.0f) {
                        target = 1.0f;
                    } else {
                        target = 0.0f;
                    }
                    float current = indicatorDrawable.targetAmplitude;
                    ValueAnimator animator = indicatorDrawable.amplitudeAnimator;
                    // Only a change of target starts an animation; a running one is cancelled
                    // first so start or reverse begins from a known state.
                    if (target != current) {
                        if (animator.isRunning()) {
                            indicatorDrawable.amplitudeAnimator.cancel();
                        }
                        indicatorDrawable.targetAmplitude = target;
                        // A rise to 1 plays the animator forward with the standard interpolator; a
                        // fall to 0 plays it in reverse with the accelerate interpolator.
                        if (target == 1.0f) {
                            indicatorDrawable.activeInterpolator = indicatorDrawable.standardInterpolator;
                            indicatorDrawable.amplitudeAnimator.start();
                        } else {
                            indicatorDrawable.activeInterpolator = indicatorDrawable.accelerateInterpolator;
                            indicatorDrawable.amplitudeAnimator.reverse();
                        }
                    } else if (!animator.isRunning()) {
                        indicatorDrawable.state.amplitudeFraction = target;
                        indicatorDrawable.invalidateSelf();
                    }
                }
                return;
            }
            default:
                MaterialButton.d((MaterialButton)((Object)drawable), f);
                return;
        }
    }
}
