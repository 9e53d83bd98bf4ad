/*
 * Animator listener that copies each animated value onto a view's vertical translation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    // Selects which of the merged bodies runs
    public final int variant;

    public TranslationYUpdater(View view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        // Both variants do the same thing: the animated value must be a non-null Float, and a null
        // value throws NullPointerException through the getClass check.
        switch (this.variant) {
            case 0:
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                view.setTranslationY((Float) animatedValue);
                return;
            default:
                valueAnimator.getClass();
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                animatedValue2.getClass();
                view.setTranslationY((Float) animatedValue2);
                return;
        }
    }
}
