package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    // Selects which of the merged bodies runs
    public final int variant;

    public TranslationYUpdater(View view2, int i) {
        this.variant = i;
        this.view = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.variant;
        View view2 = this.view;
        switch (i) {
            case 0:
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                view2.setTranslationY((Float) animatedValue);
                return;
            default:
                valueAnimator.getClass();
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                animatedValue2.getClass();
                view2.setTranslationY((Float) animatedValue2);
                return;
        }
    }
}
