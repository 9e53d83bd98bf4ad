/*
 * Adapts the platform Animatable2 animation callback to an AnimationListener. Each start and end
 * event goes to the wrapped listener with the same Drawable.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final AnimationListener callback;

    public AnimationCallbackAdapter(final AnimationListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(final Drawable d) {
        this.callback.onEnd(d);
    }

    @Override
    public final void onAnimationStart(final Drawable d) {
        this.callback.onStart(d);
    }
}
