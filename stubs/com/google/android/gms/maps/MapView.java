// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// MapView: the view that shows a map. Nothing is rendered here: it draws a plain background,
// and its GoogleMap keeps the state the app sets (camera, markers, lines, tile overlays, type).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        map = new GoogleMap(this);
    }

    /** There is no map to load, so the callback hears the map at once. */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    /** The lifecycle calls that the host forwards: with nothing rendered, there is nothing to start or release. */
    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}
}
