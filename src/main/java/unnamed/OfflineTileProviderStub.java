/*
 * Answers binder tile requests from files stored on the device. dispatchTransaction reads x, y and
 * zoom, looks for a .png named from zoom, x and y under the tile directory for the source's
 * region, activity and map name, and replies with a 256x256 tile built from the file bytes. A
 * missing or empty file, or a read failure, yields OfflineTileSource.EMPTY_TILE, so each handled
 * request gets a tile.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.dradabex.ui.activity.MainActivity;

import java.io.File;

public final class OfflineTileProviderStub extends RemoteStub implements TileProviderDelegate {
    public final TileSource tileProvider;

    public OfflineTileProviderStub(StubFactory stubFactory, TileSource offlineTileSource) {
        // Registers under the tile provider delegate interface descriptor; the second argument is
        // passed to RemoteStub unchanged.
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate", 6);
        this.tileProvider = offlineTileSource;
    }

    public static final int NO_FLAGS = 0;

    @Override // unnamed.RemoteStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        // Only transaction code 1 is handled; other codes return false, so they are left
        // unhandled.
        if (i != 1) {
            return false;
        }
        int x = parcel.readInt();
        int y = parcel.readInt();
        int zoom = parcel.readInt();
        // The read order x, y, zoom must match the order the caller wrote them, and
        // BinderUtil.enforce runs after all three reads.
        BinderUtil.enforce(parcel);
        OfflineTileSource offlineTileSource = (OfflineTileSource) this.tileProvider;
        String mapName = offlineTileSource.mapName;
        // Starts as the empty tile so every failure path below still replies with a tile.
        TileImage tile = OfflineTileSource.EMPTY_TILE;
        try {
            MainActivity activity = offlineTileSource.activity;
            int regionId = offlineTileSource.regionId;
            // A null map name throws here and is caught below, yielding the empty tile.
            mapName.getClass();
            File tileDirectory = OfflineStorage.tileDirectory(regionId, activity, mapName);
            File file = new File(tileDirectory, TextJoiner.concat(y, ".png", StringFormatter.formatTilePath(zoom, x, "tiles/", "/", "/")));
            if (!file.exists()) {
                file = null;
            }
            if (file != null && file.exists()) {
                byte[] bytes = FileUtil.readBytes(file);
                // A zero-length file counts as not stored offline and gets the empty tile.
                if (bytes.length != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("✓ Serving offline tile: ");
                    sb.append(mapName);
                    sb.append("/");
                    sb.append(zoom);
                    sb.append("/");
                    sb.append(x);
                    sb.append("/");
                    sb.append(y);
                    sb.append(" (");
                    sb.append(bytes.length);
                    sb.append(" bytes)");
                    Log.v("OfflineTileProvider", sb.toString());
                    // Tile dimensions are fixed at 256 by 256 whatever the image bytes hold.
                    tile = new TileImage(bytes, 256, 256);
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("○ Tile not offline, using online: ");
                    sb2.append(mapName);
                    sb2.append("/");
                    sb2.append(zoom);
                    sb2.append("/");
                    sb2.append(x);
                    sb2.append("/");
                    sb2.append(y);
                    Log.v("OfflineTileProvider", sb2.toString());
                }
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("○ Tile not offline, using online: ");
                sb3.append(mapName);
                sb3.append("/");
                sb3.append(zoom);
                sb3.append("/");
                sb3.append(x);
                sb3.append("/");
                sb3.append(y);
                Log.v("OfflineTileProvider", sb3.toString());
            }
        } catch (Exception e) {
            Log.e("OfflineTileProvider",
                    TextBuilder.of("✗ Error reading tile ", mapName, "/", zoom, "/").append(x).append("/")
                    .append(y).toString(), e);
        }
        // Reply layout: no-exception header, then the int 1 ahead of the parcelled tile, the usual
        // presence marker for a parcelable.
        reply.writeNoException();
        reply.writeInt(1);
        tile.writeToParcel(reply, 1);
        return true;
    }
}
