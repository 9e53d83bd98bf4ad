/*
 * Density adapter that reads density and font scale from the layoutNode holder's current value and
 * derives every unit conversion from them, so layoutNode must be set before any conversion is
 * called.
 */
package unnamed;

public final class NodeDensity implements Density3 {
    public ItemHandler layoutNode;
    public SwitchTaskTarget root;

    @Override
    public final float getFontScale() {
        return this.layoutNode.get().getFontScale();
    }

    /**
     * Each call replaces root with a new node holding the given factory.
     */
    public final SwitchTaskTarget createRootNode(UnaryFunction root) {
        SwitchTaskTarget x = new SwitchTaskTarget();
        x.factory = root;
        this.root = x;
        return x;
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.get().getDensity();
    }

    @Override
    public final long spToPx(long j) {
        return ThemeAttributes.convertSpToPx(j, this);
    }

    @Override
    public final float spToDp(long j) {
        return ThemeAttributes.convertSpToDp(j, this);
    }

    @Override
    public final int dpToPxRounded(float f) {
        return ThemeAttributes.roundToPx(this, f);
    }

    /**
     * With density 2.5, 4 dp becomes 10 px; the division methods below undo this and give Infinity
     * or NaN when density is zero.
     */
    @Override
    public final float dpToPx(float f) {
        return getDensity() * f;
    }

    @Override
    public final float spToPxFloat(long j) {
        return LogHelper.spToPx(j, this);
    }

    @Override
    public final float pxIntToDp(int i) {
        return i / getDensity();
    }

    @Override
    public final float pxToDp(float f) {
        return f / getDensity();
    }

    @Override
    public final long pxToSp(float f) {
        return LogHelper.dpToSp(this, pxToDp(f));
    }
}
