/*
 * Draws a left- or right-pointing arrow icon inside a composer-driven render pass. The type chosen
 * at construction and the mirrored flag together pick a theme attribute. That attribute is
 * resolved through the current Context's theme into a TypedValue kept by the composer. The
 * resulting resource id is loaded as a painter and handed to IconRenderer. When the composer
 * reports nothing to render, the icon is skipped.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;

/**
 * The two cases are mirror images: type 0 maps mirrored to the right arrow, while every other type
 * maps mirrored to the left arrow.
 */
public final class ArrowIconLambda implements TwoArgCallback {
    public final int type;
    public final boolean mirrored;

    public ArrowIconLambda(boolean mirrored, int type) {
        super();
        this.type = type;
        this.mirrored = mirrored;
    }

    @Override
    public final Object invoke(Object composableIcon, Object changedArg) {
        switch(this.type) {
            case 0: {
                Composer composer = (Composer) composableIcon;
                int changed = (Integer) changedArg;
                boolean hasChanges = false;
                // hasChanges is false only when the low two bits of changed equal 2. For example,
                // changed 2 gives false with bit 0 clear, and changed 3 gives true with bit 0 set;
                // both values go to shouldRender.
                if((changed & 3) != 2) {
                    hasChanges = true;
                }
                if(composer.shouldRender(changed & 1, hasChanges)) {
                    int destinationAttrId;
                    boolean mirrored = this.mirrored;
                    if(mirrored) {
                        destinationAttrId = R.attr.ic_global_arrow_right;
                    }
                    else {
                        destinationAttrId = R.attr.ic_global_arrow_left;
                    }
                    Context ctx = (Context) composer.read(LocalValues.CONTEXT);
                    Object object1 = composer.rememberedValue();
                    // A TypedValue is created through ThemeAttributes only when the composer has
                    // nothing remembered yet, so later passes reuse the same object.
                    if(object1 == ModeConstant.EMPTY) {
                        object1 = ThemeAttributes.rememberTypedValue(composer);
                    }
                    TypedValue typedValue = (TypedValue) object1;
                    // Passing true resolves references, so resourceId holds the final resource the
                    // painter loads.
                    ctx.getTheme().resolveAttribute(destinationAttrId, typedValue, true);
                    IconRenderer.draw(ResourcePainters.load(typedValue.resourceId, composer, 0), null, null, ColorUtils2.DEFAULT, composer, 3128, 4);
                }
                else {
                    // Even when the render is skipped, the method still returns Unit.INSTANCE.
                    composer.skip();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composableIcon;
                int changed = (Integer) changedArg;
                boolean hasChanges = false;
                if((changed & 3) != 2) {
                    hasChanges = true;
                }
                if(composer.shouldRender(changed & 1, hasChanges)) {
                    int destinationAttrId;
                    boolean mirrored = this.mirrored;
                    if(mirrored) {
                        destinationAttrId = R.attr.ic_global_arrow_left;
                    }
                    else {
                        destinationAttrId = R.attr.ic_global_arrow_right;
                    }
                    Context ctx = (Context) composer.read(LocalValues.CONTEXT);
                    Object object1 = composer.rememberedValue();
                    if(object1 == ModeConstant.EMPTY) {
                        object1 = ThemeAttributes.rememberTypedValue(composer);
                    }
                    TypedValue typedValue = (TypedValue) object1;
                    ctx.getTheme().resolveAttribute(destinationAttrId, typedValue, true);
                    IconRenderer.draw(ResourcePainters.load(typedValue.resourceId, composer, 0), null, null, ColorUtils2.DEFAULT, composer, 3128, 4);
                }
                else {
                    composer.skip();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
