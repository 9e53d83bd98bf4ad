// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// RoundCap: a semicircle at the polyline's end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
    }
}
