/*
 * Resolves and caches the enter or exit animation for a fragment in an operation, wrapping either
 * a view Animation or an Animator in TrackState2. An explicit enter, exit, pop-enter or pop-exit
 * resource on the fragment comes first. When none is set, a transition code is mapped to built-in
 * animators or theme attributes. Loading clears the fragment's animation settings, so the result
 * is computed once and later calls return the cached value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dradabex.R;

/**
 * Holds the enter/exit direction and the cached result of loadAnimation; the constructor passes
 * code 5 to OperationInfo.
 */
public final class FragmentAnimationLoader extends OperationInfo {

    public final boolean enter;
    /**
     * Set after the first load so that a null result is cached too and not recomputed.
     */
    public boolean animationResolved;
    public TrackState2 animation;

    public FragmentAnimationLoader(FragmentOperation effect, OperationSignal signal, boolean isEntering) {
        super(5, effect, signal);
        this.enter = isEntering;
    }

    public final TrackState2 loadAnimation(final Context context) {
        if (this.animationResolved) {
            return this.animation;
        }
        final FragmentOperation effect = (FragmentOperation) this.operation;
        final BaseFragment3 fragment = effect.fragment;
        // A final state of 2 selects the pop variants of the enter and exit resources.
        final boolean isPop = effect.finalState == 2;
        final FragmentAnimInfo anim = fragment.animInfo;
        final int transition = anim == null ? 0 : anim.transition;
        int animationRes = 0;
        if (this.enter) {
            if (isPop) {
                animationRes = anim != null ? anim.popEnterAnim : 0;
            } else {
                animationRes = anim != null ? anim.enterAnim : 0;
            }
        } else {
            if (isPop) {
                animationRes = anim != null ? anim.popExitAnim : 0;
            } else {
                animationRes = anim != null ? anim.exitAnim : 0;
            }
        }
        // Runs only after the resource ids have been copied into locals, because clearing first
        // would lose them.
        fragment.setAnimations(0, 0, 0, 0);
        final ViewGroup viewGroup = fragment.container;
        // Removes the visible-removing tag from the container if one is set.
        if (viewGroup != null && viewGroup.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.container.setTag(R.id.visible_removing_fragment_view_tag, (Object) null);
        }
        TrackState2 result = null;
        final ViewGroup viewGroup2 = fragment.container;
        // A container that runs its own layout transition gets no animation
        if (viewGroup2 == null || viewGroup2.getLayoutTransition() == null) {
            // Transition codes are consulted only when no explicit resource was set; for example,
            // transition 4099 with enter true gives R.animator.fragment_fade_enter.
            if (animationRes == 0 && transition != 0) {
                int styleId = 0;
                switch (transition) {
                    case 4097: {
                        styleId = this.enter ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                        break;
                    }
                    case 8194: {
                        styleId = this.enter ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                        break;
                    }
                    case 8197: {
                        styleId = this.enter
                                ? ThemeAttrs.resolveResourceId(context, android.R.attr.activityCloseEnterAnimation)
                                : ThemeAttrs.resolveResourceId(context, android.R.attr.activityCloseExitAnimation);
                        break;
                    }
                    case 4099: {
                        styleId = this.enter ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                        break;
                    }
                    case 4100: {
                        styleId = this.enter
                                ? ThemeAttrs.resolveResourceId(context, android.R.attr.activityOpenEnterAnimation)
                                : ThemeAttrs.resolveResourceId(context, android.R.attr.activityOpenExitAnimation);
                        break;
                    }
                    default: {
                        styleId = -1;
                        break;
                    }
                }
                animationRes = styleId;
            }
            if (animationRes != 0) {
                // Resources of type anim are tried as view Animations first; any other type goes
                // straight to AnimatorInflater.
                final boolean animatorPreIcs = "anim".equals(context.getResources().getResourceTypeName(animationRes));
                boolean loaded = false;
                if (animatorPreIcs) {
                    try {
                        final Animation animation = AnimationUtils.loadAnimation(context, animationRes);
                        if (animation != null) {
                            result = new TrackState2(animation);
                        }
                        // Set even when loadAnimation returns null, so the Animator attempt is
                        // skipped.
                        loaded = true;
                    }
                    catch (Resources.NotFoundException ex2) {
                        // A missing resource is rethrown rather than retried as an Animator.
                        throw ex2;
                    }
                    catch (RuntimeException ex) {
                        // fall through and try it as an Animator
                    }
                }
                if (!loaded) {
                    try {
                        final Animator animator = AnimatorInflater.loadAnimator(context, animationRes);
                        if (animator != null) {
                            result = new TrackState2(animator);
                        }
                    }
                    catch (RuntimeException ex3) {
                        // An anim-typed resource has already failed as an Animation, so the
                        // Animator failure is final; any other type is retried as an Animation.
                        if (animatorPreIcs) {
                            throw ex3;
                        }
                        final Animation animation2 = AnimationUtils.loadAnimation(context, animationRes);
                        if (animation2 != null) {
                            result = new TrackState2(animation2);
                        }
                    }
                }
            }
        }
        // The cache is filled even when no animation was found.
        this.animation = result;
        this.animationResolved = true;
        return result;
    }

}
