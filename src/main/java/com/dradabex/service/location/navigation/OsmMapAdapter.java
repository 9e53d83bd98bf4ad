package com.dradabex.service.location.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import unnamed.EndpointMarkerPolyline;

/**
 * Adapts an osmdroid MapView to IMapAdapter. Icons and caps are plain Bitmaps here (callers check
 * for this adapter and pass the raw bitmap); markers are osmdroid Markers and lines osmdroid
 * Polylines. Map clicks fan out to a local listener list as in GoogleMapAdapter.
 */
public final class OsmMapAdapter implements IMapAdapter {
    private final MapView mapView;

    private final List<Function1<? super LatLng, Unit>> onMapClickListeners = new ArrayList<>();

    // osmdroid draws overlays in list order: each line keeps its zIndex so a new one goes in
    // below every line with a higher zIndex.
    private final Map<Overlay, Float> zIndexes = new HashMap<>();

    private Function1<? super LatLng, Unit> onMapLongClickListener;
    private Function1<Object, Boolean> onMarkerClickListener;
    private Function1<Object, Unit> onPolylineClickListener;
    private Function1<? super Integer, Unit> onCameraMoveStartedListener;
    private Function0<Unit> onCameraMoveListener;
    private float tilt;
    private CompassOverlay compassOverlay;
    private MyLocationNewOverlay myLocationOverlay;

