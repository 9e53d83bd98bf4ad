/*
 * Ties an animation created from a source to a drawable, so every change in the animation's value
 * invalidates the drawable. It also offers an integer floor-modulo helper.
 */
package unnamed;

import java.util.List;

public final class InvalidateCallback implements AnimationListener, ContentElement
{
    public ContentNode delegate;
    public final InvalidatingDrawable drawable;
    public final KeyframeAnimation observer;
    
    public InvalidateCallback(final InvalidatingDrawable drawable, final AnimationLayer layer, final AnimationSource source) {
        this.drawable = drawable;
        this.observer = source.animatable.createAnimation();
        layer.addAnimation(this.observer);
        this.observer.addUpdateListener(this);
    }
    
    public static int floorMod(final int n, final int n2) {
        final int n3 = n / n2;
        // The result takes the divisor's sign. For floorMod(-7, 3), n3 starts as -2 and is lowered
        // to -3 because the signs differ and -6 is not -7, so the result is -7 - (-9) = 2.
        return n - ((n ^ n2) < 0 && n3 * n2 != n ? n3 - 1 : n3) * n2;
    }
    
    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }
    
    @Override
    public final void onChanged(final List list, final List list2) {
    }
}
