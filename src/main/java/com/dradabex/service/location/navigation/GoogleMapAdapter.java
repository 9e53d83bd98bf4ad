/*
 * Puts a GoogleMap and its View behind IMapAdapter, so callers pass LatLng values plus plain
 * Objects for markers, polylines, icons and caps. Those Objects are cast back to Maps SDK types,
 * and a value of any other type is skipped. Each listener setter wraps a Kotlin function in an SDK
 * listener that calls a static handle method, which forwards to a private body; each of these
 * setters takes the map's single slot for that event. Map clicks are the one exception:
 * addOnMapClickListener, setOnMapClickListener and clearOnMapClickListeners share a list that one
 * SDK listener walks. Camera animations report completion through cameraCallback.
 */
package com.dradabex.service.location.navigation;

import android.content.Context;
import android.view.View;

import com.dradabex.provider.MapProvider;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Google map to IMapAdapter; map clicks fan out to a local listener list so several
 * callers can share the map's single click slot.
 */
public final class GoogleMapAdapter implements IMapAdapter {
    public static final int $stable = 8;

    private final GoogleMap googleMap;

    private final View mapView;

    /**
     * The only state kept besides the two wrapped objects; the map's click slot holds a lambda
     * that walks this list, never a caller's function directly.
     */
    private final List<Function1> onMapClickListeners;

    public GoogleMapAdapter(GoogleMap googleMapRef, View view) {
        googleMapRef.getClass();
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        view.getClass();
        this.googleMap = googleMapRef;
        this.mapView = view;
        this.onMapClickListeners = new ArrayList();
    }

    // Entry points invoked by the listener adapter classes.
    public static void handleAddedMapClick(GoogleMapAdapter googleMapAdapter, LatLng latLng) {
        // This and handleMapClick reach bodies that do the same thing: call every listener in the
        // list, in the order they were added.
        addOnMapClickListener$lambda$0(googleMapAdapter, latLng);
    }

    private static final void addOnMapClickListener$lambda$0(GoogleMapAdapter this$0, LatLng latLng) {
        latLng.getClass();
        // The list is walked directly, so a listener must not add or clear click listeners from
        // inside its own call, or the loop fails with ConcurrentModificationException.
        for (Function1 unaryFunction : this$0.onMapClickListeners) {
            unaryFunction.invoke(latLng);
        }
    }

    public static void handlePolylineClick(Function1 unaryFunction, Polyline polyline) {
        setOnPolylineClickListener$lambda$0(unaryFunction, polyline);
    }

    public static void handleCameraMove(Function0 nullaryFunction) {
        setOnCameraMoveListener$lambda$0(nullaryFunction);
    }

    public static void handleCameraMoveStarted(Function1 unaryFunction, int reason) {
        setOnCameraMoveStartedListener$lambda$0(unaryFunction, reason);
    }

    public static void handleMapClick(GoogleMapAdapter googleMapAdapter, LatLng latLng) {
        setOnMapClickListener$lambda$0(googleMapAdapter, latLng);
    }

    public static void handleMapLongClick(Function1 unaryFunction, LatLng latLng) {
        setOnMapLongClickListener$lambda$0(unaryFunction, latLng);
    }

    public static boolean handleMarkerClick(Function1 unaryFunction, Marker mapMarker) {
        return setOnMarkerClickListener$lambda$0(unaryFunction, mapMarker);
    }

    private static final void setOnCameraMoveListener$lambda$0(Function0 nullaryFunction) {
        nullaryFunction.invoke();
    }

    private static final void setOnCameraMoveStartedListener$lambda$0(Function1 unaryFunction, int reason) {
        // Gesture, API and developer animation reasons are passed on as they are, any other
        // reason as a gesture.
        unaryFunction.invoke(reason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                ? reason != GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
                ? reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
                ? IMapAdapter.REASON_GESTURE : IMapAdapter.REASON_DEVELOPER_ANIMATION
                : IMapAdapter.REASON_API_ANIMATION : IMapAdapter.REASON_GESTURE);
    }

