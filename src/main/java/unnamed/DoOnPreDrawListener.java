/*
 * Hooks a view's pre-draw pass and its attach state with one listener object. The pre-draw
 * callback drops both registrations before running the action, while detaching drops them without
 * running it. The stored observer is replaced on each attach, and removal falls back to the view's
 * current observer once the stored one is no longer alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs an action once before the next draw of a view, then unregisters itself. */
public final class DoOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTreeObserver observer;
    public final View view;
    public final Runnable runnable;

    public static void addPreDrawAction(final View view, final Runnable smartCheckThread) {
        if (view != null) {
            final DoOnPreDrawListener onPreDrawListener = new DoOnPreDrawListener(view, smartCheckThread);
            view.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
            view.addOnAttachStateChangeListener(onPreDrawListener);
            return;
        }
        // A null view registers nothing and is reported through Checks.reportNull.
        Checks.reportNull("view == null");
    }

    public DoOnPreDrawListener(final View view, final Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.runnable = runnable;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.runnable.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
