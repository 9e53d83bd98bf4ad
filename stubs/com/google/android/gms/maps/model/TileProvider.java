// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// TileProvider, which a tile overlay asks for the tile at x, y and zoom.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
