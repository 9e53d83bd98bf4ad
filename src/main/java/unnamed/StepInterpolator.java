/*
 * Maps animation progress onto stepCount steps whose lengths are in steps, on a scale of duration.
 * With duration 100, steps {30, 70} and input 0.5, x is 50, the first step leaves x at 20 and
 * count at 1, and the result is 1/2 + 20/100 = 0.7.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class StepInterpolator implements TimeInterpolator
{
    public int steps[];
    public int duration;
    public int stepCount;

    @Override
    public final float getInterpolation(float input)
    {
        int x = (int) (input * duration + 0.5F);
        int stepCount = this.stepCount;
        int[] steps = this.steps;
        int count;

        // Find the step the elapsed time falls into
        for (count = 0; count < stepCount; count++)
        {
            int step = steps[count];
            if (x < step)
            {
                break;
            }
            x -= step;
        }

        // With stepCount 0 the float division 0/0 gives NaN.
        return (float) count / stepCount + ((count < stepCount) ? (float) x / duration :
                                                            0.0F);

    }
}
