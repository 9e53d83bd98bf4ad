// Stand-in for maps-compose (com.google.maps.android.compose, not served by the registries here):
// the GoogleMap composable, in the form Java calls it (explicit Composer). There is no map view:
// it lays out an empty box with the modifier (so size callbacks still run) and, like the library
// before its map is ready, composes none of the map content. Parameters the app leaves at their
// defaults (options factory, location source, indoor listener, my-location and POI callbacks,
// content padding, colour scheme) are not taken.
package com.google.maps.android.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GoogleMapKt {
    private GoogleMapKt() {
    }

    public static void GoogleMap(Modifier modifier, boolean mergeDescendants, CameraPositionState cameraPositionState,
                                 String contentDescription, MapProperties properties, MapUiSettings uiSettings,
                                 Function1<LatLng, Unit> onMapClick, Function1<LatLng, Unit> onMapLongClick,
                                 Function0<Unit> onMapLoaded,
                                 Function2<? super Composer, ? super Integer, Unit> content,
                                 Composer composer, int changed) {
        BoxKt.Box(modifier, composer, 0);
    }
}
