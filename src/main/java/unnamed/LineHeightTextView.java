/*
 * After the superclass applies a text appearance, this view may also apply a line height from that
 * style. It does so only if the theme attribute resolves true, with true passed as the default. It
 * reads two style indices in order and uses the first non-negative pixel size it finds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dradabex.R;

public final class LineHeightTextView extends TextViewBase
{
    public LineHeightTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    @Override
    public final void setTextAppearance(final Context context, final int n) {
        super.setTextAppearance(context, n);
        if (ThemeUtils.resolveBoolean(context.getTheme(), R.attr.textAppearanceLineHeightEnabled, true)) {
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(n, TextAppearanceAttrs.ATTRS);
            final Context context2 = this.getContext();
            // These indices into TextAppearanceAttrs.ATTRS are tried in order, with -1 meaning
            // absent. For example, if index 2 gives -1 and index 4 gives 24, setLineHeight(24)
            // runs. If both give -1, the line height stays unchanged.
            final int[] array = { 2, 4 };
            int dimensionPixelSize = -1;
            for (int i = 0; i < 2; ++i) {
                if (dimensionPixelSize >= 0) {
                    break;
                }
                dimensionPixelSize = ComposableLambdaCreator.getDimensionPixelSize(context2, obtainStyledAttributes, array[i], -1);
            }
            // The TypedArray is recycled before the result is used, so it must not be read after
            // this point.
            obtainStyledAttributes.recycle();
            if (dimensionPixelSize >= 0) {
                this.setLineHeight(dimensionPixelSize);
            }
        }
    }
}
