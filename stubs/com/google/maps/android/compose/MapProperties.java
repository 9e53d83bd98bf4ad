// Stand-in for maps-compose (com.google.maps.android.compose, not served by the registries here):
// the library's MapProperties, the map's data layers and style. The library's defaults are false,
// false, false, false, null, null, MapType.NORMAL, 21, 3; Java passes every value.
package com.google.maps.android.compose;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class MapProperties {
    public static final int $stable = 0;

    public final boolean isBuildingEnabled;
    public final boolean isIndoorEnabled;
    public final boolean isMyLocationEnabled;
    public final boolean isTrafficEnabled;
    public final LatLngBounds latLngBoundsForCameraTarget;
    public final MapStyleOptions mapStyleOptions;
    public final MapType mapType;
    public final float maxZoomPreference;
    public final float minZoomPreference;

    public MapProperties(boolean isBuildingEnabled, boolean isIndoorEnabled, boolean isMyLocationEnabled,
                         boolean isTrafficEnabled, LatLngBounds latLngBoundsForCameraTarget,
                         MapStyleOptions mapStyleOptions, MapType mapType, float maxZoomPreference,
                         float minZoomPreference) {
        this.isBuildingEnabled = isBuildingEnabled;
        this.isIndoorEnabled = isIndoorEnabled;
        this.isMyLocationEnabled = isMyLocationEnabled;
        this.isTrafficEnabled = isTrafficEnabled;
        this.latLngBoundsForCameraTarget = latLngBoundsForCameraTarget;
        this.mapStyleOptions = mapStyleOptions;
        this.mapType = mapType;
        this.maxZoomPreference = maxZoomPreference;
        this.minZoomPreference = minZoomPreference;
    }
}
