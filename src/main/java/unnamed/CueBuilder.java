/*
 * Turns loosely specified cue settings into a finished cue, filling every unset field with a
 * default taken from textAlignment. buildCue and buildCueCompat use the same rules; one returns a
 * CueResult and the other a CueBuilder2. The rules run in a fixed order: line position, then line
 * type, then layout alignment, then text size. The width is then capped by how far the anchor sits
 * from the edge. Callers set the public fields and then call one of the build methods; nothing is
 * reset between calls.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTime = 0;
    public long endTime = 0;
    public int textAlignment = 2;
    /**
     * -3.4028235E38f, the negative of Float.MAX_VALUE, marks the size as unset; the build methods
     * compare against this exact value.
     */
    public float textSize = -3.4028235E38f;
    public int textSizeType = 1;
    public int verticalType = 0;
    /**
     * Uses the same unset marker as textSize; when unset, it is replaced by a value taken from
     * textAlignment.
     */
    public float line = -3.4028235E38f;
    /**
     * Integer.MIN_VALUE means unset; the line type is then taken from textAlignment.
     */
    public int lineType = Integer.MIN_VALUE;
    public float width = 1.0f;
    public int position = Integer.MIN_VALUE;

    public CueResult buildCue() {
        float resolvedLine = this.line;
        float resolvedTextSize = -3.4028235E38f;
        // An unset line is placed from the alignment: 4 pins it to 0.0, 5 pins it to 1.0, and
        // anything else centres it at 0.5.
        if (resolvedLine == -3.4028235E38f) {
            if (this.textAlignment == 4) {
                resolvedLine = 0.0f;
            } else if (this.textAlignment == 5) {
                resolvedLine = 1.0f;
            } else {
                resolvedLine = 0.5f;
            }
        }
        int resolvedLineType = this.lineType;
        // Alignments 1 and 4 anchor at the start (type 0), 3 and 5 at the end (type 2), and
        // everything else, including the default 2, in the middle (type 1).
        if (resolvedLineType == Integer.MIN_VALUE) {
            int alignmentType = this.textAlignment;
            if (alignmentType == 1 || alignmentType == 4) {
                resolvedLineType = 0;
            } else if (alignmentType == 3 || alignmentType == 5) {
                resolvedLineType = 2;
            } else {
                resolvedLineType = 1;
            }
        }
        CueResult cueResult = new CueResult();
        int alignmentType = this.textAlignment;
        Layout.Alignment alignment;
        if (alignmentType == 1 || alignmentType == 4) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (alignmentType == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (alignmentType == 3 || alignmentType == 5) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            // For an unknown alignment a message is reported and alignment stays null, but the cue
            // is still built.
            DebugMessages.report(alignmentType, "Unknown textAlignment: ", "");
            alignment = null;
        }
        cueResult.textAlignment = alignment;
        float size = this.textSize;
        int sizeType = this.textSizeType;
        // A set size with type 0 that falls outside [0, 1] is forced to 1.0; for example, 1.5
        // becomes 1.0. An unset size becomes 1.0 only for type 0 and otherwise stays at the unset
        // marker.
        if (size == -3.4028235E38f || sizeType != 0 || !(size < 0.0f) && !(size > 1.0f)) {
            if (size != -3.4028235E38f) {
                resolvedTextSize = size;
            } else if (sizeType == 0) {
                resolvedTextSize = 1.0f;
            }
        } else {
            resolvedTextSize = 1.0f;
        }
        cueResult.textSize = resolvedTextSize;
        cueResult.textSizeType = sizeType;
        cueResult.verticalType = this.verticalType;
        cueResult.line = resolvedLine;
        cueResult.lineType = resolvedLineType;
        float maxWidth;
        if (resolvedLineType == 0) {
            maxWidth = 1.0f - resolvedLine;
        } else if (resolvedLineType == 1) {
            if (resolvedLine <= 0.5f) {
                maxWidth = resolvedLine * 2.0f;
            } else {
                maxWidth = (1.0f - resolvedLine) * 2.0f;
            }
        } else if (resolvedLineType == 2) {
            maxWidth = resolvedLine;
        } else {
            // Only reachable when lineType was set explicitly to a value other than 0, 1 or 2; no
            // cue is returned then.
            Checks.fail(String.valueOf(resolvedLineType));
            return null;
        }
        cueResult.width = Math.min(this.width, maxWidth);
        cueResult.position = this.position;
        CharSequence charSequence = this.text;
        // A null text leaves text and image as the new CueResult has them.
        if (charSequence != null) {
            cueResult.text = charSequence;
            cueResult.image = null;
        }
        return cueResult;
    }

    /**
     * Follows buildCue step by step. For an unknown alignment it only formats the message into a
     * local StringBuilder, without calling DebugMessages, and leaves the alignment null.
     */
    public CueBuilder2 buildCueCompat() {
        float resolvedLine = this.line;
        float resolvedTextSize = -3.4028235E38f;
        if (resolvedLine == -3.4028235E38f) {
            if (this.textAlignment == 4) {
                resolvedLine = 0.0f;
            } else if (this.textAlignment == 5) {
                resolvedLine = 1.0f;
            } else {
                resolvedLine = 0.5f;
            }
        }
        int resolvedLineType = this.lineType;
        if (resolvedLineType == Integer.MIN_VALUE) {
            int alignmentType = this.textAlignment;
            if (alignmentType == 1 || alignmentType == 4) {
                resolvedLineType = 0;
            } else if (alignmentType == 3 || alignmentType == 5) {
                resolvedLineType = 2;
            } else {
                resolvedLineType = 1;
            }
        }
        CueBuilder2 cueBuilder2 = new CueBuilder2();
        int alignmentType = this.textAlignment;
        Layout.Alignment alignment = null;
        if (alignmentType != 1) {
            if (alignmentType == 2) {
                alignment = Layout.Alignment.ALIGN_CENTER;
            } else if (alignmentType != 3) {
                if (alignmentType == 4) {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                } else if (alignmentType != 5) {
                    StringBuilder sb = new StringBuilder(String.valueOf(alignmentType).length() + 23);
                    ReflectUtils.appendMessage(sb, "Unknown textAlignment: ", alignmentType, "");
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            } else {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        cueBuilder2.textAlignment = alignment;
        float size = this.textSize;
        int sizeType = this.textSizeType;
        if (size == -3.4028235E38f || sizeType != 0 || !(size < 0.0f) && !(size > 1.0f)) {
            if (size != -3.4028235E38f) {
                resolvedTextSize = size;
            } else if (sizeType == 0) {
                resolvedTextSize = 1.0f;
            }
        } else {
            resolvedTextSize = 1.0f;
        }
        cueBuilder2.textSize = resolvedTextSize;
        cueBuilder2.textSizeType = sizeType;
        cueBuilder2.verticalType = this.verticalType;
        cueBuilder2.line = resolvedLine;
        cueBuilder2.lineType = resolvedLineType;
        float maxWidth;
        if (resolvedLineType == 0) {
            maxWidth = 1.0f - resolvedLine;
        } else if (resolvedLineType == 1) {
            if (resolvedLine <= 0.5f) {
                // line + line equals 2 × line, so this matches buildCue.
                maxWidth = resolvedLine + resolvedLine;
            } else {
                float remaining = 1.0f - resolvedLine;
                maxWidth = remaining + remaining;
            }
        } else if (resolvedLineType == 2) {
            maxWidth = resolvedLine;
        } else {
            Checks.fail(String.valueOf(resolvedLineType));
            return null;
        }
        cueBuilder2.width = Math.min(this.width, maxWidth);
        cueBuilder2.position = this.position;
        CharSequence charSequence = this.text;
        if (charSequence != null) {
            cueBuilder2.text = charSequence;
            cueBuilder2.image = null;
        }
        return cueBuilder2;
    }
}
