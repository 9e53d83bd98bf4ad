/*
 * Drives a View's property animator through a weak reference, so holding the wrapper doesn't keep
 * the view alive. Every method looks the view up first and does nothing once the view has been
 * collected. Each call goes through view.animate(), which returns the same animator each time, so
 * settings made in separate calls combine.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            // Setting a target starts the animation on the next frame unless it is cancelled
            // first.
            view.animate().alpha(alpha);
        }

    }

    public final void cancelAnimation() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }

    public final void setDuration(long duration) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

    }

    public final void setListener(AnimationCallback callback) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            if (callback != null) {
                // A non-null callback is adapted to an animator listener; null clears any listener
                // set earlier.
                view.animate().setListener(new AnimatorListenerBridge(3, callback, view));
            } else {
                view.animate().setListener(null);
            }
        }

    }

    public final void setTranslationY(float translationY) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }

    }
}
