// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// Tile, one image of a tile overlay (its width and height in pixels and its encoded image bytes,
// null when there is none).
package com.google.android.gms.maps.model;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
