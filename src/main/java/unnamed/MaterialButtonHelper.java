/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. The ripple's content is
 * an inset pair of ButtonShapeDrawables, a surface layer beneath a main shape layer, and a
 * separate opaque drawable serves as the ripple mask. updateBackground builds the whole stack from
 * the stored fields and installs it. getLayer reaches back into that stack, so updateMaskShape and
 * updateTint change layers only after updateBackground has run. setInsets stores new insets,
 * rebuilds the background unless backgroundOverwritten is set, and shifts padding by the same
 * amounts.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;

import java.lang.ref.WeakReference;

public final class MaterialButtonHelper {

    public final MaterialButton button;
    /**
     * Used in updateBackground as the tint list of the main shape layer.
     */
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ShapeModel shapeAppearanceModel;
    public ShapeStyle shapeAppearance;
    public boolean isCheckable;
    public boolean hasRippleColor;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int iconInset;
    public int shadowLevel;
    public MultiCallbackAdapter shapeAppearanceOverlay;
    public boolean useColorSurface;
    /**
     * Mask drawable given to the ripple; a new one replaces it on every updateBackground.
     */
    public ButtonShapeDrawable maskLayer;
    /**
     * Null until updateBackground first runs; getLayer returns null while it is null or has no
     * layers.
     */
    public RippleDrawable rippleDrawable;
    /**
     * Used as the stroke width of both the main layer and the surface layer in updateBackground
     * and updateTint.
     */
    public int cornerRadius;
    public boolean shouldUpdateBackground;
    /**
     * When true, setInsets stores the insets and shifts padding but does not rebuild the
     * background.
     */
    public boolean backgroundOverwritten;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
        this.useColorSurface = false;
        this.backgroundOverwritten = false;
        this.isCheckable = false;
        this.shouldUpdateBackground = true;
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final ButtonShapeDrawable getLayer(boolean surfaceLayer) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // In the inner layer list, index 0 holds the surface drawable and index 1 the main
            // shape, matching the array order built in updateBackground.
            int i = (!surfaceLayer) ? 1 : 0;
            // Ripple layer 0 is the InsetDrawable around that layer list; the casts expect exactly
            // the stack built by updateBackground and throw a ClassCastException for any other
            // structure.
            return (ButtonShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(i);
        } else {
            return null;
        }
    }

    public final void setInsets(int left, int top, int right, int bottom) {
        MaterialButton materialButton = this.button;
        // Padding is read before any change so it can be shifted by the inset difference at the
        // end.
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldLeft = this.insetLeft;
        int oldTop = this.insetTop;
        int oldRight = this.insetRight;
        int oldBottom = this.insetBottom;
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        if (!this.backgroundOverwritten) {
            updateBackground();
        }
        // Each padding side moves by the new inset minus the old one; for example paddingTop 10
        // with insetTop going from 6 to 8 becomes 12.
        materialButton.setPaddingRelative(paddingStart + left - oldLeft, paddingTop + top - oldTop, paddingEnd + right - oldRight, paddingBottom + bottom - oldBottom);
    }

    public final void updateBackground() {
        int i = 0;
        // Main shape layer: tinted with iconTint and stroked in strokeColor, with cornerRadius as
        // the stroke width.
        ButtonShapeDrawable shapeDrawable = new ButtonShapeDrawable(this.shapeAppearanceModel);
        ShapeStyle shapeStyle = this.shapeAppearance;
        if (shapeStyle != null) {
            shapeDrawable.setShapeStyle(shapeStyle);
        }
        MultiCallbackAdapter overlay = this.shapeAppearanceOverlay;
        if (overlay != null) {
            shapeDrawable.callbackAdapter = overlay;
        }
        MaterialButton materialButton = this.button;
        Context context = materialButton.getContext();
        shapeDrawable.attachContext(context);
        shapeDrawable.setTintList(this.iconTint);
        PorterDuff.Mode mode = this.iconTintMode;
        if (mode != null) {
            shapeDrawable.setTintMode(mode);
        }
        float strokeWidth = this.cornerRadius;
        ColorStateList colorContrast = this.strokeColor;
        shapeDrawable.state.strokeWidth = strokeWidth;
        shapeDrawable.invalidateSelf();
        ShapeState state = shapeDrawable.state;
        // The stroke color is compared by reference, and onStateChange runs only when a different
        // ColorStateList object is stored, so the drawable resolves the new colors for its current
        // state.
        if (state.strokeColor != colorContrast) {
            state.strokeColor = colorContrast;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        ButtonShapeDrawable surfaceDrawable = new ButtonShapeDrawable(this.shapeAppearanceModel);
        ShapeStyle shapeStyle2 = this.shapeAppearance;
        if (shapeStyle2 != null) {
            surfaceDrawable.setShapeStyle(shapeStyle2);
        }
        // Fill tint 0 is fully transparent, so the surface layer adds only a stroke, in
        // colorSurface when useColorSurface is set and transparent otherwise.
        surfaceDrawable.setTint(0);
        float strokeWidth2 = this.cornerRadius;
        int surfaceColor = this.useColorSurface ? ThemeColors.resolveColor(materialButton, R.attr.colorSurface) : 0;
        surfaceDrawable.state.strokeWidth = strokeWidth2;
        surfaceDrawable.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        ShapeState state2 = surfaceDrawable.state;
        if (state2.strokeColor != valueOf) {
            state2.strokeColor = valueOf;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        ButtonShapeDrawable maskDrawable = this.maskLayer = new ButtonShapeDrawable(this.shapeAppearanceModel);
        ShapeStyle shapeStyle3 = this.shapeAppearance;
        if (shapeStyle3 != null) {
            maskDrawable.setShapeStyle(shapeStyle3);
        }
        // Tint -1 is opaque white as an ARGB int, so the mask covers the whole shape that bounds
        // the ripple.
        this.maskLayer.setTint(-1);
        ColorStateList rippleColor = RippleColors.sanitize(this.rippleColor);
        // Surface comes first so it is drawn beneath the main shape; getLayer relies on this
        // order.
        Drawable[] drawableArr = {surfaceDrawable, shapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        // The insets wrap both content layers; the mask is passed to the ripple outside this
        // InsetDrawable.
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        ButtonShapeDrawable mask = this.maskLayer;
        FocusRingDrawable.e(context, this.rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, mask));
        materialButton.setInternalBackground(this.rippleDrawable);
        // Shadow level and the button's current drawable state are applied to the main layer only.
        ButtonShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.applyShadowLevel(this.shadowLevel);
            layer.setState(materialButton.getDrawableState());
        }
        // The button's background is searched for a focus ring directly, inside one
        // DrawableWrapper, or among a LayerDrawable's direct children, and the first match is
        // used.
        Drawable background = materialButton.getBackground();
        FocusRingDrawable focusRing;
        findRing: {
            if (background instanceof FocusRingDrawable) {
                focusRing = (FocusRingDrawable) background;
            } else {
                Drawable wrapped;
                if (background instanceof DrawableWrapper
                        && (wrapped = ((DrawableWrapper) background).getDrawable()) instanceof FocusRingDrawable) {
                    focusRing = (FocusRingDrawable) wrapped;
                } else if (background instanceof LayerDrawable) {
                    LayerDrawable layers = (LayerDrawable) background;
                    // i starts at 0 from its declaration at the top of the method.
                    for (; i < layers.getNumberOfLayers(); i++) {
                        Drawable child = layers.getDrawable(i);
                        if (child instanceof FocusRingDrawable) {
                            focusRing = (FocusRingDrawable) child;
                            break findRing;
                        }
                    }
                    focusRing = null;
                } else {
                    focusRing = null;
                }
            }
        }
        if (focusRing != null) {
            // The ring keeps only a weak reference to the main layer, which is null if getLayer
            // found no layer.
            focusRing.x = new WeakReference<>(layer);
        }
    }

    public final void updateMaskShape() {
        // Pushes the current shape model, and the style when one is set, into both layers; a null
        // style leaves each layer's existing style in place.
        ButtonShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setShapeModel(this.shapeAppearanceModel);
            ShapeStyle shapeStyle = this.shapeAppearance;
            if (shapeStyle != null) {
                layer.setShapeStyle(shapeStyle);
            }
        }
        ButtonShapeDrawable layer2 = getLayer(true);
        if (layer2 != null) {
            layer2.setShapeModel(this.shapeAppearanceModel);
            ShapeStyle shapeStyle2 = this.shapeAppearance;
            if (shapeStyle2 != null) {
                layer2.setShapeStyle(shapeStyle2);
            }
        }
        LayerDrawable layerDrawable = this.rippleDrawable;
        Drawable mask;
        ShapeAppearanceTarget maskTarget;
        // The mask is found by android.R.id.mask, the id RippleDrawable gives to the mask passed
        // to its constructor.
        if (layerDrawable != null && (mask = layerDrawable.findDrawableByLayerId(android.R.id.mask)) instanceof ShapeAppearanceTarget) {
            maskTarget = (ShapeAppearanceTarget) mask;
        } else {
            maskTarget = null;
        }
        if (maskTarget != null) {
            // A ButtonShapeDrawable mask takes the model directly; any other ShapeAppearanceTarget
            // receives the form returned by toAppearance.
            boolean z = maskTarget instanceof ButtonShapeDrawable;
            ShapeModel shapeModel = this.shapeAppearanceModel;
            if (z) {
                ButtonShapeDrawable maskDrawable = (ButtonShapeDrawable) maskTarget;
                maskDrawable.setShapeModel(shapeModel);
                ShapeStyle shapeStyle3 = this.shapeAppearance;
                if (shapeStyle3 != null) {
                    maskDrawable.setShapeStyle(shapeStyle3);
                    return;
                }
                return;
            }
            maskTarget.setShapeAppearanceModel(shapeModel.toAppearance());
        }
    }

    public final void updateTint() {
        // Reapplies stroke width and stroke colors to the existing layers without rebuilding them;
        // the surface layer is updated only when the main layer exists.
        ButtonShapeDrawable layer = getLayer(false);
        ButtonShapeDrawable layer2 = getLayer(true);
        if (layer != null) {
            float strokeWidth = this.cornerRadius;
            ColorStateList colorContrast = this.strokeColor;
            layer.state.strokeWidth = strokeWidth;
            layer.invalidateSelf();
            ShapeState state = layer.state;
            if (state.strokeColor != colorContrast) {
                state.strokeColor = colorContrast;
                layer.onStateChange(layer.getState());
            }
            if (layer2 != null) {
                float strokeWidth2 = this.cornerRadius;
                // The surface stroke color is resolved from the theme again on each call when
                // useColorSurface is set.
                int d = this.useColorSurface ? ThemeColors.resolveColor(this.button, R.attr.colorSurface) : 0;
                layer2.state.strokeWidth = strokeWidth2;
                layer2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(d);
                ShapeState state2 = layer2.state;
                if (state2.strokeColor != valueOf) {
                    state2.strokeColor = valueOf;
                    layer2.onStateChange(layer2.getState());
                }
            }
        }
    }

}
