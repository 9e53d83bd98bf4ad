/*
 * Listens to an animation on one view. While the animation runs, the view is moved onto a hardware
 * layer if it has overlapping rendering and no layer yet, and the layer type is restored when the
 * animation ends. Transition alpha is reset to 1 on cancel and on a forward end. onPause saves the
 * view's current alpha in a view tag, and onResume clears that tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dradabex.R;

public final class FadeTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * Set only when onAnimationStart changed the layer type, so onAnimationEnd undoes only its own
     * change.
     */
    public boolean layerChanged = false;
    public final View targetView;

    public FadeTransitionListener(View view) {
        this.targetView = view;
    }

    @Override
    public final void onPause() {
        View view = this.targetView;
        // Visibility 0 is View.VISIBLE. Views that are not visible store an alpha of 0 rather than
        // their actual transition alpha.
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? ViewUtils.impl.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
    }

    @Override
    public final void onResume() {
        this.targetView.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils.impl.setTransitionAlpha(this.targetView, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        boolean layerChanged = this.layerChanged;
        View view = this.targetView;
        if (layerChanged) {
            // Layer type 0 is LAYER_TYPE_NONE, restoring the state that existed before
            // onAnimationStart.
            view.setLayerType(0, null);
        }
        // A reversed end leaves the transition alpha as the animation left it.
        if (isReverse) {
            return;
        }
        ViewUtilsImpl viewUtilsImpl = ViewUtils.impl;
        viewUtilsImpl.setTransitionAlpha(view, 1.0f);
        viewUtilsImpl.getClass();
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        throw null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.targetView;
        // Layer type 2 is LAYER_TYPE_HARDWARE. It is applied only when the view draws overlapping
        // content and has no layer of its own.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The single-argument end is treated as a forward (non-reversed) end.
        onAnimationEnd(animator, false);
    }
}
