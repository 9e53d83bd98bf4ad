package com.dradabex.service.location.navigation;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.BinderProxyBase;
import unnamed.BoundsBuilder;
import unnamed.CameraCallback;
import unnamed.CameraUpdates;
import unnamed.Dispatchers2;
import unnamed.GoogleMapRef;
import unnamed.IconDescriptor;
import unnamed.LineCap;
import unnamed.LineOptions;
import unnamed.MapClickAction;
import unnamed.MapClickForwarder;
import unnamed.MapDelegate;
import unnamed.MapHelper;
import unnamed.MapListenerAdapter;
import unnamed.MapMarker;
import unnamed.MarkerParams;
import unnamed.MultiCallbackAdapter;
import unnamed.NullaryFunction;
import unnamed.Polyline2;
import unnamed.PolylineDelegateProxy;
import unnamed.RemoteExceptions;
import unnamed.UnaryFunction;
import unnamed.WrappedObject;
import unnamed.WrapperUtils;

/**
 * Adapts a Google map to MapDelegate; map clicks fan out to a local listener list so several
 * callers can share the map's single click slot.
 */
public final class GoogleMapAdapter implements MapDelegate {
    public static final int $stable = 8;

    private final GoogleMapRef googleMap;

    private final View mapView;

    private final List<UnaryFunction> onMapClickListeners;

    public GoogleMapAdapter(GoogleMapRef googleMapRef, View view) {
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
        for (UnaryFunction unaryFunction : this$0.onMapClickListeners) {
            unaryFunction.invoke(latLng);
        }
    }

    public static void handlePolylineClick(UnaryFunction unaryFunction, Polyline2 polyline2) {
        setOnPolylineClickListener$lambda$0(unaryFunction, polyline2);
    }

    public static void handleCameraMove(NullaryFunction nullaryFunction) {
        setOnCameraMoveListener$lambda$0(nullaryFunction);
    }

    public static void handleCameraMoveStarted(UnaryFunction unaryFunction, int i) {
        setOnCameraMoveStartedListener$lambda$0(unaryFunction, i);
    }

    public static void handleMapClick(GoogleMapAdapter googleMapAdapter, LatLng latLng) {
        setOnMapClickListener$lambda$0(googleMapAdapter, latLng);
    }

    public static void handleMapLongClick(UnaryFunction unaryFunction, LatLng latLng) {
        setOnMapLongClickListener$lambda$0(unaryFunction, latLng);
    }

    public static boolean handleMarkerClick(UnaryFunction unaryFunction, MapMarker mapMarker) {
        return setOnMarkerClickListener$lambda$0(unaryFunction, mapMarker);
    }

    private static final void setOnCameraMoveListener$lambda$0(NullaryFunction nullaryFunction) {
        nullaryFunction.invoke();
    }

    private static final void setOnCameraMoveStartedListener$lambda$0(UnaryFunction unaryFunction, int i) {
        // Reasons 1, 2 and 3 are passed on as they are, any other reason as 1.
        unaryFunction.invoke(i != 1 ? i != 2 ? i != 3 ? 1 : 3 : 2 : 1);
    }

    private static final void setOnMapClickListener$lambda$0(GoogleMapAdapter this$0, LatLng latLng) {
        latLng.getClass();
        for (UnaryFunction unaryFunction : this$0.onMapClickListeners) {
            unaryFunction.invoke(latLng);
        }
    }

    private static final void setOnMapLongClickListener$lambda$0(UnaryFunction unaryFunction, LatLng li) {
        li.getClass();
        unaryFunction.invoke(li);
    }

    private static final boolean setOnMarkerClickListener$lambda$0(UnaryFunction unaryFunction, MapMarker mapMarker) {
        mapMarker.getClass();
        // The listener must return a Boolean; its value tells the map whether the click was
        // consumed.
        return ((Boolean) unaryFunction.invoke(mapMarker)).booleanValue();
    }

    private static final void setOnPolylineClickListener$lambda$0(UnaryFunction unaryFunction, Polyline2 polyline2) {
        polyline2.getClass();
        unaryFunction.invoke(polyline2);
    }

    @Override // unnamed.MapDelegate
    public MapMarker addMarker(LatLng latLng, String str, String str2, Object obj, float f, float f2) {
        latLng.getClass();
        MarkerParams markerParams = new MarkerParams();
        markerParams.position = latLng;
        markerParams.anchorX = f;
        markerParams.anchorY = f2;
        markerParams.title = str;
        markerParams.snippet = str2;
        // Icons of any other type are ignored and the map's default marker icon is used.
        if (obj instanceof IconDescriptor) {
            markerParams.icon = (IconDescriptor) obj;
        }
        return this.googleMap.addMarker(markerParams);
    }

