// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// Cap: how a polyline's end is drawn.
package com.google.android.gms.maps.model;

public class Cap {
    protected Cap() {
    }
}
