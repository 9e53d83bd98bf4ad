/*
 * Runnable that performs one UI action chosen by its type code, casting the target to the class
 * that code expects. Code 14 shows the map view of a map fragment and requests layout for it. It
 * then posts a code 15 instance for that view, which logs the view's size and invalidates it
 * again. Any unlisted code throws NoWhenBranchMatchedException when run.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.dradabex.service.location.navigation.OsmMapAdapter;
import com.dradabex.service.location.navigation.OsmMapFragment;
import com.dradabex.ui.shared.navbar.NavbarFragment;


import org.osmdroid.views.MapView;

public final class PostedAction implements Runnable {
    public final int type;
    public final Object target;

    public PostedAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 2:
                ((ScrollView) this.target).fullScroll(View.FOCUS_DOWN);
                break;
            case 9:
                ((CardView) this.target).setVisibility(View.GONE);
                break;
            case 14: {
                View mapView = ((OsmMapFragment) this.target).getMapView();
                // No map view exists yet, so nothing is shown or scheduled.
                if (mapView == null) {
                    return;
                }

                // A second invalidate follows 100 ms later once layout has run.
                mapView.setVisibility(View.VISIBLE);
                mapView.requestLayout();
                mapView.invalidate();
                mapView.postDelayed(new PostedAction(mapView, 15), 100L);
                break;
            }
            case 15: {
                // The target here is the view posted by code 14, and it must be an osmdroid
                // MapView for this cast to succeed.
                MapView mapView = (MapView) this.target;
                Log.d("OSM", "Delayed refresh - MapView size: " + mapView.getWidth() + "x" + mapView.getHeight());
                mapView.invalidate();
                break;
            }
            case 19: {
                PremiumUnlockFragment fragment = (PremiumUnlockFragment) this.target;
                // requestId is read when the action runs, not when it was posted.
                fragment.handleAdReady(fragment.requestId, false);
                break;
            }
            case 21:
                ((DispatchTask) this.target).invoke();
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

    }
}
