/*
 * Linearly interpolates between two boxed double values for an Android property animation. Both
 * branches of the kind switch compute the same value, so kind does not change the result.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.dradabex.ui.custom.gauge.SpeedTopView;
import com.dradabex.ui.custom.gauge.SpeedView;

public final class GaugeValueEvaluator implements TypeEvaluator
{
    public final int kind;

    public GaugeValueEvaluator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(float degrees, final Object startValue, final Object endValue) {
        switch (this.kind) {
            case 0: {
                final double doubleValue = (double)startValue;
                // With start 10.0, end 30.0 and fraction 0.25, this returns (30 - 10) * 0.25 + 10
                // = 15.0. Both values must be Double, or the casts throw ClassCastException.
                return ((double)endValue - doubleValue) * degrees + doubleValue;
            }
            default: {
                final double doubleValue2 = (double)startValue;
                return ((double)endValue - doubleValue2) * degrees + doubleValue2;
            }
        }
    }
}
