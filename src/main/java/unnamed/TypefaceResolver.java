/*
 * Picks Android Typeface instances, either for a named style host or as the default for a given
 * weight and int argument.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface resolveNamed(TextStyleHost textStyle, FontWeight fontWeight, int i);

    Typeface resolveDefault(int i, FontWeight fontWeight);
}
