/*
 * Attach-state listener whose behaviour depends on kind. Kind 0 logs every attach and detach of a
 * map view. Any other kind requests insets once on the first attach and then unregisters itself.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class MapViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public MapViewAttachListener(int kind) {
        this.kind = kind;
    }

    private final void logAttach(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException on a null view before anything is logged.
                view.getClass();
                Log.d("OsmMapFragment", "MapView attached to window");
                return;
            default:
                // Removing itself before requesting insets makes this a one-shot listener, so
                // later attaches do nothing.
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                view.getClass();
                Log.d("OsmMapFragment", "MapView detached from window");
                return;
            default:
                return;
        }
    }
}