    public OsmMapAdapter(MapView mapView) {
        mapView.getClass();
        this.mapView = mapView;
        mapView.getOverlays().add(new MapEventsOverlay(new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                LatLng latLng = new LatLng(p.getLatitude(), p.getLongitude());
                for (Function1<? super LatLng, Unit> listener : new ArrayList<>(onMapClickListeners)) {
                    listener.invoke(latLng);
                }
                return !onMapClickListeners.isEmpty();
            }

            @Override
            public boolean longPressHelper(GeoPoint p) {
                if (onMapLongClickListener == null) {
                    return false;
                }
                onMapLongClickListener.invoke(new LatLng(p.getLatitude(), p.getLongitude()));
                return true;
            }
        }));
        // A touch that starts moving the map (beyond the touch slop, or a second finger) is reported
        // once as a gesture, as Google Maps does; a tap is not.
        mapView.getOverlays().add(new Overlay() {
            private float downX, downY;
            private boolean moved;

            @Override
            public boolean onTouchEvent(MotionEvent event, MapView view) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    moved = false;
                } else if (!moved && (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop())) {
                    moved = true;
                    moveStarted(IMapAdapter.REASON_GESTURE);
                }
                return false;
            }
        });
        mapView.addMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                return cameraMoved();
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                return cameraMoved();
            }
        });
    }

    private boolean cameraMoved() {
        if (onCameraMoveListener != null) {
            onCameraMoveListener.invoke();
        }
        return false;
    }

    private void moveStarted(int reason) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.invoke(reason);
        }
    }

    private static GeoPoint toGeoPoint(LatLng latLng) {
        return new GeoPoint(latLng.latitude, latLng.longitude);
    }

    private static List<GeoPoint> toGeoPoints(List<LatLng> points) {
        List<GeoPoint> geoPoints = new ArrayList<>(points.size());
        for (LatLng point : points) {
            geoPoints.add(toGeoPoint(point));
        }
        return geoPoints;
    }

    private Drawable toDrawable(Object icon) {
        if (icon instanceof Bitmap) {
            return new BitmapDrawable(mapView.getResources(), (Bitmap) icon);
        }
        return icon instanceof Drawable ? (Drawable) icon : null;
    }

    // The callback runs once the animation has had its duration.
    private void afterAnimation(long duration, Function0<Unit> callback) {
        if (callback != null) {
            mapView.postDelayed(callback::invoke, Math.max(0L, duration));
        }
    }

    @Override
    public View getMapView() {
        return mapView;
    }

    @Override
    public void setOnMapReadyListener(Function1<? super IMapAdapter, Unit> listener) {
        listener.getClass();
        // Runs after the view's pending layout, when the MapView can project.
        mapView.post(() -> listener.invoke(this));
    }

    @Override
    public void animateCamera(LatLng latLng, float zoom, float tilt, Function0<Unit> callback) {
        animateCameraWithBearing(latLng, zoom, tilt, getCameraBearing(), 1000, callback);
    }

    @Override
    public void animateCameraWithBearing(LatLng latLng, float zoom, float tilt, float bearing, int duration, Function0<Unit> callback) {
        latLng.getClass();
        moveStarted(IMapAdapter.REASON_DEVELOPER_ANIMATION);
        this.tilt = tilt;
        // osmdroid turns the map by its orientation, the opposite way to a camera bearing.
        mapView.getController().animateTo(toGeoPoint(latLng), (double) zoom, (long) duration, -bearing);
        afterAnimation(duration, callback);
    }

    @Override
    public void animateCameraToBounds(List<LatLng> bounds, int padding, int duration, Function0<Unit> callback) {
        bounds.getClass();
        if (bounds.isEmpty()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        moveStarted(IMapAdapter.REASON_DEVELOPER_ANIMATION);
        BoundingBox box = BoundingBox.fromGeoPoints(toGeoPoints(bounds));
        mapView.zoomToBoundingBox(box, true, padding, mapView.getMaxZoomLevel(), (long) duration);
        afterAnimation(duration, callback);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The centre moves to the middle of the area left inside the padding.
        mapView.setMapCenterOffset((left - right) / 2, (top - bottom) / 2);
    }

    @Override
    public float getCameraZoom() {
        return (float) mapView.getZoomLevelDouble();
    }

    @Override
    public float getCameraTilt() {
        return tilt;
    }

    @Override
    public LatLng getCameraTarget() {
        IGeoPoint center = mapView.getMapCenter();
        return new LatLng(center.getLatitude(), center.getLongitude());
    }

    @Override
    public float getCameraBearing() {
        float bearing = -mapView.getMapOrientation() % 360.0f;
        return bearing < 0.0f ? bearing + 360.0f : bearing;
    }

    @Override
    public void setOnCameraMoveStartedListener(Function1<? super Integer, Unit> listener) {
        listener.getClass();
        onCameraMoveStartedListener = listener;
    }

    @Override
    public void setOnCameraMoveListener(Function0<Unit> listener) {
        listener.getClass();
        onCameraMoveListener = listener;
    }

    @Override
    public void setMapType(int type) {
        // Google's terrain type takes the topographic source; OSM has no satellite imagery of
        // its own, so every other type shows the standard map.
        mapView.setTileSource(type == GoogleMap.MAP_TYPE_TERRAIN ? TileSourceFactory.OpenTopo : TileSourceFactory.MAPNIK);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        // OSM tiles carry no traffic layer.
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        mapView.setMultiTouchControls(enabled);
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        if (enabled && compassOverlay == null) {
            Context context = mapView.getContext();
            compassOverlay = new CompassOverlay(context, new InternalCompassOrientationProvider(context), mapView);
            compassOverlay.enableCompass();
            mapView.getOverlays().add(compassOverlay);
        } else if (!enabled && compassOverlay != null) {
            compassOverlay.disableCompass();
            mapView.getOverlays().remove(compassOverlay);
            compassOverlay = null;
        }
        mapView.invalidate();
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        // Without location permission the provider throws SecurityException; it is swallowed and
        // the setting stays unchanged, as in GoogleMapAdapter.
        try {
            if (enabled && myLocationOverlay == null) {
                MyLocationNewOverlay overlay = new MyLocationNewOverlay(new GpsMyLocationProvider(mapView.getContext()), mapView);
                overlay.enableMyLocation();
                myLocationOverlay = overlay;
                mapView.getOverlays().add(overlay);
            } else if (!enabled && myLocationOverlay != null) {
                myLocationOverlay.disableMyLocation();
                mapView.getOverlays().remove(myLocationOverlay);
                myLocationOverlay = null;
            }
        } catch (SecurityException unused) {
        }
    }

    @Override
    public Object addMarker(LatLng position, String title, String snippet, Object icon) {
        position.getClass();
        Marker marker = new Marker(mapView);
        marker.setPosition(toGeoPoint(position));
        marker.setTitle(title);
        marker.setSnippet(snippet);
        Drawable drawable = toDrawable(icon);
        // Icons of any other type are ignored and osmdroid's default marker icon is used.
        if (drawable != null) {
            marker.setIcon(drawable);
        }
        marker.setOnMarkerClickListener(this::onMarkerClick);
        mapView.getOverlays().add(marker);
        mapView.invalidate();
        return marker;
    }

    private boolean onMarkerClick(Marker marker, MapView view) {
        if (onMarkerClickListener == null) {
            // osmdroid's own click behaviour: show the marker's info window.
            marker.showInfoWindow();
            return true;
        }
        return onMarkerClickListener.invoke(marker);
    }

    @Override
    public void updateMarker(Object marker, LatLng position, Object icon, float rotation) {
        position.getClass();
        if (marker instanceof Marker) {
            Marker osmMarker = (Marker) marker;
            osmMarker.setPosition(toGeoPoint(position));
            Drawable drawable = toDrawable(icon);
            if (drawable != null) {
                osmMarker.setIcon(drawable);
            }
            // The map's own orientation is added, as the callers do when they make the marker, so
            // the heading holds on a turned map.
            osmMarker.setRotation(rotation + mapView.getMapOrientation());
            mapView.invalidate();
        }
    }

    @Override
    public void removeMarker(Object marker) {
        if (marker instanceof Marker) {
            ((Marker) marker).closeInfoWindow();
            mapView.getOverlays().remove(marker);
            mapView.invalidate();
        }
    }

    @Override
    public void setOnMarkerClickListener(Function1<Object, Boolean> listener) {
        listener.getClass();
        onMarkerClickListener = listener;
    }

    @Override
    public Object addPolyline(List<LatLng> points, int color, float width, boolean geodesic) {
        return addPolylineWithOptions(points, color, width, geodesic, 0.0f, false, null, null);
    }

    @Override
    public Object addPolylineWithOptions(List<LatLng> points, int color, float width, boolean geodesic, float zIndex, boolean clickable, Object startCap, Object endCap) {
        points.getClass();
        Bitmap start = startCap instanceof Bitmap ? (Bitmap) startCap : null;
        Bitmap end = endCap instanceof Bitmap ? (Bitmap) endCap : null;
        // Bitmap caps are drawn at the line's ends; other cap types are ignored.
        Polyline polyline = (start != null || end != null) ? new EndpointMarkerPolyline(mapView, start, end) : new Polyline(mapView);
        polyline.setPoints(toGeoPoints(points));
        polyline.getOutlinePaint().setColor(color);
        polyline.getOutlinePaint().setStrokeWidth(width);
        polyline.setGeodesic(geodesic);
        if (clickable) {
            polyline.setOnClickListener((line, view, eventPos) -> {
                if (onPolylineClickListener != null) {
                    onPolylineClickListener.invoke(line);
                }
                return onPolylineClickListener != null;
            });
        } else {
            polyline.setOnClickListener((line, view, eventPos) -> false);
        }
        List<Overlay> overlays = mapView.getOverlays();
        int index = overlays.size();
        for (int i = 0; i < overlays.size(); i++) {
            Float other = zIndexes.get(overlays.get(i));
            if (other != null && other > zIndex) {
                index = i;
                break;
            }
        }
        overlays.add(index, polyline);
        zIndexes.put(polyline, zIndex);
        mapView.invalidate();
        return polyline;
    }

    @Override
    public void updatePolylinePoints(Object polyline, List<LatLng> points) {
        points.getClass();
        if (polyline instanceof Polyline) {
            ((Polyline) polyline).setPoints(toGeoPoints(points));
            mapView.invalidate();
        }
    }

    @Override
    public void setPolylineTag(Object polyline, Object tag) {
        if (polyline instanceof Polyline) {
            ((Polyline) polyline).setRelatedObject(tag);
        }
    }

    @Override
    public Object getPolylineTag(Object polyline) {
        return polyline instanceof Polyline ? ((Polyline) polyline).getRelatedObject() : null;
    }

    @Override
    public void setOnPolylineClickListener(Function1<Object, Unit> listener) {
        listener.getClass();
        onPolylineClickListener = listener;
    }

    @Override
    public Object getProjection() {
        return mapView.getProjection();
    }

    @Override
    public void addOnMapClickListener(Function1<? super LatLng, Unit> listener) {
        listener.getClass();
        // Adds to the existing listeners rather than replacing them; all of them run on each tap.
        onMapClickListeners.add(listener);
    }

    @Override
    public void clearOnMapClickListeners() {
        onMapClickListeners.clear();
    }

    @Override
    public void setOnMapClickListener(Function1<? super LatLng, Unit> listener) {
        listener.getClass();
        // Replaces every listener added earlier with just this one.
        onMapClickListeners.clear();
        onMapClickListeners.add(listener);
    }

    @Override
    public void setOnMapLongClickListener(Function1<? super LatLng, Unit> listener) {
        listener.getClass();
        onMapLongClickListener = listener;
    }

    @Override
    public void setMapStyle(Context context) {
        context.getClass();
        // Google's JSON map styles have no osmdroid counterpart; the tiles keep their own look.
    }

    @Override
    public void clear() {
        // Markers and lines go; the adapter's own event, compass and location overlays stay.
        List<Overlay> overlays = mapView.getOverlays();
        for (Overlay overlay : new ArrayList<>(overlays)) {
            if (overlay instanceof Marker || overlay instanceof Polyline) {
                if (overlay instanceof Marker) {
                    ((Marker) overlay).closeInfoWindow();
                }
                overlays.remove(overlay);
            }
        }
        zIndexes.clear();
        mapView.invalidate();
    }
}
