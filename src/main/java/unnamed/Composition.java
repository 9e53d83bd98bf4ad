/*
 * Holds one animation's layers, images, fonts, markers, frame range and scale, and collects
 * warnings. getScaledImages resizes the image assets lazily: it rebuilds them only when the screen
 * scale differs from the stored scale, then stores the new scale so later calls skip the work
 * until it changes again. findMarker searches the marker list, and toString prints the layer list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Composition {
    public ArrayList layers;
    public HashMap images;
    public HashMap fonts;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public float scale;
    public boolean hasDimensions;
    public CharacterTable characters;
    public AssetFolder assetFolder;
    public HashMap imageAssets;
    public ArrayList markers;

    public final PerformanceStats perfTracker = new PerformanceStats();
    public final HashSet warnings = new HashSet();
    public int maskCount = 0;

    /**
     * Logs the warning and records it; because warnings is a HashSet, a repeated warning is stored
     * only once.
     */
    public final void addWarning(String warning) {
        LottieLogger.b(warning);
        this.warnings.add(warning);
    }

    // Truncated to whole milliseconds
    public final float getDurationMs() {
        // Example: frames 10 to 55 at 30 fps give 45 / 30 * 1000 = 1500 ms.
        return (long) ((this.endFrame - this.startFrame) / this.frameRate * 1000.0F);
    }

    public final Map getScaledImages() {
        float currentScale = ScreenUtils.c();
        // Assets are rebuilt only when the current screen scale differs from the one they were
        // last sized for; an equal value goes straight to returning the map.
        if (currentScale != this.scale) {
            for (Map.Entry entry : (Set<Map.Entry>) this.imageAssets.entrySet()) {
                HashMap assets = this.imageAssets;
                String key = (String) entry.getKey();
                ImageAsset asset = (ImageAsset) entry.getValue();
                float previousScale = this.scale;
                // Sizes scale by the old-to-new ratio and the cast truncates: a 200-pixel width
                // made at scale 2 becomes 200 * (2 / 4) = 100 at scale 4.
                int width = (int)((float)asset.a * (previousScale / currentScale));
                int height = (int)((float)asset.b * (previousScale / currentScale));
                ImageAsset scaledAsset = new ImageAsset(width, height, asset.c, asset.d, asset.e);
                Bitmap bitmap = asset.f;
                if (bitmap != null) {
                    scaledAsset.f = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }

                // This replaces the value of a key that is already present, which is not a
                // structural change to the HashMap, so the entry-set loop keeps going.
                assets.put(key, scaledAsset);
            }
        }

        // Set after the loop so that the next call compares against the scale the assets now
        // match.
        this.scale = currentScale;
        return this.imageAssets;
    }

    public final TimelineMarker findMarker(String name) {
        int count = this.markers.size();

        for(int index = 0; index < count; ++index) {
            TimelineMarker marker = (TimelineMarker)this.markers.get(index);
            String markerName = marker.a;
            // Matching ignores case and also accepts a stored name that ends in a carriage return,
            // compared without that character. The first match in list order wins, and null means
            // no marker matched.
            if (markerName.equalsIgnoreCase(name) || markerName.endsWith("\r") && markerName.substring(0, markerName.length() - 1).equalsIgnoreCase(name)) {
                return marker;
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LottieComposition:\n");
        ArrayList layerList = this.layers;
        int count = layerList.size();
        int index = 0;
        while (index < count) {
            Object layer = layerList.get(index);
            index++;
            // Appends the text that LayerModel.a returns for each layer, with a tab as its
            // argument.
            builder.append(((LayerModel) layer).a("\t"));
        }

        return builder.toString();
    }

}
