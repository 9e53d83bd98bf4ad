/*
 * Runs one deferred UI step on a NavigationMapFragment, chosen by an integer action fixed at
 * construction. Actions 0 to 8 smoothly scroll the filter bar's horizontal scroll view to one item
 * or card, 9 moves the map camera onto the current location, and 10 and every other value hide a
 * label and show an icon in the control panel. The fragment's bindings and map are read only when
 * run() executes, so they must exist by then.
 */
package unnamed;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.model.LatLng;

public final class DelayedAction implements Runnable {
    /**
     * Action code; only 0 to 10 have their own cases, and every other value, negative ones
     * included, takes the default branch.
     */
    public final int action;
    /**
     * Held fragment whose views and map are looked up inside run(), not here.
     */
    public final NavigationMapFragment target;

    public DelayedAction(NavigationMapFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override public final void run() {
        NavigationMapFragment t = this.target;
        // Scroll targets by action: 0 fourthItem, 1 fifthCard, 2 thirdCard, 3 secondItem, 4
        // fourthCard, 5 firstItem, 6 firstCard, 7 thirdItem, 8 secondCard.
        switch (this.action) {
            case 0: {
                NavFilterBinding ml = t.mapLayout;
                // getClass() throws NullPointerException here when the binding is null, before any
                // view is touched.
                ml.getClass();
                // The scroll view comes from mapLayout while the item comes from shortcutPanel;
                // both are NavFilterBinding instances.
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                // Scrolls to the item's getLeft() x offset, which is relative to the item's
                // parent; the vertical position stays 0.
                sv.smoothScrollTo(sp.fourthItem.getLeft(), 0);
                break;
            }
            case 1: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                // The card fields are cast to CardView, so they must hold CardView instances.
                sv.smoothScrollTo(((CardView) sp.fifthCard).getLeft(), 0);
                break;
            }
            case 2: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(((CardView) sp.thirdCard).getLeft(), 0);
                break;
            }
            case 3: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(sp.secondItem.getLeft(), 0);
                break;
            }
            case 4: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(((CardView) sp.fourthCard).getLeft(), 0);
                break;
            }
            case 5: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(sp.firstItem.getLeft(), 0);
                break;
            }
            case 6: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(((CardView) sp.firstCard).getLeft(), 0);
                break;
            }
            case 7: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(sp.thirdItem.getLeft(), 0);
                break;
            }
            case 8: {
                NavFilterBinding ml = t.mapLayout;
                ml.getClass();
                HorizontalScrollView sv = (HorizontalScrollView) ml.scrollView;

                NavFilterBinding sp = t.shortcutPanel;
                sp.getClass();
                sv.smoothScrollTo(((CardView) sp.secondCard).getLeft(), 0);
                break;
            }
            case 9: {
                // Does nothing when the map or the current location is missing.
                MapMarkerHost mh = t.getMap();
                if (mh != null) {
                    LatLng loc = t.currentLocation;
                    if (loc != null) {
                        float zoom    = mh.getCameraZoom();
                        float bearing = mh.getCameraBearing();
                        float tilt = mh.getCameraTilt();
                        // Keeps the camera's current zoom, tilt and bearing so only the target
                        // point moves.
                        mh.animateCameraWithBearing(loc, zoom, tilt, bearing, 1, null);
                    }
                }
                break;
            }
            case 10: {
                ControlPanelBinding cp = t.controlPanel;
                cp.getClass();
                // 8 is View.GONE and 0 is View.VISIBLE: the primary label is removed from layout
                // and the icon shown in its place.
                cp.primaryLabel.setVisibility(8);
                ControlPanelBinding cp1 = t.controlPanel;
                cp1.getClass();
                cp1.iconView.setVisibility(0);
                break;
            }
            // Same swap as action 10, applied to the secondary label and the secondary icon.
            default: {
                ControlPanelBinding cp = t.controlPanel;
                cp.getClass();
                TextView tl = (TextView)cp.secondaryLabel;
                tl.setVisibility(8);
                ControlPanelBinding cp1 = t.controlPanel;
                cp1.getClass();
                ImageView av = (ImageView)cp1.secondaryIcon;
                av.setVisibility(0);
                break;
            }
        }
    }
}
