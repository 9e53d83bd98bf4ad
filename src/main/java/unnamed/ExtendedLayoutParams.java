/*
 * Margin layout parameters that also carry spacing and gravity values for child views.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {

    public int spacing;

    public int gravity;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Only gravity is copied from the source; spacing starts at zero.
     */
    public ExtendedLayoutParams(ExtendedLayoutParams source) {
        super(source);
        this.gravity = 0;
        this.gravity = source.gravity;
    }

    /**
     * A plain source carries no gravity, so it is left at zero.
     */
    public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = 0;
    }

    public ExtendedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
