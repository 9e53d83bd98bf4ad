/*
 * One Function1 whose kind chooses which main-activity action to run. Kinds 0 and 1 both pass an
 * osmdroid MapView to findOsmHost. Kind 2 passes a LatLng to setSearchPoint. Any other kind reads
 * the argument as an Integer state and calls showMapFragments only when that state equals 1. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import org.osmdroid.views.MapView;

public final class MapEventHandler implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public MapEventHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                MapView mapView = (MapView) arg;
                MainActivity activity = this.activity;
                int i = MainActivity.defaultFlags;
                // getClass() serves as a null check, so a null map view throws
                // NullPointerException before the activity is touched.
                mapView.getClass();
                activity.findOsmHost(mapView);
                return Unit.INSTANCE;
            }
            case 1: {
                MapView mapView2 = (MapView) arg;
                MainActivity activity2 = this.activity;
                int j = MainActivity.defaultFlags;
                mapView2.getClass();
                activity2.findOsmHost(mapView2);
                return Unit.INSTANCE;
            }
            case 2: {
                LatLng location = (LatLng) arg;
                MainActivity activity3 = this.activity;
                int k = MainActivity.defaultFlags;
                // A null location throws NullPointerException here rather than reaching
                // setSearchPoint.
                location.getClass();
                activity3.setSearchPoint(location);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException on null and ClassCastException if the
                // argument is not an Integer.
                final int state = (Integer) arg;
                MainActivity activity4 = this.activity;
                int l = MainActivity.defaultFlags;
                if (state == 1) {
                    activity4.showMapFragments();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
