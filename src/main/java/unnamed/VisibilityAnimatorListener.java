/*
 * Animator listener that toggles the owner's controller animating flag: type 0 sets it true when
 * an animation starts, and type 1 sets it false when one ends. Each type ignores the other event,
 * so one instance covers only one edge of an animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int animationType;
    public final SearchFieldFragment owner;

    public VisibilityAnimatorListener(SearchFieldFragment owner, int i) {
        this.animationType = i;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.animationType) {
            case 1:
                this.owner.controller.setAnimating(false);
                break;
            default:
                // Any other type does only what AnimatorListenerAdapter does, which is nothing.
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.animationType) {
            case 0:
                this.owner.controller.setAnimating(true);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
