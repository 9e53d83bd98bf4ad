/*
 * Computes text ranges that step forward or backward from an offset by one width of the node's
 * bounds. The node supplies the width and layoutResult maps positions to offsets and lines.
 * getIntArray moves forward from i and getIntArrayFor moves backward to i, and both turn
 * boundaries into offsets through resolveOffset. Both return null when the text is empty, the
 * offset is out of range, or reading the bounds throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;

public final class TextVirtualViewHelper extends PlaybackActionHelper {
    public static final TextDirection RTL = TextDirection.Rtl;
    public static final TextDirection LTR = TextDirection.Ltr;
    /**
     * Static slot for an instance; nothing in this class assigns it.
     */
    public static TextVirtualViewHelper instance;
    public PropertyReader node;
    public LayoutResult layoutResult;

    @Override
    public final int[] getIntArray(int i) {
        int lineEnd;
        int round;
        // A start at or past the text length has no range to return.
        if (getText().length() <= 0 || i >= getText().length()) {
            return null;
        }
        try {
            FocusedView value = this.node.getBounds();
            round = Math.round(value.right - value.left);
        } catch (IllegalStateException e) {
            return null;
        }
        // Negative starts are clamped to 0.
        if (i <= 0) {
            i = 0;
        }
        // Adds the rounded node width to the line-end value of the start's line to find the
        // forward boundary.
        float position = round + this.layoutResult.getLineEnd(this.layoutResult.getLineForOffset(i));
        // A boundary before the end of the second-to-last line is mapped to an offset; otherwise
        // the last line index is used.
        if (position < this.layoutResult.getLineEnd(this.layoutResult.layout.lastLineIndex - 1)) {
            lineEnd = this.layoutResult.getOffsetForX(position);
        } else {
            lineEnd = this.layoutResult.layout.lastLineIndex;
        }
        // The end is resolved left-to-right from the boundary minus one, then one is added back to
        // make it exclusive.
        return setIndexPair(i, resolveOffset(lineEnd - 1, LTR) + 1);
    }

    @Override
    public final int[] getIntArrayFor(int i) {
        int min;
        int round;
        // An offset at or below 0 has no preceding range.
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        try {
            FocusedView value = this.node.getBounds();
            round = Math.round(value.right - value.left);
        } catch (IllegalStateException e) {
            return null;
        }
        // The end is clamped to the text length, so an offset of 50 in 30 characters becomes 30.
        min = Math.min(getText().length(), i);
        int line = this.layoutResult.getLineForOffset(min);
        float position = this.layoutResult.getLineEnd(line) - round;
        int targetLine;
        // A position at or before 0 starts the range at the beginning.
        if (position > 0.0f) {
            targetLine = this.layoutResult.getOffsetForX(position);
        } else {
            targetLine = 0;
        }
        // At the end of the text, a boundary that falls on an earlier line moves forward by one.
        if (min == getText().length() && targetLine < line) {
            targetLine++;
        }
        // The start is resolved right-to-left, paired with the clamped end.
        return setIndexPair(resolveOffset(targetLine, RTL), min);
    }

    // Uses the line lookup directly when the direction differs; otherwise resolves through the line's paragraph.
    public final int resolveOffset(int i, TextDirection textDirection) {
        if (textDirection != this.layoutResult.getDirection(this.layoutResult.getLineIndex(i))) {
            return this.layoutResult.getLineIndex(i);
        }
        LayoutResult layoutResult = this.layoutResult;
        MultiParagraphLayout layout = layoutResult.layout;
        // Validates i against the multi-paragraph layout before the line box is looked up.
        layout.checkLineIndex(i);
        ArrayList lines = layout.lines;
        LineBox lineBox = (LineBox) lines.get(VolumeUpHolder.findLineBoxIndex(i, lines));
        // Converts to the paragraph's local offset, asks that paragraph for its line, and shifts
        // by the box's base offset minus one.
        return lineBox.baseOffset + lineBox.paragraph.layout.getLineIndex(i - lineBox.startOffset) - 1;
    }

    public TextVirtualViewHelper(int i, byte b) {
        super(i, b);
    }
}
