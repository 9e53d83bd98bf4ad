/*
 * Holds a bitmap, an untyped attribute map and an integer generation, each set once by the
 * constructor and exposed as a public final field.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheEntry {

    public final Bitmap bitmap;
    public final Map attributes;
    public final int generation;

    public BitmapCacheEntry(Bitmap bitmap, Map attributes, int generation) {
        this.bitmap = bitmap;
        this.attributes = attributes;
        this.generation = generation;
    }

}
