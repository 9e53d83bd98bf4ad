/*
 * Forwards global-layout callbacks to a listener held only through a WeakReference, so this
 * wrapper does not keep the listener reachable. Once the listener has been collected, the next
 * callback removes this wrapper from the view's observer, if the view is still reachable and the
 * observer alive. Callbacks arrive only after register has been called.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends Task4 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onGlobalLayout() {
        var listener = (ViewTreeObserver.OnGlobalLayoutListener) this.listenerRef.get();
        if (listener != null) {
            listener.onGlobalLayout();
            return;
        }
        // The view comes from the inherited viewReference. A collected view or a dead observer
        // skips removal, because calling a dead ViewTreeObserver throws IllegalStateException.
        var view = (View) ((WeakReference) viewReference).get();
        ViewTreeObserver viewTreeObserver = null;
        if (view != null) {
            var viewTreeObserver2 = view.getViewTreeObserver();
            if (viewTreeObserver2 != null && viewTreeObserver2.isAlive()) {
                viewTreeObserver = viewTreeObserver2;
            }
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Adds this wrapper, not the wrapped listener, so the collected-listener cleanup in
     * onGlobalLayout can run.
     */
    public final void register(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

}
