/*
 * Turns each CameraTick from a flow into one animated camera move for a navigation map. emit picks
 * a bearing, swaps the stop and move markers on the overlay's navBinding, and asks zoomScaler and
 * bearingCalculator for zoom and tilt from the distance to the maneuver and the speed. It then
 * pushes the camera target ahead along the bearing so the vehicle sits below the view's centre.
 * The Compose state fields supply the map, the view size and a pixel offset, and the result is a
 * 1000 ms animation on cameraPositionState.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.compose.CameraPositionState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MapCameraCollector implements FlowCollector {

    public final CameraPositionState cameraPositionState;
    public final FollowCameraZoom zoomScaler;
    public final ImmersiveMapFragment overlayState;
    public final BearingCalculator bearingCalculator;
    public final MutableState mapFlow;
    public final MutableFloatState headingSource;
    public final MutableDoubleState widthSource;
    public final MutableDoubleState heightSource;

    public MapCameraCollector(ImmersiveMapFragment overlayState, FollowCameraZoom zoomScaler, BearingCalculator bearingCalculator, CameraPositionState cameraPositionState, MutableState mapFlow, MutableFloatState headingSource, MutableDoubleState widthSource, MutableDoubleState heightSource) {
        this.overlayState = overlayState;
        this.zoomScaler = zoomScaler;
        this.bearingCalculator = bearingCalculator;
        this.cameraPositionState = cameraPositionState;
        this.mapFlow = mapFlow;
        this.headingSource = headingSource;
        this.widthSource = widthSource;
        this.heightSource = heightSource;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        final CameraTick request = (CameraTick) p1;
        float speedKmh = request.speedKmh;
        LatLng location = request.location;
        float distanceToManeuver = request.distanceToManeuver;
        // Below 4 km/h the tick counts as stopped: 3.9 sets the flag, 4.0 does not.
        int parkingMode = 0;
        if (speedKmh < 4.0F) {
            parkingMode = 1;
        }
        ImmersiveMapFragment overlay = this.overlayState;
        // While stopped, a nonzero overlay.lastDistance is used as the bearing in place of
        // request.bearing; when moving, or when it is 0, the tick's own bearing applies.
        float bearing = parkingMode != 0 && overlay.lastDistance != 0f ? overlay.lastDistance : request.bearing;
        LayoutBindings navBinding = overlay.navBinding;
        // Exactly one of the stop marker (fourthView) and the move marker (secondView) is visible
        // after this block, and the visible one has its rotation reset to 0.
        if (parkingMode != 0) {
            ((ImageView) navBinding.secondView).setVisibility(View.GONE);
            navBinding = overlay.navBinding;
            ((ImageView) navBinding.fourthView).setRotation(0f);
            navBinding = overlay.navBinding;
            ((ImageView) navBinding.fourthView).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) navBinding.fourthView).setVisibility(View.GONE);
            navBinding = overlay.navBinding;
            ((ImageView) navBinding.secondView).setRotation(0f);
            navBinding = overlay.navBinding;
            ((ImageView) navBinding.secondView).setVisibility(View.VISIBLE);
        }
        float zoom = this.zoomScaler.computeZoom(distanceToManeuver, speedKmh);
        // Called with false as the third argument; its result is used as the camera tilt.
        float tilt = this.bearingCalculator.computeAngle(distanceToManeuver, speedKmh, false);
        com.google.android.gms.maps.GoogleMap map = (com.google.android.gms.maps.GoogleMap) this.mapFlow.getValue();
        // Offset the camera target along the bearing
        if (map != null && this.headingSource.getFloatValue() > 0.0F) {
            int widthPx = (int) this.widthSource.getDoubleValue();
            int heightPx = (int) this.heightSource.getDoubleValue();
            float headingOffsetPx = this.headingSource.getFloatValue();
            if (widthPx > 0 && heightPx > 0 && !(headingOffsetPx <= 0.0F)) {
                int centerX = widthPx / 2;
                final Point point6 = new Point(centerX, heightPx / 2);
                // The ground distance between the screen centre and the point at (centre x,
                // headingOffsetPx) is how far the target moves along the bearing.
                final Point point4 = new Point(centerX, (int) headingOffsetPx);
                LatLng screenLocation = map.getProjection().fromScreenLocation(point6);
                LatLng headingLocation = map.getProjection().fromScreenLocation(point4);
                double dist = SphericalUtil.computeDistanceBetween(screenLocation, headingLocation);
                // A zero distance, as when headingOffsetPx equals half the height, leaves the
                // location unchanged.
                if (!(dist <= 0.0)) {
                    location = SphericalUtil.computeOffset(location, dist, bearing);
                }
            }
        } else {
            int heightPx = (int) this.heightSource.getDoubleValue();
            if (heightPx > 0) {
                // Without a projection, ground metres per pixel come from latitude and zoom: at
                // latitude 0 and zoom 16 this is 156543.03392 / 65536, about 2.39.
                double metersPerPixel = Math.cos(Math.toRadians(location.latitude)) * 156543.03392 / Math.pow(2.0, zoom);
                // Shifts by 30% of the view height: with a 1000 px height and 2.39 m per pixel the
                // target moves about 717 m along the bearing.
                final double verticalTravelDistanceM = metersPerPixel * (heightPx * 0.3F);
                if (!(verticalTravelDistanceM <= 0.0)) {
                    location = SphericalUtil.computeOffset(location, verticalTravelDistanceM, bearing);
                }
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(location, "location must not be null.");
        // The bearing is the same value used for the offset, so the camera faces the direction the
        // target was pushed.
        final CameraUpdate it = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, zoom, tilt, bearing));
        Object result = this.cameraPositionState.animate(it, 1000, p2);
        // Returning the suspension marker lets the coroutine resume when the animation ends;
        // otherwise emit completes with Unit.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
