/*
 * Drives a drop shadow from five animations built from a ContextHolder: color, opacity, direction,
 * distance and radius. Each animation reports to this object and is added to the layer, and every
 * value change is forwarded to the listener layer. createShadow reads the current values, turns
 * direction and distance into x and y offsets, scales opacity by the caller's alpha, and maps the
 * result through the given matrix and then the inverse of the layer's own matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class DropShadowAnimator implements ValueChangeListener
{
    public final RenderLayer layer;
    public final RenderLayer listener;
    public final FloatAnimation directionAnimation;
    public final FloatAnimation distanceAnimation;
    public final FloatAnimation radiusAnimation;
    public final ColorAnimation colorAnimation;
    public final FloatAnimation opacityAnimation;
    /**
     * Created on first use and reused by later createShadow calls, so no matrix is allocated per
     * frame.
     */
    public Matrix inverseMatrix;

    public DropShadowAnimator(final RenderLayer listener, final RenderLayer layer, final ContextHolder contextHolder) {
        this.listener = listener;
        this.layer = layer;
        (this.colorAnimation = (ColorAnimation)((ColorSource)contextHolder.owner).createAnimation()).addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
        (this.opacityAnimation = ((FloatSource)contextHolder.source).createAnimation()).addUpdateListener(this);
        layer.addAnimation(this.opacityAnimation);
        (this.directionAnimation = ((FloatSource)contextHolder.settings).createAnimation()).addUpdateListener(this);
        layer.addAnimation(this.directionAnimation);
        (this.distanceAnimation = ((FloatSource)contextHolder.cache).createAnimation()).addUpdateListener(this);
        layer.addAnimation(this.distanceAnimation);
        (this.radiusAnimation = ((FloatSource)contextHolder.pending).createAnimation()).addUpdateListener(this);
        layer.addAnimation(this.radiusAnimation);
    }

    @Override
    public final void onValueChanged() {
        this.listener.onValueChanged();
    }

    public final ShadowValues createShadow(final Matrix matrix, final int n) {
        // Degrees to radians. With distance 10, direction 0 gives offset (0, -10) because cos(0 +
        // pi) is -1, and direction 90 gives about (10, 0).
        final float n2 = ((Float)this.directionAnimation.getFloatValue() * 0.017453292f);
        final float n3 = (float)this.distanceAnimation.getValue();
        final float n4 = (float)Math.sin(n2);
        final float n6 = n3 * n4;
        final float n7 = n3 * (float)Math.cos(n2 + 3.141592653589793);
        final float n8 = (float)this.radiusAnimation.getValue();
        final int intValue = (int)this.colorAnimation.getValue();
        // Opacity is scaled by n out of 255; opacity 255 with n 128 gives round(128.0) = 128.
        final int value = Math.round((float)this.opacityAnimation.getValue() * n / 255.0f);
        // Keeps the color's red, green and blue but replaces its alpha with the scaled opacity.
        final int argb = Color.argb(value, Color.red(intValue), Color.green(intValue), Color.blue(intValue));
        final ShadowValues shadowValues = new ShadowValues();
        // The blur radius is a third of the animated radius value.
        shadowValues.radius = (float)(n8 * 0.33f);
        shadowValues.offsetX = n6;
        shadowValues.offsetY = n7;
        shadowValues.color = argb;
        shadowValues.cache = null;
        shadowValues.applyMatrix(matrix);
        if (this.inverseMatrix == null) {
            this.inverseMatrix = new Matrix();
        }
        // The layer matrix is inverted on every call, so a shadow always reflects the layer's
        // current transform.
        this.layer.transform.getMatrix().invert(this.inverseMatrix);
        shadowValues.applyMatrix(this.inverseMatrix);
        return shadowValues;
    }

    /**
     * A null value clears the opacity callback; any other value installs a PercentToByteMapper
     * built from it.
     */
    public final void setColorFilter(TrackState2 value) {
        final FloatAnimation opacity = this.opacityAnimation;
        if (value == null) {
            opacity.setValueCallback(null);
        }
        else {
            opacity.setValueCallback(new PercentToByteMapper(value, 0));
        }
    }
}
