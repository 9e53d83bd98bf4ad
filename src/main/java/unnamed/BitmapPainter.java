/*
 * Paints a bitmap region into a draw scope and scales its fixed source size to the scope's size
 * rounded to whole pixels. srcSize packs the width into the upper 32 bits and the height into the
 * lower 32 bits. alpha, colorFilter and filterQuality are mutable draw settings read on each
 * onDraw.
 */
package unnamed;

public final class BitmapPainter extends Painter {

    public final BitmapWrapper image;
    public final long srcSize;
    public final long size;

    public float alpha;
    public ColorFilter colorFilter;
    public int filterQuality;

    public BitmapPainter(BitmapWrapper image, long srcSize) {
        super();
        this.image = image;
        this.srcSize = srcSize;
        this.filterQuality = 1;
        // For example, a 100 by 50 source arrives as (100L << 32) | 50, giving width 100 and
        // height 50; a negative side or a side larger than the bitmap fails the requirement.
        int width = (int) (srcSize >> 32);
        int height = (int) (0xffffffffL & srcSize);
        if (width < 0 || height < 0 || width > image.bitmap.getWidth() || height > image.bitmap.getHeight()) {
            Preconditions3.require("Failed requirement.");
            throw null;
        }
        this.size = srcSize;
        this.alpha = 1.0f;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return AudioHolder.toPackedSize(this.size);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // Draw size rounded to whole pixels, packed as width and height
        long dstSize = (long) Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL))) & 0xffffffffL;
        float f = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        int i = this.filterQuality;
        // The source size stays fixed while the destination follows the scope, so the bitmap is
        // stretched to fill it.
        FormatHelper.drawBitmap(drawScope, this.image, this.srcSize, dstSize, f, colorFilter, i, 328);
    }

    @Override
    public final String toString() {
        return "BitmapPainter(image=" + this.image + ", srcOffset=" + Duration.formatOffset(0L) + ", srcSize=" + PackedSize.formatDimensions(this.srcSize) + ", filterQuality=" + (this.filterQuality == 0 ? "None" : this.filterQuality == 1 ? "" : this.filterQuality == 2 ? "Medium" : this.filterQuality == 3 ? "High" : "Unknown") + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        // alpha and colorFilter take no part in equality, which keeps equals consistent with
        // hashCode below.
        return Intrinsics.areEqual(this.image, bitmapPainter.image) && Duration.areEqual(0L, 0L) && PackedSize.sameDimensions(this.srcSize, bitmapPainter.srcSize) && this.filterQuality == bitmapPainter.filterQuality;
    }

    @Override
    public final int hashCode() {
        // The source offset is always zero, so it adds nothing to the hash
        int result = this.image.hashCode() * 961;
        long srcSize = this.srcSize;
        // The srcSize term folds the two packed halves together with xor, the same way
        // Long.hashCode does.
        return ((int) (srcSize ^ srcSize >>> 32) + result) * 31 + this.filterQuality;
    }
}