    public void addOnMapClickListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        this.onMapClickListeners.add(unaryFunction);
        // Adds to the existing listeners rather than replacing them; all of them run on each
        // click.
        this.googleMap.setOnMapClickListener(new MapClickForwarder(this, 1));
    }

    public Object addPolyline(List<LatLng> list, int i, float f, boolean z) {
        list.getClass();
        LineOptions lineOptions = new LineOptions();
        lineOptions.addPoints(list);
        lineOptions.strokeColor = i;
        lineOptions.strokeWidth = f;
        lineOptions.geodesic = z;
        return this.googleMap.addPolyline(lineOptions);
    }

    @Override // unnamed.MapDelegate
    public Object addPolylineWithOptions(List<LatLng> list, int i, float f, boolean z, float f2, boolean z2, Object obj, Object obj2) {
        list.getClass();
        LineOptions lineOptions = new LineOptions();
        lineOptions.addPoints(list);
        lineOptions.strokeColor = i;
        lineOptions.strokeWidth = f;
        lineOptions.geodesic = z;
        lineOptions.zIndex = f2;
        lineOptions.clickable = z2;
        if (obj instanceof LineCap) {
            lineOptions.startCap = (LineCap) obj;
        }
        if (obj2 instanceof LineCap) {
            lineOptions.endCap = (LineCap) obj2;
        }
        return this.googleMap.addPolyline(lineOptions);
    }

    @Override // unnamed.MapDelegate
    public void animateCamera(LatLng latLng, float f, float f2, final NullaryFunction nullaryFunction) {
        latLng.getClass();
        // Fixed 1000 ms animation with zero bearing; the callback receives the optional completion
        // function.
        this.googleMap.animateCamera(CameraUpdates.newCameraPosition(new CameraPosition(latLng, f, f2, 0.0f)), 1000, new CameraCallback(nullaryFunction));
    }

    @Override // unnamed.MapDelegate
    public void animateCameraToBounds(List<LatLng> list, int i, int i2, final NullaryFunction nullaryFunction) {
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
        BoundsBuilder boundsBuilder = new BoundsBuilder();
        for (LatLng latLng : list) {
            boundsBuilder.include(latLng);
        }
        // i is the padding around the bounds in pixels and i2 the animation duration.
        this.googleMap.animateCamera(CameraUpdates.newLatLngBounds(boundsBuilder.build(), i), i2, new ActivityHolder(nullaryFunction, 13));
    }

    @Override // unnamed.MapDelegate
    public void animateCameraWithBearing(LatLng latLng, float f, float f2, float f3, int i, final NullaryFunction nullaryFunction) {
        latLng.getClass();
        this.googleMap.animateCamera(CameraUpdates.newCameraPosition(new CameraPosition(latLng, f, f2, f3)), i, new Dispatchers2(nullaryFunction));
    }

    @Override // unnamed.MapDelegate
    public void clear() {
        this.googleMap.clear();
    }

    @Override // unnamed.MapDelegate
    public void clearOnMapClickListeners() {
        this.onMapClickListeners.clear();
        this.googleMap.setOnMapClickListener(null);
    }

    @Override // unnamed.MapDelegate
    public float getCameraBearing() {
        return this.googleMap.getCameraPosition().bearing;
    }

    public LatLng getCameraTarget() {
        LatLng target = this.googleMap.getCameraPosition().target;
        // The target must be non-null or this throws.
        target.getClass();
        return target;
    }

    @Override // unnamed.MapDelegate
    public float getCameraTilt() {
        return this.googleMap.getCameraPosition().tilt;
    }

    @Override // unnamed.MapDelegate
    public float getCameraZoom() {
        return this.googleMap.getCameraPosition().zoom;
    }

    public View getMapView() {
        return this.mapView;
    }

    @Override // unnamed.MapDelegate
    public Object getPolylineTag(Object obj) {
        Polyline2 polyline2;
        if (obj instanceof Polyline2) {
            polyline2 = (Polyline2) obj;
        } else {
            polyline2 = null;
        }
        if (polyline2 != null) {
            // Reads the tag through the polyline's remote delegate.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BinderProxyBase proxy = (PolylineDelegateProxy) polyline2.delegate;
                Parcel parcel = proxy.transactAndReadReply(proxy.obtainRequestParcel(), 28);
                WrappedObject wrapper = WrapperUtils.asInterface(parcel.readStrongBinder());
                parcel.recycle();
                return WrapperUtils.unwrap(wrapper);
            } catch (RemoteException e) {
                // A RemoteException is passed to rethrow; the null return only satisfies the
                // compiler.
                RemoteExceptions.rethrow(e);
                return null;
            }
        }
        return null;
    }

    public Object getProjection() {
        return this.googleMap.getProjection();
    }

    @Override // unnamed.MapDelegate
    public void removeMarker(Object obj) {
        MapMarker mapMarker;
        if (obj instanceof MapMarker) {
            mapMarker = (MapMarker) obj;
        } else {
            mapMarker = null;
        }
        if (mapMarker != null) {
            mapMarker.remove();
        }
    }

    @Override // unnamed.MapDelegate
    public void setCompassEnabled(boolean z) {
        this.googleMap.getUiSettings().setCompassEnabled(z);
    }

    @Override // unnamed.MapDelegate
    public void setMapStyle(Context context) {
        context.getClass();
        MapHelper.applyMapSettings(context, this.googleMap);
    }

    public void setMapType(int i) {
        this.googleMap.setMapType(i);
    }

    public void setMyLocationEnabled(boolean z) {
        // Without location permission the map throws SecurityException; it is swallowed and the
        // setting stays unchanged.
        try {
            this.googleMap.setMyLocationEnabled(z);
        } catch (SecurityException unused) {
        }
    }

    @Override // unnamed.MapDelegate
    public void setOnCameraMoveListener(NullaryFunction nullaryFunction) {
        nullaryFunction.getClass();
        this.googleMap.setOnCameraMoveListener(new MultiCallbackAdapter(nullaryFunction, 1));
    }

    @Override // unnamed.MapDelegate
    public void setOnCameraMoveStartedListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnCameraMoveStartedListener(new MapListenerAdapter(unaryFunction, 0));
    }

    @Override // unnamed.MapDelegate
    public void setOnMapClickListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        // Replaces every listener added earlier with just this one.
        this.onMapClickListeners.clear();
        this.onMapClickListeners.add(unaryFunction);
        this.googleMap.setOnMapClickListener(new MapClickForwarder(this, 0));
    }

    @Override // unnamed.MapDelegate
    public void setOnMapLongClickListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnMapLongClickListener(new MapClickAction(unaryFunction, 0));
    }

    public void setOnMapReadyListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        // Calls back at once with this adapter, since the map is already available when the
        // adapter is built.
        unaryFunction.invoke(this);
    }

    @Override // unnamed.MapDelegate
    public void setOnMarkerClickListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnMarkerClickListener(new MapListenerAdapter(unaryFunction, 2));
    }

    @Override // unnamed.MapDelegate
    public void setOnPolylineClickListener(UnaryFunction unaryFunction) {
        unaryFunction.getClass();
        this.googleMap.setOnPolylineClickListener(new MapListenerAdapter(unaryFunction, 1));
    }

    @Override // unnamed.MapDelegate
    public void setPadding(int i, int i2, int i3, int i4) {
        this.googleMap.setPadding(i, i2, i3, i4);
    }

    @Override // unnamed.MapDelegate
    public void setPolylineTag(Object obj, Object obj2) {
        Polyline2 polyline2;
        if (obj instanceof Polyline2) {
            polyline2 = (Polyline2) obj;
        } else {
            polyline2 = null;
        }
        if (polyline2 != null) {
            polyline2.setTag(obj2);
        }
    }

    @Override // unnamed.MapDelegate
    public void setTrafficEnabled(boolean z) {
        this.googleMap.setTrafficEnabled(z);
    }

    @Override // unnamed.MapDelegate
    public void setZoomGesturesEnabled(boolean z) {
        this.googleMap.getUiSettings().setZoomGesturesEnabled(z);
    }

    @Override // unnamed.MapDelegate
    public void updateMarker(Object obj, LatLng latLng, Object obj2, float f) {
        latLng.getClass();
        MapMarker mapMarker = obj instanceof MapMarker ? (MapMarker) obj : null;
        if (mapMarker != null) {
            mapMarker.setPosition(latLng);
            if (obj2 instanceof IconDescriptor) {
                mapMarker.setIcon((IconDescriptor) obj2);
            }
            mapMarker.setRotation(f);
        }
    }

    @Override // unnamed.MapDelegate
    public void updatePolylinePoints(Object obj, List<LatLng> list) {
        list.getClass();
        Polyline2 polyline2 = obj instanceof Polyline2 ? (Polyline2) obj : null;
        if (polyline2 != null) {
            polyline2.setPoints(list);
        }
    }
}