    private static final void setOnMapClickListener$lambda$0(GoogleMapAdapter this$0, LatLng latLng) {
        latLng.getClass();
        // With no listeners left in the list the loop does nothing, so a click is simply dropped.
        for (Function1 unaryFunction : this$0.onMapClickListeners) {
            unaryFunction.invoke(latLng);
        }
    }

    private static final void setOnMapLongClickListener$lambda$0(Function1 unaryFunction, LatLng position) {
        position.getClass();
        unaryFunction.invoke(position);
    }

    private static final boolean setOnMarkerClickListener$lambda$0(Function1 unaryFunction, Marker mapMarker) {
        mapMarker.getClass();
        // The function must return a Boolean, or the cast throws; true tells the map the click is
        // handled, so it skips its default marker behavior such as showing the info window.
        return ((Boolean) unaryFunction.invoke(mapMarker)).booleanValue();
    }

    private static final void setOnPolylineClickListener$lambda$0(Function1 unaryFunction, Polyline polyline) {
        polyline.getClass();
        unaryFunction.invoke(polyline);
    }

    // IMapAdapter's form: the marker anchored at the middle of its bottom edge, the map's default.
    @Override // IMapAdapter
    public Object addMarker(LatLng position, String title, String snippet, Object icon) {
        return addMarker(position, title, snippet, icon, 0.5f, 1.0f);
    }

    /**
     * The anchor is a fraction of the icon's width and height; (0.5, 1.0) puts the position at the
     * middle of the bottom edge. An icon that is not a BitmapDescriptor, including null, keeps the
     * default marker image. The returned Marker is the handle that updateMarker and removeMarker
     * expect.
     */
    public Marker addMarker(LatLng position, String title, String snippet, Object icon, float anchorU, float anchorV) {
        position.getClass();
        MarkerOptions markerParams = new MarkerOptions();
        markerParams.position(position);
        markerParams.anchor(anchorU, anchorV);
        markerParams.title(title);
        markerParams.snippet(snippet);
        if (icon instanceof BitmapDescriptor) {
            markerParams.icon((BitmapDescriptor) icon);
        }
        return this.googleMap.addMarker(markerParams);
    }

