/*
 * Keeps a text paint in sync with drawing attributes. It caches the last blend mode, brush, color,
 * shadow, draw style and text decoration it applied, and changes the underlying paint only when a
 * new value differs from the cached one. Lower-level settings go through a PaintWrapper that
 * getNativePaint creates on first use. A solid color and a shader brush exclude each other:
 * applying a color drops the cached shader state, and applying a shader brush forgets the cached
 * color.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ComposePaint extends TextPaint {
    public PaintWrapper androidPaint;
    public TextDecorationFlags textDecoration;
    public int blendValue;
    public ShadowSpec shadow;
    public ColorUtils2 color;
    public PaintSpec shaderBrush;
    public ValueState shader;
    public PackedSize shaderSize;
    public DrawStyleSpec stroke;

    /**
     * Creates the wrapper around this paint the first time it is called and returns that same
     * wrapper on every later call.
     */
    public final PaintWrapper getNativePaint() {
        PaintWrapper paintWrapper = this.androidPaint;
        if (paintWrapper != null) {
            return paintWrapper;
        }
        PaintWrapper paintWrapper2 = new PaintWrapper(this);
        this.androidPaint = paintWrapper2;
        return paintWrapper2;
    }

    public final void setCompositeMode(int i) {
        // blendValue starts at 0, so a first call with 0 leaves the native blend mode untouched.
        if (i != this.blendValue) {
            getNativePaint().setBlendMode(i);
            this.blendValue = i;
        }
    }

    /**
     * j is the packed draw size and f the alpha. Null clears all shader state, and a Timer2 brush
     * is applied as a color with its alpha scaled by f. A ShaderBrushSpec installs a shader, and
     * any other type reaches Assertions2.unreachable.
     */
    public final void setBrush(PaintSpec paintSpec, long j, float f) {
        if (paintSpec == null) {
            this.shader = null;
            this.shaderBrush = null;
            this.shaderSize = null;
            setShader(null);
        } else if (paintSpec instanceof Timer2) {
            applyColor(IdentityFactory.modulateAlpha(f, ((Timer2) paintSpec).color));
        } else if (paintSpec instanceof ShaderBrushSpec) {
            PackedSize size = this.shaderSize;
            // A new derived shader state is needed only when the brush changed, the size changed,
            // or no size is cached yet.
            if (!ObjectsUtil.areEqual(this.shaderBrush, paintSpec) || size == null || !PackedSize.areEqual(size.packedValue, j)) {
                // An unspecified size keeps the cached shader
                if (j != 9205357640488583168L) {
                    this.shaderBrush = paintSpec;
                    this.shaderSize = new PackedSize(j);
                    this.shader = StateFactory.derivedState(new KindCallback(paintSpec, j));
                }
            }
            PaintWrapper nativePaint = getNativePaint();
            ValueState valueState = this.shader;
            // A null state clears the paint's shader.
            nativePaint.setShader(valueState != null ? (Shader) valueState.getValue() : null);
            // Forgetting the color means a later applyColor with the same value still sets the
            // color and removes this shader.
            this.color = null;
            TextPaintAlpha.apply(this, f);
        } else {
            Assertions2.unreachable();
        }
    }

    /**
     * Does nothing when the packed color equals the cached one or is 16. Otherwise it sets the
     * ARGB color and clears every cached shader field so that the solid color shows.
     */
    public final void applyColor(long j) {
        ColorUtils2 colorUtils2 = this.color;
        if ((colorUtils2 == null ? true : !ColorUtils2.areEqual(colorUtils2.value, j)) && j != 16) {
            this.color = new ColorUtils2(j);
            setColor(ColorConverter.toArgb(j));
            this.shader = null;
            this.shaderBrush = null;
            this.shaderSize = null;
            setShader(null);
        }
    }

    public final void setStroke(DrawStyleSpec drawStyle) {
        // Null and an unchanged style are ignored. Any type other than FILL or StrokeStyle reaches
        // Assertions2.unreachable.
        if (drawStyle != null && !ObjectsUtil.areEqual(this.stroke, drawStyle)) {
            this.stroke = drawStyle;
            if (drawStyle.equals(DrawStyles.FILL)) {
                setStyle(Paint.Style.FILL);
            } else if (drawStyle instanceof StrokeStyle) {
                getNativePaint().setStyle(1);
                PaintWrapper nativePaint = getNativePaint();
                StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
                nativePaint.paint.setStrokeWidth(strokeStyle.width);
                getNativePaint().paint.setStrokeMiter(strokeStyle.miter);
                getNativePaint().setStrokeJoin(strokeStyle.join);
                getNativePaint().setStrokeCap(strokeStyle.cap);
                // Each stroke update also removes any path effect.
                getNativePaint().paint.setPathEffect(null);
            } else {
                Assertions2.unreachable();
            }
        }
    }

    public final void setShadow(ShadowSpec shadow) {
        if (shadow != null && !ObjectsUtil.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (shadow.equals(ShadowSpec.NONE)) {
                clearShadowLayer();
            } else {
                ShadowSpec shadowSpec = this.shadow;
                long j = shadowSpec.offset;
                // The offset packs x as float bits in the high 32 bits and y in the low 32 bits.
                float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
                float f = shadowSpec.blurRadius;
                // A zero radius would remove the shadow layer
                if (f == 0.0f) {
                    f = Float.MIN_VALUE;
                }
                setShadowLayer(f, intBitsToFloat, intBitsToFloat2, ColorConverter.toArgb(shadowSpec.color));
            }
        }
    }

    public final void setTextDecoration(TextDecorationFlags decoration) {
        if (decoration != null && !ObjectsUtil.areEqual(this.textDecoration, decoration)) {
            this.textDecoration = decoration;
            int i = decoration.mask;
            boolean z = false;
            // (mask | 1) == mask holds exactly when bit 1 is set, and the same test with 2 checks
            // bit 2, so a mask of 3 turns on both underline and strike-through.
            setUnderlineText((i | 1) == i);
            int i2 = this.textDecoration.mask;
            if ((i2 | 2) == i2) {
                z = true;
            }
            setStrikeThruText(z);
        }
    }

    public ComposePaint(int i) {
        super(i);
    }
}
