/*
 * Represents a "CHAP" frame: a chapter with start and end times, start and end offsets, an element
 * id and nested sub-frames. The constructor rejects a start time after the end time and looks for
 * a title in the first TIT2 text frame that has values. equals compares every stored field,
 * sub-frames element by element, while hashCode uses every field except the sub-frames.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;

public final class ChapterFrame extends Frame implements Chapter {
    public final String elementId;
    public final int endTime;
    public final long endOffset;
    public final int startTime;
    public final long startOffset;
    public final Frame[] subFrames;

    public ChapterFrame(String elementId, int startTime, int endTime, long startOffset, long endOffset, Frame[] subFrames) {
        super("CHAP");
        boolean z = true;
        // Equal start and end times pass; a start after the end fails the precondition.
        Preconditions.checkArgument(startTime > endTime ? false : z);
        this.elementId = elementId;
        this.startTime = startTime;
        this.endTime = endTime;
        String title = null;
        int i = 0;
        while (true) {
            if (i >= subFrames.length) {
                break;
            }
            Frame frame = subFrames[i];
            if (frame instanceof TextFrame) {
                TextFrame textFrame = (TextFrame) frame;
                AudioCapsFactory values = textFrame.values;
                // Only the first value of the first non-empty TIT2 frame is taken, and later title
                // frames are ignored.
                if (textFrame.id.equals("TIT2") && !values.isEmpty()) {
                    title = (String) values.get(0);
                    break;
                }
            }
            i++;
        }
        if (title != null) {
            new ChapterTitleFrame(null, title);
        }
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class someClass = obj.getClass();
            if (ChapterFrame.class == someClass) {
                ChapterFrame other = (ChapterFrame) obj;
                if (this.startTime != other.startTime || this.endTime != other.endTime || this.startOffset != other.startOffset || this.endOffset != other.endOffset || !Objects.equals(this.elementId, other.elementId) || !Arrays.equals(this.subFrames, other.subFrames)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds with 17 folded in as 527 = 17 * 31; for example, startTime 0 and endTime 10 give
        // 527 * 31 + 10 = 16347.
        int result = ((this.startTime + 527) * 31) + this.endTime;
        // Offsets are cast to int, so only their low 32 bits count.
        return (((((result * 31) + ((int) this.startOffset)) * 31) + ((int) this.endOffset)) * 31) + (this.elementId != null ? this.elementId.hashCode() : 0);
    }
}
