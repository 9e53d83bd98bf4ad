// Stand-in for maps-compose (com.google.maps.android.compose, not served by the registries here):
// the library's MapType, each with the GoogleMap constant it stands for.
package com.google.maps.android.compose;

import com.google.android.gms.maps.GoogleMap;

public enum MapType {
    NONE(GoogleMap.MAP_TYPE_NONE),
    NORMAL(GoogleMap.MAP_TYPE_NORMAL),
    SATELLITE(GoogleMap.MAP_TYPE_SATELLITE),
    TERRAIN(GoogleMap.MAP_TYPE_TERRAIN),
    HYBRID(GoogleMap.MAP_TYPE_HYBRID);

    public final int value;

    MapType(int value) {
        this.value = value;
    }
}
