// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// TileOverlay: one tile layer on a map; remove() takes it off its map.
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private final Runnable onRemove;
    private final TileProvider tileProvider;
    private final float transparency;
    private final float zIndex;

    /** Made by the stand-in GoogleMap.addTileOverlay; onRemove takes it out of the map's state. */
    public TileOverlay(TileOverlayOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.tileProvider = options.tileProvider;
        this.transparency = options.transparency;
        this.zIndex = options.zIndex;
    }

    public void remove() {
        onRemove.run();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getTransparency() {
        return transparency;
    }

    public float getZIndex() {
        return zIndex;
    }
}
