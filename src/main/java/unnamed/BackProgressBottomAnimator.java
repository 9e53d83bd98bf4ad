/*
 * Shrinks a view toward its bottom edge as back-gesture progress grows, and animates it back to
 * full size. applyBackProgress sets the scales directly from a progress value. createResetAnimator
 * returns an AnimatorSet that brings every scale applyBackProgress touches back to 1. Both use the
 * view and interpolator inherited from BackAnimationHelper.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dradabex.R;

public final class BackProgressBottomAnimator extends BackAnimationHelper {
    /**
     * Largest shrink in pixels that full progress takes off the width and the height, read from
     * dimension resources once at construction.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressBottomAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createResetAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        float[] fArr = new float[1];
        fArr[0] = 1.0f;
        float[] fArr2 = new float[1];
        fArr2[0] = 1.0f;

        View view = this.view;
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, fArr), ObjectAnimator.ofFloat(view, View.SCALE_Y, fArr2)});
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f})});
            }
        }
        animatorSet.setInterpolator(new EaseOutInterpolator(1));
        return animatorSet;
    }

    public final void applyBackProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // A view that has not been laid out has zero size, and dividing by it would give infinite
        // ratios, so progress is ignored until it has a size.
        if (!(width <= 0.0f || height <= 0.0f)) {
            float f3 = this.maxScaleXDistance / width;
            float f4 = this.maxScaleYDistance / height;
            // Example: a 48 px max distance on a 480 px wide view gives f3 = 0.1, so interpolation
            // 1 yields scaleX 0.9 and interpolation 0.5 yields 0.95.
            float f5 = 1.0f - AnimationMath.lerp(0.0f, f3, interpolation);
            float f6 = 1.0f - AnimationMath.lerp(0.0f, f4, interpolation);
            if (!Float.isNaN(f5) && !Float.isNaN(f6)) {
                view.setScaleX(f5);
                view.setPivotY(height);
                view.setScaleY(f6);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        childAt.setPivotY((float) (-childAt.getTop()));
                        // Each child is pivoted on the parent's top edge and scaled by f5/f6, so
                        // its net vertical scale is f6 * f5/f6 = f5, matching the horizontal scale
                        // and keeping content undistorted.
                        childAt.setScaleY(f6 != 0.0f ? f5 / f6 : 1.0f);
                    }
                }
            }
        }
    }
}
