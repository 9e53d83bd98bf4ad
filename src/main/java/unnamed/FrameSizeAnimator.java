/*
 * Update listener for a ValueAnimator that animates an integer size. Each frame writes the current
 * value into either the height or the width of the FrameLayout's ConstraintLayout params, chosen
 * by animateHeight, and sets the params again so the view lays out anew.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout frameLayout;
    public final boolean animateHeight;
    public final ValueAnimator valueAnimator;

    public FrameSizeAnimator(FrameLayout frameLayout, boolean animateHeight, ValueAnimator valueAnimator) {
        this.frameLayout = frameLayout;
        this.animateHeight = animateHeight;
        this.valueAnimator = valueAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // A null animator or null layout params throws a NullPointerException before any size is
        // changed.
        animator.getClass();
        ViewGroup.LayoutParams layoutParams = this.frameLayout.getLayoutParams();
        layoutParams.getClass();
        // The frame must sit inside a ConstraintLayout; any other parent's params make this cast
        // throw a ClassCastException.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams2 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams;
        if (!this.animateHeight) {
            if (!this.animateHeight) {
                // The value comes from the stored valueAnimator, not the animator argument, and
                // must be an Integer, as ValueAnimator.ofInt produces.
                layoutParams2.width = ((Integer) this.valueAnimator.getAnimatedValue()).intValue();
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            layoutParams2.height = ((Integer) this.valueAnimator.getAnimatedValue()).intValue();
        }
        // setLayoutParams requests a new layout, which makes the new size take effect on screen.
        this.frameLayout.setLayoutParams(layoutParams2);
    }
}
