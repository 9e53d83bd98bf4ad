// Stand-in for android-maps-utils' PolyUtil (not served here): only the members the app calls.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {
    private PolyUtil() {
    }

    /** Decodes an encoded polyline string (5 decimal places) into points. */
    public static List<LatLng> decode(String encoded) {
        List<LatLng> path = new ArrayList<>();
        int index = 0, lat = 0, lng = 0, len = encoded.length();
        while (index < len) {
            int result = 1, shift = 0, b;
            do {
                b = encoded.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            result = 1;
            shift = 0;
            do {
                b = encoded.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    /** Distance in metres from p to the segment start-end. */
    public static double distanceToLine(LatLng p, LatLng start, LatLng end) {
        if (start.latitude == end.latitude && start.longitude == end.longitude) {
            return SphericalUtil.computeDistanceBetween(end, p);
        }
        double s0lat = Math.toRadians(p.latitude), s0lng = Math.toRadians(p.longitude);
        double s1lat = Math.toRadians(start.latitude), s1lng = Math.toRadians(start.longitude);
        double s2lat = Math.toRadians(end.latitude), s2lng = Math.toRadians(end.longitude);
        double s2s1lat = s2lat - s1lat, s2s1lng = s2lng - s1lng;
        double u = ((s0lat - s1lat) * s2s1lat + (s0lng - s1lng) * s2s1lng)
                / (s2s1lat * s2s1lat + s2s1lng * s2s1lng);
        if (u <= 0) {
            return SphericalUtil.computeDistanceBetween(p, start);
        }
        if (u >= 1) {
            return SphericalUtil.computeDistanceBetween(p, end);
        }
        LatLng sa = new LatLng(p.latitude - start.latitude, p.longitude - start.longitude);
        LatLng sb = new LatLng(u * (end.latitude - start.latitude), u * (end.longitude - start.longitude));
        return SphericalUtil.computeDistanceBetween(sa, sb);
    }

    /** True when point lies within tolerance metres of the path's segments. */
    public static boolean isLocationOnPath(LatLng point, List<LatLng> polyline, boolean geodesic, double tolerance) {
        int size = polyline.size();
        if (size == 0) {
            return false;
        }
        if (size == 1) {
            return SphericalUtil.computeDistanceBetween(point, polyline.get(0)) <= tolerance;
        }
        for (int i = 0; i < size - 1; i++) {
            if (distanceToLine(point, polyline.get(i), polyline.get(i + 1)) <= tolerance) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLocationOnPath(LatLng point, List<LatLng> polyline, boolean geodesic) {
        return isLocationOnPath(point, polyline, geodesic, 0.1);
    }
}
