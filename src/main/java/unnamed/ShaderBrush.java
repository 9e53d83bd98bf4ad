/*
 * Applies a fixed Shader to a paint wrapper, keeping it in a ShaderHolder tied to the last draw
 * size, and resets the paint's color and alpha to match.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderBrush extends PaintSpec {

    public final Shader shader;
    public ShaderHolder shaderHolder;
    public long cachedSize;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
        // packed unspecified size
        this.cachedSize = 9205357640488583168L;
    }

    @Override
    public final void applyShader(float alpha, long size, PaintWrapper drawScope) {
        ShaderHolder shaderHolder = this.shaderHolder;
        // The holder is refreshed only when it is missing or the size has changed; an unspecified
        // size drops the holder, so the paint's shader is cleared below.
        if (shaderHolder == null || !PackedSize.sameSize(this.cachedSize, size)) {
            if (PackedSize.isUnspecified(size)) {
                this.shaderHolder = null;
                // The same packed value as in the constructor, so the next call with a real size
                // rebuilds the holder.
                this.cachedSize = 9205357640488583168L;
                shaderHolder = null;
            } else {
                if (shaderHolder != null) {
                    shaderHolder.shader = shader;
                } else {
                    shaderHolder = new ShaderHolder();
                    shaderHolder.shader = shader;
                    this.shaderHolder = shaderHolder;
                }
                this.cachedSize = size;
            }
        }
        long color = drawScope.getColor();
        long color2 = ColorValues.defaultColor;
        // The paint color is set to ColorValues.defaultColor only when it differs.
        if (!ColorValues.sameColor(color, color2)) {
            drawScope.setColor(color2);
        }
        if (!ObjectsUtil.equal(drawScope.shader, shaderHolder != null ? (Shader) shaderHolder.shader : null)) {
            drawScope.setShader(shaderHolder != null ? (Shader) shaderHolder.shader : null);
        }
        // Alpha is compared exactly as a float against the paint alpha over 255, so a requested
        // 0.5 against paint alpha 128, about 0.502, still calls setAlpha.
        if (drawScope.paint.getAlpha() / 255.0F == alpha) {
            return;
        }
        drawScope.setAlpha(alpha);
    }

}
