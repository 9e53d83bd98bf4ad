/*
 * Drives an AnimationDrawable's frame index with an ObjectAnimator whose pacing follows each
 * frame's own duration. The constructor fills a StepInterpolator with per-frame durations, in
 * playback order, and uses their sum as the animator length. The start, stop and reset overrides
 * map to the animator's start, cancel and reverse, and isEnabled reports the reversedOut flag.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationController extends NodeUtils2 {
    public final boolean reversed;
    public final ObjectAnimator animator;

    public FrameAnimationController(AnimationDrawable drawable, boolean reversedIn, boolean reversedOut) {
        int frames = drawable.getNumberOfFrames();
        // With 4 frames and reversedIn set, the animation runs from index 3 down to 0; otherwise
        // it runs from 0 to 3.
        int from = reversedIn ? (frames - 1) : 0;
        int to = reversedIn ? 0 : (frames - 1);

        StepInterpolator interpolator = new StepInterpolator();
        int stepCount = drawable.getNumberOfFrames();
        interpolator.stepCount = stepCount;

        // The array is reallocated only when missing or too short, so it may be longer than
        // stepCount; only the first stepCount slots are filled.
        if (interpolator.steps == null || interpolator.steps.length < stepCount) {
            interpolator.steps = new int[stepCount];
        }

        int durationAccum = 0;
        int[] steps = interpolator.steps;
        int frameIndex = 0;

        while (frameIndex < stepCount) {
            // When reversed, slot 0 takes the last frame's duration, so steps stay in playback
            // order: durations 100, 200, 300 become 300, 200, 100, with a total of 600.
            int duration = drawable.getDuration(reversedIn ? stepCount - frameIndex - 1 : frameIndex);
            steps[frameIndex] = duration;
            durationAccum += duration;
            frameIndex++;
        }

        interpolator.duration = durationAccum;

        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[] {from, to});
        // Starting this animator cancels any other running ObjectAnimator on the same drawable and
        // property.
        animator.setAutoCancel(true);
        animator.setDuration((long) interpolator.duration);
        animator.setInterpolator(interpolator);

        this.reversed = reversedOut;
        this.animator = animator;
    }

    @Override
    public final boolean isEnabled() {
        return this.reversed;
    }

    @Override
    public final void reset() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
    }
}
