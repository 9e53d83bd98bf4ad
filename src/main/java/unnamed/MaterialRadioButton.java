/*
 * Radio button styled from the Material theme. The constructor wraps the context in a theme
 * overlay, runs theme and text-appearance checks, then applies the button tint, ripple colour and
 * useMaterialThemeColors flag from styled attributes. When the flag is on and no tint is set,
 * attaching to a window installs a tint list built from theme colours once and then cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.dradabex.R;

public final class MaterialRadioButton extends BaseRadioButton {
    /**
     * Rows pair by index with the colours built in getMaterialThemeColorsTintList. ColorStateList
     * picks the first row that matches the view's state, and a negative id means that state must
     * be absent.
     */
    public static final int[][] COLOR_STATES = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(BackupArchive.wrapWithThemeOverlay(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context context2 = getContext();
        int[] textAppearanceIndices = new int[0];
        ThemeChecks.checkTheme(context2, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        int[] attrs = TextAppearanceAttrs.RADIO_ATTRS;
        ThemeChecks.checkTextAppearance(context2, attributeSet, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, textAppearanceIndices);
        TypedArray typedArrayObtainStyledAttributes = context2.obtainStyledAttributes(attributeSet, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Attribute indices follow TextAppearanceAttrs.RADIO_ATTRS: 0 is the button tint, 1 the
        // ripple colour, and 2 the theme-colours flag, which defaults to false.
        if (typedArrayObtainStyledAttributes.hasValue(0)) {
            setButtonTintList(ComposableLambdaCreator.readColorStateList(context2, typedArrayObtainStyledAttributes, 0));
        }
        if (typedArrayObtainStyledAttributes.hasValue(1)) {
            setRippleColor(ComposableLambdaCreator.readColorStateList(context2, typedArrayObtainStyledAttributes, 1));
        }
        this.useMaterialThemeColors = typedArrayObtainStyledAttributes.getBoolean(2, false);
        typedArrayObtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            // The activated colour at fraction 1.0 fills the enabled-checked row, on-surface at
            // 0.54 the enabled-unchecked row, and on-surface at 0.38 both disabled rows;
            // compositeColor combines each with the surface colour.
            int[] iArr = new int[COLOR_STATES.length];
            int colorControlActivated = ThemeColors.resolveThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.resolveThemeColor(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.resolveThemeColor(this, R.attr.colorSurface);
            iArr[0] = ThemeColors.compositeColor(1.0f, colorSurface, colorControlActivated);
            iArr[1] = ThemeColors.compositeColor(0.54f, colorSurface, colorOnSurface);
            iArr[2] = ThemeColors.compositeColor(0.38f, colorSurface, colorOnSurface);
            iArr[3] = ThemeColors.compositeColor(0.38f, colorSurface, colorOnSurface);
            this.materialThemeTintList = new ColorStateList(COLOR_STATES, iArr);
        }
        return this.materialThemeTintList;
    }

    private void setRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable drawableCurrent = getBackground();
            // Only one DrawableWrapper layer is unwrapped. A background that is not a
            // RippleDrawable, or a null list, leaves the background unchanged.
            if (drawableCurrent instanceof DrawableWrapper) {
                drawableCurrent = ((DrawableWrapper) drawableCurrent).getDrawable();
            }
            if (drawableCurrent instanceof RippleDrawable) {
                ((RippleDrawable) drawableCurrent).setColor(colorStateList);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint from attribute 0 wins, because theme colours are applied here only when no button
        // tint is set.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any button tint, including one set from attributes.
            setButtonTintList(null);
        }
    }
}
