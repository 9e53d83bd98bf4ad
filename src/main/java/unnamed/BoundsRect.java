/*
 * Immutable rectangle built from an origin and a size, with right and bottom precomputed; for
 * example, left 10 and width 5 give right 15.
 */
package unnamed;

public final class BoundsRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int index;

    public BoundsRect(float left, float top, float width, float height, int index) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.index = index;
    }
}
