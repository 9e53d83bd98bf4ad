// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// OnMapReadyCallback: hears the GoogleMap once it can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
