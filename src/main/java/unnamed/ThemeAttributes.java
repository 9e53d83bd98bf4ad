package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Theme attribute lookup of the custom views (gauges, bubbles, clock): the attribute resolved in
 * the given theme into a fresh TypedValue, whose data is the colour for colour attributes.
 */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    public static TypedValue resolveAttribute(Resources.Theme theme, int attr, boolean resolveRefs) {
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, resolveRefs);
        return typedValue;
    }

    public static TypedValue resolveAttr(Resources.Theme theme, int attr, boolean resolveRefs) {
        return resolveAttribute(theme, attr, resolveRefs);
    }
}
