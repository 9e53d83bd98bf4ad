/*
 * Mutable holder for the fields of one cue. Callers set the public fields they need and then call
 * build, which passes every field in a fixed order to the csa constructor; any field left alone
 * keeps the sentinel value set by the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder2 {
    public float angle;
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float position;
    public int positionAnchor;
    public int lineType;
    public float lineFraction;
    public int lineAnchor;
    public int textSizeType;
    public float textSize;
    public float bitmapHeight;
    public final float size;
    public int windowColor;

    /**
     * Each numeric field starts as a sentinel: -Float.MAX_VALUE (-3.4028235E38F) for floats and
     * Integer.MIN_VALUE for ints. A consumer can then tell an unset value from a real one. angle
     * is not assigned here, so it starts at 0.
     */
    public CueBuilder2() {
        this.text = null;
        this.bitmap = null;
        this.textAlignment = null;
        this.multiRowAlignment = null;
        this.position = -3.4028235E38F;
        this.positionAnchor = Integer.MIN_VALUE;
        this.lineType = Integer.MIN_VALUE;
        this.lineFraction = -3.4028235E38F;
        this.lineAnchor = Integer.MIN_VALUE;
        this.textSizeType = Integer.MIN_VALUE;
        this.textSize = -3.4028235E38F;
        this.bitmapHeight = -3.4028235E38F;
        // size is final, so every instance keeps this sentinel and build always passes it
        // unchanged.
        this.size = -3.4028235E38F;
        this.windowColor = Integer.MIN_VALUE;
    }

    /**
     * Each call creates a new csa from the current field values, so the builder can be changed and
     * built again; the last argument is always 0.
     */
    public final csa build() {
        csa csaVar = new csa(
                this.text,
                this.textAlignment,
                this.multiRowAlignment,
                this.bitmap,
                this.position,
                this.positionAnchor,
                this.lineType,
                this.lineFraction,
                this.lineAnchor,
                this.textSizeType,
                this.textSize,
                this.bitmapHeight,
                this.size,
                this.windowColor,
                this.angle,
                0
        );
        return csaVar;
    }
}