    @Override // IMapAdapter
    public void addOnMapClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // The function is appended, so adding the same one twice makes it run twice per click.
        this.onMapClickListeners.add(unaryFunction);
        // Setting the SDK listener again on each add is harmless, because every version walks the
        // same list.
        this.googleMap.setOnMapClickListener(latLng -> handleAddedMapClick(this, latLng));
    }

    @Override // IMapAdapter
    public Object addPolyline(List<LatLng> points, int color, float width, boolean geodesic) {
        points.getClass();
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(points);
        lineOptions.color(color);
        lineOptions.width(width);
        lineOptions.geodesic(geodesic);
        // The returned Polyline is the handle that setPolylineTag, getPolylineTag and
        // updatePolylinePoints expect.
        return this.googleMap.addPolyline(lineOptions);
    }

    @Override // IMapAdapter
    public Object addPolylineWithOptions(List<LatLng> points, int color, float width, boolean geodesic, float zIndex, boolean clickable, Object startCap, Object endCap) {
        points.getClass();
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(points);
        lineOptions.color(color);
        lineOptions.width(width);
        lineOptions.geodesic(geodesic);
        lineOptions.zIndex(zIndex);
        // The map sends polyline clicks only for clickable lines, so this flag decides whether
        // setOnPolylineClickListener ever fires for this line.
        lineOptions.clickable(clickable);
        // Caps that are not Cap instances, including null, keep the map's default line ends.
        if (startCap instanceof Cap) {
            lineOptions.startCap((Cap) startCap);
        }
        if (endCap instanceof Cap) {
            lineOptions.endCap((Cap) endCap);
        }
        return this.googleMap.addPolyline(lineOptions);
    }

    @Override // IMapAdapter
    public void animateCamera(LatLng latLng, float zoom, float tilt, final Function0 nullaryFunction) {
        latLng.getClass();
        // The duration is fixed at 1000 ms and the bearing at 0, so this always ends with north
        // up.
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, tilt, 0.0f)), 1000, cameraCallback(nullaryFunction));
    }

    @Override // IMapAdapter
    public void animateCameraToBounds(List<LatLng> points, int padding, int duration, final Function0<kotlin.Unit> nullaryFunction) {
        points.getClass();
        // The map cannot build bounds from no points, so an empty list skips the camera move and
        // runs the completion function at once.
        if (points.isEmpty()) {
            if (nullaryFunction != null) {
                nullaryFunction.invoke();
                return;
            }
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : points) {
            boundsBuilder.include(latLng);
        }
        // padding is the space around the bounds in pixels.
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding), duration, cameraCallback(nullaryFunction));
    }

    @Override // IMapAdapter
    public void animateCameraWithBearing(LatLng latLng, float zoom, float tilt, float bearing, int duration, final Function0 nullaryFunction) {
        latLng.getClass();
        // Same as animateCamera, but the caller chooses the bearing and the duration in
        // milliseconds.
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, tilt, bearing)), duration, cameraCallback(nullaryFunction));
    }

    @Override // IMapAdapter
    public void clear() {
        // Removes every marker and polyline from the map, so any handles held by callers no longer
        // refer to shown objects; the click listener list is not touched.
        this.googleMap.clear();
    }

    @Override // IMapAdapter
    public void clearOnMapClickListeners() {
        this.onMapClickListeners.clear();
        // Empties the list and also detaches the SDK listener, so map clicks are no longer handled
        // at all.
        this.googleMap.setOnMapClickListener(null);
    }

    @Override // IMapAdapter
    public float getCameraBearing() {
        return this.googleMap.getCameraPosition().bearing;
    }

    @Override // IMapAdapter
    public LatLng getCameraTarget() {
        LatLng target = this.googleMap.getCameraPosition().target;
        // Throws NullPointerException if the map reports no target, so callers always get a
        // non-null LatLng.
        target.getClass();
        return target;
    }

    @Override // IMapAdapter
    public float getCameraTilt() {
        return this.googleMap.getCameraPosition().tilt;
    }

    @Override // IMapAdapter
    public float getCameraZoom() {
        return this.googleMap.getCameraPosition().zoom;
    }

    @Override // IMapAdapter
    public View getMapView() {
        return this.mapView;
    }

    @Override // IMapAdapter
    public Object getPolylineTag(Object polyline) {
        Polyline googlePolyline;
        // A null or non-Polyline argument gives null, the same result as a polyline with no tag.
        if (polyline instanceof Polyline) {
            googlePolyline = (Polyline) polyline;
        } else {
            googlePolyline = null;
        }
        if (googlePolyline != null) {
            return googlePolyline.getTag();
        }
        return null;
    }

    @Override // IMapAdapter
    public Object getProjection() {
        return this.googleMap.getProjection();
    }

    @Override // IMapAdapter
    public void removeMarker(Object marker) {
        Marker mapMarker;
        // Any value other than a Marker, including null, is skipped without error.
        if (marker instanceof Marker) {
            mapMarker = (Marker) marker;
        } else {
            mapMarker = null;
        }
        if (mapMarker != null) {
            mapMarker.remove();
        }
    }

    @Override // IMapAdapter
    public void setCompassEnabled(boolean enabled) {
        this.googleMap.getUiSettings().setCompassEnabled(enabled);
    }

    @Override // IMapAdapter
    public void setMapStyle(Context context) {
        context.getClass();
        // Passes the map to MapProvider, which applies the style using the given context.
        MapProvider.INSTANCE.setMapStyle(context, this.googleMap);
    }

    @Override // IMapAdapter
    public void setMapType(int type) {
        // The int goes to the map unchanged, so it must be one of the GoogleMap.MAP_TYPE_
        // constants.
        this.googleMap.setMapType(type);
    }

    @Override // IMapAdapter
    public void setMyLocationEnabled(boolean enabled) {
        try {
            // The SDK throws SecurityException when location permission has not been granted; it
            // is swallowed here, so without permission the call silently changes nothing.
            this.googleMap.setMyLocationEnabled(enabled);
        } catch (SecurityException unused) {
        }
    }

    @Override // IMapAdapter
    public void setOnCameraMoveListener(Function0 nullaryFunction) {
        nullaryFunction.getClass();
        // Replaces any earlier camera move listener, since the map keeps only one.
        this.googleMap.setOnCameraMoveListener(() -> handleCameraMove(nullaryFunction));
    }

    @Override // IMapAdapter
    public void setOnCameraMoveStartedListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Replaces any earlier listener; the SDK reason code is converted before the function sees
        // it.
        this.googleMap.setOnCameraMoveStartedListener(reason -> handleCameraMoveStarted(unaryFunction, reason));
    }

    @Override // IMapAdapter
    public void setOnMapClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Replaces every listener in the list with this one; for example after two
        // addOnMapClickListener calls, this call leaves one listener.
        this.onMapClickListeners.clear();
        this.onMapClickListeners.add(unaryFunction);
        this.googleMap.setOnMapClickListener(latLng -> handleMapClick(this, latLng));
    }

    @Override // IMapAdapter
    public void setOnMapLongClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Replaces any earlier long-click listener; the function receives the pressed position.
        this.googleMap.setOnMapLongClickListener(latLng -> handleMapLongClick(unaryFunction, latLng));
    }

    @Override // IMapAdapter
    public void setOnMapReadyListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // The adapter is built from a GoogleMap, so the map is already ready and the function runs
        // at once, on the caller's thread, with this adapter.
        unaryFunction.invoke(this);
    }

    @Override // IMapAdapter
    public void setOnMarkerClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Replaces any earlier marker click listener; the function's Boolean result decides
        // whether the map runs its default handling.
        this.googleMap.setOnMarkerClickListener(marker -> handleMarkerClick(unaryFunction, marker));
    }

    @Override // IMapAdapter
    public void setOnPolylineClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Replaces any earlier listener; only polylines added with clickable set to true send
        // clicks.
        this.googleMap.setOnPolylineClickListener(line -> handlePolylineClick(unaryFunction, line));
    }

    @Override // IMapAdapter
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding is in pixels; it changes the area that camera moves center on and where the
        // map's controls are drawn.
        this.googleMap.setPadding(left, top, right, bottom);
    }

    @Override // IMapAdapter
    public void setPolylineTag(Object polyline, Object tag) {
        Polyline googlePolyline;
        if (polyline instanceof Polyline) {
            googlePolyline = (Polyline) polyline;
        } else {
            googlePolyline = null;
        }
        if (googlePolyline != null) {
            // The tag is stored on the SDK polyline itself, so getPolylineTag gives it back for
            // the same handle; other types are skipped.
            googlePolyline.setTag(tag);
        }
    }

    @Override // IMapAdapter
    public void setTrafficEnabled(boolean enabled) {
        this.googleMap.setTrafficEnabled(enabled);
    }

    @Override // IMapAdapter
    public void setZoomGesturesEnabled(boolean enabled) {
        this.googleMap.getUiSettings().setZoomGesturesEnabled(enabled);
    }

    @Override // IMapAdapter
    public void updateMarker(Object marker, LatLng position, Object icon, float rotation) {
        // The position must be non-null even when the marker argument is skipped below.
        position.getClass();
        Marker mapMarker = marker instanceof Marker ? (Marker) marker : null;
        if (mapMarker != null) {
            mapMarker.setPosition(position);
            // A non-BitmapDescriptor icon keeps the current image, while the position and rotation
            // are always applied.
            if (icon instanceof BitmapDescriptor) {
                mapMarker.setIcon((BitmapDescriptor) icon);
            }
            mapMarker.setRotation(rotation);
        }
    }

    @Override // IMapAdapter
    public void updatePolylinePoints(Object polyline, List<LatLng> points) {
        points.getClass();
        Polyline googlePolyline = polyline instanceof Polyline ? (Polyline) polyline : null;
        if (googlePolyline != null) {
            // Replaces all of the line's points with the new list, rather than appending to them.
            googlePolyline.setPoints(points);
        }
    }

    /** The camera animation's completion: runs the optional function once the animation ends. */
    private static GoogleMap.CancelableCallback cameraCallback(final Function0 nullaryFunction) {
        return new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
            }

            // A cancelled animation does nothing, so the completion function runs only when the
            // animation finishes.
            @Override
            public void onCancel() {
            }
        };
    }
}
