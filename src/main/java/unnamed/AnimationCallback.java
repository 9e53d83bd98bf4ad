/*
 * Reacts to an animation tick according to type. Types 0, 1 and 2 mark the AnimationTarget as
 * ready. Any other type keeps a DrawableAnimator's visible flag in step with whether its animator
 * has finished.
 */
package unnamed;

public final class AnimationCallback implements KeyframeListener {
    public final int type;
    public final Object target;

    public AnimationCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimation() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AnimationTarget) obj).ready = true;
                return;
            case 1:
                ((AnimationTarget) obj).ready = true;
                return;
            case 2:
                ((AnimationTarget) obj).ready = true;
                return;
            default:
                DrawableAnimator drawableAnimator = (DrawableAnimator) obj;
                // The drawable counts as visible only at progress exactly 1.0f, so 0.99f still
                // counts as hidden. invalidateSelf runs only when the flag flips, which avoids
                // redundant redraws.
                boolean z = drawableAnimator.animator.getProgress() == 1.0f;
                if (z != drawableAnimator.visible) {
                    drawableAnimator.visible = z;
                    drawableAnimator.drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
