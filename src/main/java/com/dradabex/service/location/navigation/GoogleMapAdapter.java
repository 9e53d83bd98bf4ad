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

    private final List<Function1> onMapClickListeners;

    public GoogleMapAdapter(GoogleMap googleMapRef, View view) {
        googleMapRef.getClass();
        view.getClass();
        this.googleMap = googleMapRef;
        this.mapView = view;
        this.onMapClickListeners = new ArrayList();
    }

    // Entry points invoked by the listener adapter classes.
    public static void handleAddedMapClick(GoogleMapAdapter googleMapAdapter, LatLng latLng) {
        addOnMapClickListener$lambda$0(googleMapAdapter, latLng);
    }

    private static final void addOnMapClickListener$lambda$0(GoogleMapAdapter this$0, LatLng latLng) {
        latLng.getClass();
        for (Function1 unaryFunction : this$0.onMapClickListeners) {
            unaryFunction.invoke(latLng);
        }
    }

    public static void handlePolylineClick(Function1 unaryFunction, Polyline polyline2) {
        setOnPolylineClickListener$lambda$0(unaryFunction, polyline2);
    }

    public static void handleCameraMove(Function0 nullaryFunction) {
        setOnCameraMoveListener$lambda$0(nullaryFunction);
    }

    public static void handleCameraMoveStarted(Function1 unaryFunction, int i) {
        setOnCameraMoveStartedListener$lambda$0(unaryFunction, i);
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

    private static final void setOnCameraMoveStartedListener$lambda$0(Function1 unaryFunction, int i) {
        // Reasons 1, 2 and 3 are passed on as they are, any other reason as 1.
        unaryFunction.invoke(i != 1 ? i != 2 ? i != 3 ? 1 : 3 : 2 : 1);
    }

    private static final void setOnMapClickListener$lambda$0(GoogleMapAdapter this$0, LatLng latLng) {
        latLng.getClass();
        for (Function1 unaryFunction : this$0.onMapClickListeners) {
            unaryFunction.invoke(latLng);
        }
    }

    private static final void setOnMapLongClickListener$lambda$0(Function1 unaryFunction, LatLng li) {
        li.getClass();
        unaryFunction.invoke(li);
    }

    private static final boolean setOnMarkerClickListener$lambda$0(Function1 unaryFunction, Marker mapMarker) {
        mapMarker.getClass();
        // The listener must return a Boolean; its value tells the map whether the click was
        // consumed.
        return ((Boolean) unaryFunction.invoke(mapMarker)).booleanValue();
    }

    private static final void setOnPolylineClickListener$lambda$0(Function1 unaryFunction, Polyline polyline2) {
        polyline2.getClass();
        unaryFunction.invoke(polyline2);
    }

    // IMapAdapter's form: the marker anchored at the middle of its bottom edge, the map's default.
    @Override // IMapAdapter
    public Object addMarker(LatLng latLng, String str, String str2, Object obj) {
        return addMarker(latLng, str, str2, obj, 0.5f, 1.0f);
    }

    public Marker addMarker(LatLng latLng, String str, String str2, Object obj, float f, float f2) {
        latLng.getClass();
        MarkerOptions markerParams = new MarkerOptions();
        markerParams.position(latLng);
        markerParams.anchor(f, f2);
        markerParams.title(str);
        markerParams.snippet(str2);
        // Icons of any other type are ignored and the map's default marker icon is used.
        if (obj instanceof BitmapDescriptor) {
            markerParams.icon((BitmapDescriptor) obj);
        }
        return this.googleMap.addMarker(markerParams);
    }

    @Override // IMapAdapter
    public void addOnMapClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        this.onMapClickListeners.add(unaryFunction);
        // Adds to the existing listeners rather than replacing them; all of them run on each
        // click.
        this.googleMap.setOnMapClickListener(latLng -> handleAddedMapClick(this, latLng));
    }

    @Override // IMapAdapter
    public Object addPolyline(List<LatLng> list, int i, float f, boolean z) {
        list.getClass();
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(list);
        lineOptions.color(i);
        lineOptions.width(f);
        lineOptions.geodesic(z);
        return this.googleMap.addPolyline(lineOptions);
    }

    @Override // IMapAdapter
    public Object addPolylineWithOptions(List<LatLng> list, int i, float f, boolean z, float f2, boolean z2, Object obj, Object obj2) {
        list.getClass();
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.addAll(list);
        lineOptions.color(i);
        lineOptions.width(f);
        lineOptions.geodesic(z);
        lineOptions.zIndex(f2);
        lineOptions.clickable(z2);
        if (obj instanceof Cap) {
            lineOptions.startCap((Cap) obj);
        }
        if (obj2 instanceof Cap) {
            lineOptions.endCap((Cap) obj2);
        }
        return this.googleMap.addPolyline(lineOptions);
    }

    @Override // IMapAdapter
    public void animateCamera(LatLng latLng, float f, float f2, final Function0 nullaryFunction) {
        latLng.getClass();
        // Fixed 1000 ms animation with zero bearing; the callback receives the optional completion
        // function.
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, f, f2, 0.0f)), 1000, cameraCallback(nullaryFunction));
    }

    @Override // IMapAdapter
    public void animateCameraToBounds(List<LatLng> list, int i, int i2, final Function0<kotlin.Unit> nullaryFunction) {
        list.getClass();
        // With no points there are no bounds to build, so the completion runs at once and the
        // camera stays.
        if (list.isEmpty()) {
            if (nullaryFunction != null) {
                nullaryFunction.invoke();
                return;
            }
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng latLng : list) {
            boundsBuilder.include(latLng);
        }
        // i is the padding around the bounds in pixels and i2 the animation duration.
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), i), i2, cameraCallback(nullaryFunction));
    }

    @Override // IMapAdapter
    public void animateCameraWithBearing(LatLng latLng, float f, float f2, float f3, int i, final Function0 nullaryFunction) {
        latLng.getClass();
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, f, f2, f3)), i, cameraCallback(nullaryFunction));
    }

    @Override // IMapAdapter
    public void clear() {
        this.googleMap.clear();
    }

    @Override // IMapAdapter
    public void clearOnMapClickListeners() {
        this.onMapClickListeners.clear();
        this.googleMap.setOnMapClickListener(null);
    }

    @Override // IMapAdapter
    public float getCameraBearing() {
        return this.googleMap.getCameraPosition().bearing;
    }

    @Override // IMapAdapter
    public LatLng getCameraTarget() {
        LatLng target = this.googleMap.getCameraPosition().target;
        // The target must be non-null or this throws.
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
    public Object getPolylineTag(Object obj) {
        Polyline polyline2;
        if (obj instanceof Polyline) {
            polyline2 = (Polyline) obj;
        } else {
            polyline2 = null;
        }
        if (polyline2 != null) {
            return polyline2.getTag();
        }
        return null;
    }

    @Override // IMapAdapter
    public Object getProjection() {
        return this.googleMap.getProjection();
    }

    @Override // IMapAdapter
    public void removeMarker(Object obj) {
        Marker mapMarker;
        if (obj instanceof Marker) {
            mapMarker = (Marker) obj;
        } else {
            mapMarker = null;
        }
        if (mapMarker != null) {
            mapMarker.remove();
        }
    }

    @Override // IMapAdapter
    public void setCompassEnabled(boolean z) {
        this.googleMap.getUiSettings().setCompassEnabled(z);
    }

    @Override // IMapAdapter
    public void setMapStyle(Context context) {
        context.getClass();
        MapProvider.INSTANCE.setMapStyle(context, this.googleMap);
    }

    @Override // IMapAdapter
    public void setMapType(int i) {
        this.googleMap.setMapType(i);
    }

    @Override // IMapAdapter
    public void setMyLocationEnabled(boolean z) {
        // Without location permission the map throws SecurityException; it is swallowed and the
        // setting stays unchanged.
        try {
            this.googleMap.setMyLocationEnabled(z);
        } catch (SecurityException unused) {
        }
    }

    @Override // IMapAdapter
    public void setOnCameraMoveListener(Function0 nullaryFunction) {
        nullaryFunction.getClass();
        this.googleMap.setOnCameraMoveListener(() -> handleCameraMove(nullaryFunction));
    }

    @Override // IMapAdapter
    public void setOnCameraMoveStartedListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnCameraMoveStartedListener(reason -> handleCameraMoveStarted(unaryFunction, reason));
    }

    @Override // IMapAdapter
    public void setOnMapClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Replaces every listener added earlier with just this one.
        this.onMapClickListeners.clear();
        this.onMapClickListeners.add(unaryFunction);
        this.googleMap.setOnMapClickListener(latLng -> handleMapClick(this, latLng));
    }

    @Override // IMapAdapter
    public void setOnMapLongClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnMapLongClickListener(latLng -> handleMapLongClick(unaryFunction, latLng));
    }

    @Override // IMapAdapter
    public void setOnMapReadyListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        // Calls back at once with this adapter, since the map is already available when the
        // adapter is built.
        unaryFunction.invoke(this);
    }

    @Override // IMapAdapter
    public void setOnMarkerClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnMarkerClickListener(marker -> handleMarkerClick(unaryFunction, marker));
    }

    @Override // IMapAdapter
    public void setOnPolylineClickListener(Function1 unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnPolylineClickListener(line -> handlePolylineClick(unaryFunction, line));
    }

    @Override // IMapAdapter
    public void setPadding(int i, int i2, int i3, int i4) {
        this.googleMap.setPadding(i, i2, i3, i4);
    }

    @Override // IMapAdapter
    public void setPolylineTag(Object obj, Object obj2) {
        Polyline polyline2;
        if (obj instanceof Polyline) {
            polyline2 = (Polyline) obj;
        } else {
            polyline2 = null;
        }
        if (polyline2 != null) {
            polyline2.setTag(obj2);
        }
    }

    @Override // IMapAdapter
    public void setTrafficEnabled(boolean z) {
        this.googleMap.setTrafficEnabled(z);
    }

    @Override // IMapAdapter
    public void setZoomGesturesEnabled(boolean z) {
        this.googleMap.getUiSettings().setZoomGesturesEnabled(z);
    }

    @Override // IMapAdapter
    public void updateMarker(Object obj, LatLng latLng, Object obj2, float f) {
        latLng.getClass();
        Marker mapMarker = obj instanceof Marker ? (Marker) obj : null;
        if (mapMarker != null) {
            mapMarker.setPosition(latLng);
            if (obj2 instanceof BitmapDescriptor) {
                mapMarker.setIcon((BitmapDescriptor) obj2);
            }
            mapMarker.setRotation(f);
        }
    }

    @Override // IMapAdapter
    public void updatePolylinePoints(Object obj, List<LatLng> list) {
        list.getClass();
        Polyline polyline2 = obj instanceof Polyline ? (Polyline) obj : null;
        if (polyline2 != null) {
            polyline2.setPoints(list);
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

            @Override
            public void onCancel() {
            }
        };
    }
}
