/*
 * Handles the end of a fragment animator. It tells the container that the view's transition is
 * over, and when isFinalHide is set it applies the operation's finalState to the view. It then
 * marks the effect complete and logs the end when FragmentManager verbose logging is on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final TransitionController transitionHolder;
    public final View transitionView;
    public final boolean isFinalHide;
    public final EffectOperation operation;
    public final FragmentAnimationLoader effectCompletion;

    public FragmentTransitionListener(TransitionController transitionHolder, View view, boolean isFinalHide, EffectOperation operation, FragmentAnimationLoader effectCompletion) {
        this.transitionHolder = transitionHolder;
        this.transitionView = view;
        this.isFinalHide = isFinalHide;
        this.operation = operation;
        this.effectCompletion = effectCompletion;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        ViewGroup viewGroup = this.transitionHolder.container;
        View view = this.transitionView;
        // The container's transition is ended before any state is applied to the view.
        viewGroup.endViewTransition(view);
        if (this.isFinalHide) {
            EffectOperation op = this.operation;
            int state = op.finalState;
            view.getClass();
            MessageJoiner.applyState(view, state);
        }
        // complete() runs whether or not the final state was applied.
        this.effectCompletion.complete();
        // 2 is Log.VERBOSE, matching the Log.v call below.
        if (FragmentManagerHost.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
