/*
 * Wraps caption text, alignment, line and position values and the window color into one CueBody,
 * and keeps an integer position beside it. The shared COMPARATOR is a MultiComparator built with
 * the argument 5.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionCue {
    public static final MultiComparator COMPARATOR = new MultiComparator(5);
    public final CueBody cue;
    public final int position;

    public CaptionCue(SpannableStringBuilder text, Layout.Alignment textAlignment, float line, int lineType, float horizontalPosition,
            int positionAnchor, boolean windowColorSet, int windowColor, int position) {
        // Opaque black is used when no window color is set
        int color = windowColorSet ? windowColor : -16777216;
        // Fields not taken from the arguments are filled with Integer.MIN_VALUE for integers and
        // -Float.MAX_VALUE (-3.4028235E38F) for floats. The window color flag is passed along with
        // the resolved color.
        this.cue = new CueBody(text, textAlignment, null, null, line, 0, lineType, horizontalPosition, positionAnchor, Integer.MIN_VALUE,
                -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, windowColorSet, color, Integer.MIN_VALUE, 0.0F, 0);
        this.position = position;
    }
}
