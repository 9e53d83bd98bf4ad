// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// CameraUpdate: a move of the camera, worked out from the camera and the map's size when applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    /** For the maps-compose stand-in (com.google.maps.android.compose), which has no map view. */
    public CameraPosition applyTo(CameraPosition current, int width, int height) {
        return move.apply(current, width, height);
    }
}
