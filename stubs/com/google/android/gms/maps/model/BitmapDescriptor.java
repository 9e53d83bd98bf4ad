// Stand-in for Google Play services maps (not served by the registries here): the maps library's
// BitmapDescriptor: the image of a marker or a cap (here it keeps the Bitmap it was made from).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
