/*
 * A LinearLayout.LayoutParams subclass whose four constructors each delegate straight to the
 * matching superclass constructor. They build the params from XML attributes with a Context, from
 * generic or margin layout params, or from a width and height.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams {
    public LinearLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public LinearLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LinearLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public LinearLayoutParams(final int width, final int height) {
        super(width, height);
    }
}
