// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// Projection: screen pixels to and from places, in Web Mercator at the camera's target and zoom
// (bearing and tilt left out), with the target at the map's centre.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Mercator y of a latitude, 0 at the equator, 0.5 at the top edge of the world. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double worldSize() {
        return 256.0d * Math.pow(2.0d, camera.zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double size = worldSize();
        double dx = (location.longitude - camera.target.longitude) / 360.0d * size;
        double dy = (mercatorY(camera.target.latitude) - mercatorY(location.latitude)) * size;
        return new Point((int) Math.round(width / 2.0d + dx), (int) Math.round(height / 2.0d + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double lng = camera.target.longitude + (point.x - width / 2.0d) / size * 360.0d;
        double y = mercatorY(camera.target.latitude) - (point.y - height / 2.0d) / size;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
